package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The tags of one institution, one word each, in the horizontal list of its card.
 */
public class TeachIndexNewJigouAdapter extends ListBaseAdapter {

	public TeachIndexNewJigouAdapter(List<String> tag_list) {
		super(tag_list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_jigou_tag_line, null);
		}
		((TextView) convertView.findViewById(R.id.tag_name)).setText((String) getItem(position));
		return convertView;
	}
}
