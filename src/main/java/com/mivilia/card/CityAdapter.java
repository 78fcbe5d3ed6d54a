/*
 * Shows each City's name in a one-line built-in row, reusing the row view whenever ListView hands
 * one back.
 */
package com.mivilia.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.vo.City;

import java.util.List;

/**
 * City chooser list of the score card: one city name per row.
 */
public class CityAdapter extends BaseAdapter {
	private final Context context;
	private final List<City> list;

	public CityAdapter(Context context, List<City> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the city's own id, so item click listeners receive it as their id
		// argument.
		return list.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(list.get(position).name);
		return convertView;
	}
}
