/*
 * Binds each Sumer to an activity_useractivity_detail_commentlist_line row. The user photo loads
 * through xutilsBitmap with the loads drawable passed along, and name, time and content fill their
 * text views.
 */
package com.mivilia.sumeractivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

/**
 * Comments of a summer activity, in the comment row layout of the activity detail: avatar, name,
 * time and text.
 */
public class SumerCommentListAdapter extends ListBaseAdapter {

	/**
	 * The list arrives as a plain Object and goes straight to ListBaseAdapter. Every item must be
	 * a Sumer, or the cast in getView throws.
	 */
	public SumerCommentListAdapter(Object list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_useractivity_detail_commentlist_line, null);
		}
		Sumer item = (Sumer) getItem(position);
		xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.icon), item.user_photo, R.drawable.loads);
		((TextView) convertView.findViewById(R.id.realname)).setText(item.user_realname);
		((TextView) convertView.findViewById(R.id.time)).setText(item.comment_addtime);
		((TextView) convertView.findViewById(R.id.content)).setText(item.comment_content);
		return convertView;
	}
}
