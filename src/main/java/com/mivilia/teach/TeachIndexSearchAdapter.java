package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The search categories of the teaching home, one check box a row; its tag (the category id) is
 * what the screen's choose_checkbox collects.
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
		Teach item = (Teach) getItem(position);
		CheckBox box = (CheckBox) convertView.findViewById(R.id.category_name);
		box.setText(item.category_name);
		box.setTag(item.category_id);
		return convertView;
	}
}
