/*
 * Shows each User_info as a grid cell with an avatar, a real name and a follow control. getView
 * reuses recycled cells through a ViewHolder kept in the view's tag, labels users already
 * followed, and hands the others to guanzhu_add bound to the cell's text view with the current and
 * target uids. Tapping an avatar opens UserCenterActivity for that user.
 */
package com.mivilia.community;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.guanzhu_add;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.User_info;

import java.util.List;

public class CommunityAddfriendAdapter extends BaseAdapter{
	LayoutInflater mInflater;
	List<User_info> list;
	Activity activity;
	public CommunityAddfriendAdapter(Activity act,List<User_info> list) {
		this.list = list;
		activity = act;
		mInflater = LayoutInflater.from(act);
	}
	
	@Override
	public int getCount() {
		// The list must be non-null; the activity builds adapters only from lists it has
		// null-checked.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		//初始化一些变量
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent; the holder caches the three child views so recycled cells
			// skip findViewById.
			convertView = mInflater.inflate(
					R.layout.communitycenter_addfriend_line1,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		User_info user_info = list.get(position);
		// An is_guanzhu above 0 means already followed, so the control is made unclickable and
		// shows the attentioned text.
		if(user_info.is_guanzhu>0){
			holder.guanzhu.setClickable(false);
			holder.guanzhu.setText(activity.getResources().getString(R.string.attentioned));
		}else
			holder.g = new guanzhu_add(holder.guanzhu, User.getUid(),user_info.uid,activity);
		
		//设置图片 点击事件
		xutilsBitmap.downImg(holder.icon, user_info.touxiangUrl, R.drawable.loads);
		holder.icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, UserCenterActivity.class);
				// The uid is passed as a string, e.g. 42 becomes "42", and the row is looked up by
				// position in the adapter's list when the tap happens.
				intent.putExtra("uid", ""+list.get(position).uid);
				intent.putExtra("name", list.get(position).realname);
				activity.startActivity(intent);
			}
		});
		holder.title.setText(user_info.realname);
		return convertView;
	}
	
	class ViewHolder {
		public guanzhu_add g;
		public ImageView icon;
		public TextView title,guanzhu;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.communitycenter_addfriend_line_icon);
			title = (TextView) view.findViewById(R.id.communitycenter_addfriend_line_title);
			guanzhu = (TextView) view.findViewById(R.id.communitycenter_addfriend_line_guanzhu);
		}
	}
}
