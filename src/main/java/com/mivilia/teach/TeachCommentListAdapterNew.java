/*
 * Fills one comment row from a Teach item. It inflates the row layout only when no recycled view
 * is given, loads the avatar from touxiang through xutilsBitmap.downImg, and sets the author,
 * message and dateline texts.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

/**
 * The comments of one course (the paged list of TeachCommentListActivity): avatar, author, text
 * and time of each.
 */
public class TeachCommentListAdapterNew extends ListBaseAdapter {

	public TeachCommentListAdapterNew(Object list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_comment_new_line, null);
		}
		// The cast relies on every list item being a Teach; any other kind throws here.
		Teach temp = (Teach) getItem(position);
		xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.icon), temp.touxiang, 0);
		((TextView) convertView.findViewById(R.id.name)).setText(temp.author);
		((TextView) convertView.findViewById(R.id.message)).setText(temp.message);
		((TextView) convertView.findViewById(R.id.dateline)).setText(temp.dateline);
		return convertView;
	}
}
