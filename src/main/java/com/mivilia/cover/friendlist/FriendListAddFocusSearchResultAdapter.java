/*
 * Adapter for the search-result rows, recycling each row view through a ViewHolder kept in the
 * view's tag. Each row shows an avatar, a name and a follow button. The button carries the row's
 * UserInfo as its tag, which FriendListAddFocusSearchResultActivity.focus reads, and its text
 * changes with hasFoucs.
 */
package com.mivilia.cover.friendlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class FriendListAddFocusSearchResultAdapter extends ListBaseAdapter {
	public FriendListAddFocusSearchResultAdapter(List list, Activity activity) {
		super(list);
		// The activity is kept only to read the string resources for the button text.
		this.activity = activity;
	}

	Activity activity;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_friendlist_addfocus_searchresult_line, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}else {
			// A recycled row already holds its ViewHolder, so the view lookups are not repeated.
			vh = (ViewHolder) convertView.getTag();
		}
		UserInfo temp = (UserInfo) getItem(position);
		xutilsBitmap.downImg(vh.icon,temp.user_touxiang,R.drawable.loads);
		vh.title.setText(temp.user_realname);
		vh.focus.setTag(temp);
		vh.focus.setText(temp.hasFoucs  ? activity.getResources().getString(R.string.attentioned) : activity.getResources().getString(R.string.attention));
		return convertView;
	}
	class ViewHolder{
		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			title = (TextView) convertView.findViewById(R.id.title);
			focus = (Button) convertView.findViewById(R.id.focus);
		}
		TextView title;
		ImageView icon;
		Button focus;
	}

}
