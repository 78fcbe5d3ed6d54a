/*
 * Fills each R.layout.userlist_item row from a User_info: the avatar through GlideUtils, the real
 * name (or the username when the real name is null or empty) and the content text. convertView is
 * reused when given, and every field is set again each time, so a recycled row shows nothing from
 * its previous user.
 */
package com.mivilia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.vo.User_info;

import java.util.List;

/**
 * Rows of a user list: avatar, name and the user's line of text.
 */
public class UserlistAdapter extends BaseAdapter {

	private final Context context;
	private final List<User_info> list;

	public UserlistAdapter(Context context, List<User_info> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.userlist_item, parent, false);
		}
		User_info info = list.get(position);
		GlideUtils.glide(context, info.touxiangUrl, (ImageView) convertView.findViewById(R.id.userlist_touxiang));
		((TextView) convertView.findViewById(R.id.userlist_name)).setText(
				info.realname == null || info.realname.isEmpty() ? info.username : info.realname);
		((TextView) convertView.findViewById(R.id.userlist_content)).setText(info.content);
		return convertView;
	}
}
