/*
 * Binds FapiaoContentBean items to R.layout.item_gv_fapiao, showing dict_name and reflecting
 * isSelected in the text view's selected state. The selection lives in the beans themselves, so
 * changeState rewrites every bean and then redraws the grid.
 */
package com.mivilia.alipay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.FapiaoContentBean;

import java.util.List;

/**
 * Grid of the invoice contents to choose from; changeState selects one and clears the others.
 */
public class GvFapiaoAdapter extends BaseAdapter {

	private final Context context;
	private final List<FapiaoContentBean> list;

	public GvFapiaoAdapter(Context context, List<FapiaoContentBean> list) {
		this.context = context;
		this.list = list;
	}

	public void changeState(int position) {
		// Single choice: with four items and position 2, only item 2 ends up selected; a position
		// outside the list clears them all.
		for (int i = 0; i < list.size(); i++) {
			list.get(i).isSelected = i == position;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_fapiao, parent, false);
		}
		FapiaoContentBean bean = list.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.tv_fapiao_name);
		name.setText(bean.dict_name);
		// The selected state drives any state-dependent drawables or colors on this view.
		name.setSelected(bean.isSelected);
		return convertView;
	}
}
