package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The search categories of the teaching home, one name a row.
 */
public class TeachIndexSearchAdapter extends ListBaseAdapter {

	public TeachIndexSearchAdapter(List<Teach> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_search_line, null);
		}
		((TextView) convertView.findViewById(R.id.category_name)).setText(((Teach) getItem(position)).category_name);
		return convertView;
	}
}
