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
 * Conversation list rows with avatar, name, last message, unread count and time.
 */
public class CoverMessagePrivateListAdapter extends ListBaseAdapter {

	public CoverMessagePrivateListAdapter(List mList) {
		super(mList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_message_private_line, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		Private mPrivate = (Private) getItem(position);

		xutilsBitmap.downImg(vh.icon, mPrivate.touxiang, R.drawable.loads);
		vh.title.setText(mPrivate.realname);
		vh.content.setText(mPrivate.message_content);
		// Exactly "0" hides the badge; an empty count from a missing field is shown as an empty
		// badge.
		vh.count.setText(mPrivate.message_count);
		if (mPrivate.message_count.equals("0"))
			vh.count.setVisibility(View.GONE);
		else
			vh.count.setVisibility(View.VISIBLE);
		vh.addtime.setText(mPrivate.message_addtime);

		return convertView;
	}

	class ViewHolder {
		RoundImageView icon;
		TextView count, title, content, addtime;

		public ViewHolder(View v) {
			icon = (RoundImageView) v.findViewById(R.id.icon);
			count = (TextView) v.findViewById(R.id.count);
			title = (TextView) v.findViewById(R.id.title);
			content = (TextView) v.findViewById(R.id.content);
			addtime = (TextView) v.findViewById(R.id.addtime);
		}

	}
}
