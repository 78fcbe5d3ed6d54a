/*
 * Shows each Field's name and distance in the platform's two-line row, inflated once per row view
 * and refilled on every getView call.
 */
package com.mivilia.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.vo.Field;

import java.util.List;

/**
 * Course chooser list of the score card: course name and distance per row.
 */
public class SelectAdapter extends BaseAdapter {
	private final Context context;
	private final List<Field> list;

	public SelectAdapter(Context context, List<Field> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// text1 and text2 are the two text views of simple_list_item_2.
		Field field = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(field.fieldname);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(field.juli);
		return convertView;
	}
}
