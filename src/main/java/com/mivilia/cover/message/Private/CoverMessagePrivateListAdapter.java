/*
 * Binds one conversation summary per row, with avatar, name, last message, unread count and time.
 * Views are reused through a tag-stored ViewHolder.
 */
package com.mivilia.cover.message.Private;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.Super.DefaultAdapter;
import com.mivilia.cover.RoundImageView;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverMessagePrivateListAdapter extends DefaultAdapter {

	public CoverMessagePrivateListAdapter(final List list) {
		super(list);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_message_private_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Private temp = (Private) getItem(position);
		// Starts the avatar load with R.drawable.loads as the placeholder.
		xutilsBitmap.downImg(mViewHolder.icon, temp.touxiang, R.drawable.loads);
		mViewHolder.title.setText(temp.realname);
		mViewHolder.content.setText(temp.message_content);
		// The count is shown as the raw string from the response, not as a number.
		mViewHolder.count.setText(temp.message_count);
		// Only the exact string "0" hides the badge; any other value leaves it shown.
		if (temp.message_count.equals("0")) {
			mViewHolder.count.setVisibility(View.GONE);
		} else {
			// recycled rows may have hidden the count before
			mViewHolder.count.setVisibility(View.VISIBLE);
		}
		mViewHolder.addtime.setText(temp.message_addtime);
		return convertView;
	}

	/**
	 * Holds the row's five views, found once when the row is inflated.
	 */
	class ViewHolder {
		RoundImageView icon;
		TextView count, title, content, addtime;

		public ViewHolder(final View convertView) {
			icon = (RoundImageView) convertView.findViewById(R.id.icon);
			count = (TextView) convertView.findViewById(R.id.count);
			title = (TextView) convertView.findViewById(R.id.title);
			content = (TextView) convertView.findViewById(R.id.content);
			addtime = (TextView) convertView.findViewById(R.id.addtime);
		}
	}
}
