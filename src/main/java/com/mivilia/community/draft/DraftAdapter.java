/*
 * Maps each Draft to the platform's two-line row, reusing the row views that ListView hands back
 * and refilling both lines on every bind.
 */
package com.mivilia.community.draft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.vo.Draft;

import java.util.List;

/**
 * The saved drafts: subject (or, without one, the text) and the time each was saved.
 */
public class DraftAdapter extends BaseAdapter {
	private final Context context;
	private final List<Draft> list;

	public DraftAdapter(Context context, List<Draft> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null; the adapter holds the caller's list object, so rows follow
		// changes to it once notifyDataSetChanged is called.
		return list.size();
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
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		Draft draft = list.get(position);
		// Example: a subject of "" with content "Hello" shows "Hello"; a null subject does the
		// same, and any non-empty subject wins over the content.
		String title = draft.subject == null || draft.subject.length() == 0 ? draft.content : draft.subject;
		((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(draft.dateline);
		return convertView;
	}
}
