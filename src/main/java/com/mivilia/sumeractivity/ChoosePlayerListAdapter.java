/*
 * Adapts the list inside one BaomingSelectUserBeanData to the platform's one-line row, showing
 * each entry's realname.
 */
package com.mivilia.sumeractivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.bean.BaomingSelectUserBean;

/**
 * Players that can be signed up (one group of the select-user reply): one name per row.
 */
public class ChoosePlayerListAdapter extends BaseAdapter {
	private final BaomingSelectUserBean.BaomingSelectUserBeanData data;

	public ChoosePlayerListAdapter(BaomingSelectUserBean.BaomingSelectUserBeanData data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view asks for no rows. getItem and getView then
		// never touch the list.
		return data.list == null ? 0 : data.list.size();
	}

	@Override
	public Object getItem(int position) {
		return data.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated against the parent without being attached, so the platform
			// layout's params apply. The row itself is the TextView cast below.
			convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(data.list.get(position).realname);
		return convertView;
	}
}
