/*
 * Adapter for the people-search rows, recycling each view through a ViewHolder kept in its tag.
 * Each row shows an avatar, a name and role text, and the follow view's tag holds the friend uid
 * that FriendSearchListActivity.guanzhu reads. Rows whose name starts with "@section" count as
 * disabled, which is how letter header rows are told apart from people.
 */
package com.mivilia.cover.friendlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class FriendSearchListAdapter extends ListBaseAdapter {

	Activity activity;
	String type;
	String uid;

	public FriendSearchListAdapter(Object obj) {
		super(obj);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_search_list_line, null);
			vh  = new ViewHolder(convertView);
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		Friend temp = (Friend) getItem(position);
		xutilsBitmap.downImg(vh.icon, temp.friend_touxiang, R.drawable.loads);
		vh.name.setText(temp.friend_realname);
		vh.user_type_name.setText(temp.user_type_name);
		vh.guanzhu.setTag(temp.uid);
		return convertView;
	}
	public void remove(int position){
		// The item is removed from the list in place by index and the view refreshed; an
		// out-of-range index throws.
		List temp = (List) list;
		temp.remove(position);
		list = temp;
		this.notifyDataSetChanged();
	}
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		Friend friend = (Friend) getItem(position);
		return !friend.friend_realname.startsWith("@section");
	}

	public class ViewHolder {
		RoundImageView icon;//头像
		TextView title;//姓名缩写
		TextView name;//姓名
		TextView user_type_name;//当前身份
		TextView guanzhu;//关注
		public ViewHolder(View view) {
			title = (TextView)view.findViewById(R.id.title);
			icon = (RoundImageView)view.findViewById(R.id.icon);
			name = (TextView) view.findViewById(R.id.name);
			user_type_name = (TextView) view.findViewById(R.id.user_type_name);
			guanzhu = (TextView)view.findViewById(R.id.guanzhu);
		}
	}
}
