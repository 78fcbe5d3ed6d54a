package com.mivilia.news;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.vo.Bloglist;

import java.util.List;

/**
 * The action buttons under a news article (action_list): one cell per action, showing its subject;
 * the screen opens the action on a click.
 */
public class NewsActionAdapter extends ListBaseAdapter {

	public NewsActionAdapter(List<Bloglist> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 16, 8, 16);
		view.setText(((Bloglist) getItem(position)).subject);
		return view;
	}
}
