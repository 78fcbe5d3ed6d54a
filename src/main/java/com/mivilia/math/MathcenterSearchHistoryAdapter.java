/*
 * Shows each string of the list as one row, in the order the list already has, since the adapter
 * sorts nothing.
 */
package com.mivilia.math;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The saved searches of the match centre, newest first, one a row.
 */
public class MathcenterSearchHistoryAdapter extends ListBaseAdapter {

	public MathcenterSearchHistoryAdapter(List<String> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated from the parent's context with no root, so the list view
			// supplies its layout params when attaching it.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mathcenter_search_history_line, null);
		}
		((TextView) convertView.findViewById(R.id.tv_search_history)).setText((String) getItem(position));
		return convertView;
	}
}
