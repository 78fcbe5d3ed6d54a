package com.mivilia.cover.message.privates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Chat bubbles: messages from uid use the "my" layout, all others the "other" layout.
 */
public class CoverMessagePrivateDetailAdapter extends ListBaseAdapter {
	String uid;

	public CoverMessagePrivateDetailAdapter(List mList, String uid) {
		super(mList);
		this.uid = uid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_message_private_detail_line, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		Private mPrivate = (Private) getItem(position);

		// mMy is the bubble shown for this message, mOther the one hidden
		ChildHoler mMy;
		ChildHoler mOther;
		// Sender is compared with uid ignoring case.
		if (mPrivate.uid.equalsIgnoreCase(uid)) {
			mMy = vh.my;
			mMy.v.setVisibility(View.VISIBLE);
			mOther = vh.other;
		} else {
			mMy = vh.other;
			mMy.v.setVisibility(View.VISIBLE);
			mOther = vh.my;
		}
		// The unused bubble must be hidden because rows are recycled.
		mOther.v.setVisibility(View.GONE);

		// Consecutive messages from one sender show the avatar only on the first; INVISIBLE keeps
		// the bubble aligned.
		if (position != 0 && mPrivate.uid.equalsIgnoreCase(((Private) getItem(position - 1)).uid)) {
			mMy.icon.setVisibility(View.INVISIBLE);
		} else {
			mMy.icon.setVisibility(View.VISIBLE);
		}

		xutilsBitmap.downImg(mMy.icon, mPrivate.touxiang, R.drawable.loads);

		mMy.content.setText(mPrivate.message_content);

		vh.time.setText(mPrivate.message_addtime);
		// Time is hidden when it equals the previous row's time, so runs share one stamp.
		if (position != 0 && mPrivate.message_addtime.equalsIgnoreCase(((Private) getItem(position - 1)).message_addtime)) {
			vh.time.setVisibility(View.GONE);
		} else {
			vh.time.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		ChildHoler other, my;
		TextView time;

		public ViewHolder(View v) {
			other = new ChildHoler(v.findViewById(R.id.other));
			my = new ChildHoler(v.findViewById(R.id.my));
			time = (TextView) v.findViewById(R.id.time);
		}

	}

	class ChildHoler {
		View v;
		RoundImageView icon;
		TextView content;

		public ChildHoler(View other) {
			v = other;
			icon = (RoundImageView) other.findViewById(R.id.icon);
			content = (TextView) other.findViewById(R.id.content);
		}
	}
}
