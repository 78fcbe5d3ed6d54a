/*
 * Draws each Private message as a chat row whose layout holds a "my" and an "other" bubble. Only
 * the bubble matching the sender is shown, based on whether the message's uid equals the viewer's
 * uid. Avatars and timestamps are hidden when they repeat those of the row above.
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

public class CoverMessagePrivateDetailAdapter extends DefaultAdapter {
	String uid;

	public CoverMessagePrivateDetailAdapter(final List list, final String uid) {
		super(list);
		this.uid = uid;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cover_message_private_detail_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Private temp = (Private) getItem(position);
		ChildHoler mChildHoler;
		// Sender uid is compared case-insensitively with the viewer's uid to pick the side.
		if (temp.uid.equalsIgnoreCase(uid)) {
			mChildHoler = mViewHolder.my;
			mViewHolder.my.v.setVisibility(View.VISIBLE);
			mViewHolder.other.v.setVisibility(View.GONE);
		} else {
			mChildHoler = mViewHolder.other;
			mViewHolder.other.v.setVisibility(View.VISIBLE);
			mViewHolder.my.v.setVisibility(View.GONE);
		}
		// INVISIBLE keeps the avatar's space, so bubbles stay aligned; for three messages in a row
		// from one sender, only the first shows its avatar.
		if (position != 0 && temp.uid.equalsIgnoreCase(((Private) getItem(position - 1)).uid)) {
			mChildHoler.icon.setVisibility(View.INVISIBLE);
		} else {
			mChildHoler.icon.setVisibility(View.VISIBLE);
		}
		xutilsBitmap.downImg(mChildHoler.icon, temp.touxiang, R.drawable.loads);
		mChildHoler.content.setText(temp.message_content);
		mViewHolder.time.setText(temp.message_addtime);
		// GONE removes the time row entirely when the timestamp string equals the previous row's.
		if (position != 0
				&& temp.message_addtime.equalsIgnoreCase(((Private) getItem(position - 1)).message_addtime)) {
			mViewHolder.time.setVisibility(View.GONE);
		} else {
			mViewHolder.time.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Caches both bubble holders and the shared time view, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ChildHoler other, my;
		TextView time;

		public ViewHolder(final View convertView) {
			other = new ChildHoler(convertView.findViewById(R.id.other));
			my = new ChildHoler(convertView.findViewById(R.id.my));
			time = (TextView) convertView.findViewById(R.id.time);
		}
	}

	/**
	 * Wraps one side's container so its visibility can be toggled along with its avatar and text.
	 */
	class ChildHoler {
		RoundImageView icon;
		TextView content;
		View v;

		public ChildHoler(final View convertView) {
			this.v = convertView;
			icon = (RoundImageView) convertView.findViewById(R.id.icon);
			content = (TextView) convertView.findViewById(R.id.content);
		}
	}
}
