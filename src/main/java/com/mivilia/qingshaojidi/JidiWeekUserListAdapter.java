/*
 * Shows each booked user's avatar and name in a grid and packs the user's id, three flags, booking
 * id and name into the avatar's tag, in the format that JidiWeekYuyueListActivity.show_menu splits
 * apart.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.teach.TeachRoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiWeekUserListAdapter extends ListBaseAdapter {
	public JidiWeekUserListAdapter(List<Jidi_user_list_line> list) {
		super(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.jidi_week_user_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Jidi_user_list_line temp = (Jidi_user_list_line) getItem(position);
		 xutilsBitmap.downImg(mViewHolder.icon , temp.touxiang,0);
		 Log.e("temp.realname", temp.realname);
		mViewHolder.name.setText(temp.realname);
		// The tag is uid, "a", cancel flag, "b", sign-in flag, "c", sign-out flag,
		// "ChangeTXThread", yuyue_id, "e", realname; e.g. uid "12", flags Y, N, N, booking "7" and
		// name "Li" give "12aYbNcNChangeTXThread7eLi". The parser cuts at the first "a", "b", "c"
		// and the first "e" after the marker, so only the name may contain those letters.
		mViewHolder.icon.setTag(temp.uid+"a"+temp.is_show_quxiao+"b"+temp.is_show_qiandao+"c"+temp.is_show_qianli+"ChangeTXThread"+temp.yuyue_id+"e"+temp.realname);
		return convertView;
	}
	class ViewHolder {
		TeachRoundImageView icon;
		TextView name;
		public ViewHolder(View convertView) {
			icon = (TeachRoundImageView) convertView
					.findViewById(R.id.icon);
			name = (TextView) convertView.findViewById(R.id.name);

		}
	}
}
