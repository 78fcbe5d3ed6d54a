/*
 * Turns a list of Welcome items into rows that each show one picture, loaded by GlideUtils from
 * the item's ad_fileUrl.
 */
package com.mivilia.homepage_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.vo.Welcome;

import java.util.List;

/**
 * Rows of the focus list: one picture per item.
 */
public class HomepageFocusAdapter extends BaseAdapter {

	private final Context context;
	private final List<Welcome> list;

	public HomepageFocusAdapter(Context context, List<Welcome> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list view never asks getItem or getView for a
		// position in that case.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with false applies the root's layout params from the
			// parent without attaching the row, which the list view attaches itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_focus_item, parent, false);
		}
		// The picture is loaded again on every bind, so a reused row never keeps the previous
		// item's image.
		GlideUtils.glide(context, list.get(position).ad_fileUrl, (ImageView) convertView.findViewById(R.id.homepage_focus_pic));
		return convertView;
	}
}
