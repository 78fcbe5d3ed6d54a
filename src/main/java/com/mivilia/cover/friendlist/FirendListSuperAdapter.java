/*
 * Turns a list of Friend objects into rows that share one layout. A row whose friend_realname
 * starts with @section is a disabled header that shows the name without the prefix. Every other
 * row shows an avatar, a name and a button. The button text follows the list type and hasFocus,
 * and the button is shown only when uid is the signed-in user. remove(pos) deletes from the
 * backing list and redraws.
 */
package com.mivilia.cover.friendlist;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class FirendListSuperAdapter extends ListBaseAdapter {
	String type;
	Activity activity;
	String uid;
	

	public FirendListSuperAdapter( Object list,String type, Activity activity,String uid) {
		super(list);
		this.type = type;
		this.activity = activity;
		this.uid = uid;
	}

	public class ViewHolder {
		View child;
		View group;
		TextView title;
		RoundImageView icon;
		TextView name;
		Button cancel;
		public ViewHolder(View convertView) {
			group =convertView.findViewById(R.id.group);
			child = convertView.findViewById(R.id.child);
			  title = (TextView)convertView.findViewById(R.id.title);
			  icon = (RoundImageView)convertView.findViewById(R.id.icon);
			  name = (TextView)convertView.findViewById(R.id.name);
			  cancel = (Button)convertView.findViewById(R.id.cancel);
		}
		
	}
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
			ViewHolder holder=null;
			// Inflates a layout only when there is no recycled view, and keeps its ViewHolder in
			// the view's tag for reuse on later calls.
			if(convertView==null){
				convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_friendlistsuper_line, null);
				holder=new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			Friend entity=(Friend)getItem(position);
			if(isEnabled(position)){
				holder.child.setVisibility(View.VISIBLE);
				holder.group.setVisibility(View.GONE);
				holder.name.setText(entity.friend_realname);
				xutilsBitmap.downImg(holder.icon, entity.friend_touxiang,R.drawable.loads);// 加载网络图片到listview
				// In this adapter the button tag is only the row position.
				holder.cancel.setTag(position);
				// my_concern always shows the cancel text. concern_my shows followed and disables
				// the button once hasFocus is set. Any other type keeps the recycled view's text
				// and clickability.
				if (type.equalsIgnoreCase(FirendListSuperActivity.Type.my_concern))
					holder.cancel.setText(activity.getResources().getString(R.string.cancle));
				else if (type.equalsIgnoreCase(FirendListSuperActivity.Type.concern_my)) {
					if (entity.hasFocus) {
						holder.cancel.setText(activity.getResources().getString(R.string.attentioned));
						holder.cancel.setClickable(false);
					} else{
						holder.cancel.setText(activity.getResources().getString(R.string.attention));
						holder.cancel.setClickable(true);
					}
				}
			}else{
				holder.child.setVisibility(View.GONE);
				holder.group.setVisibility(View.VISIBLE);
				holder.title.setText(entity.friend_realname.replace("@section", ""));
			}
			
			// This check runs for header rows too, after their child part has already been hidden.
			if (User.isMe(uid)) {
				Log.e("1111111111111", "我的列表显示关注");
				holder.cancel.setVisibility(View.VISIBLE);
			} else {
				Log.e("22222222222222", "别人的列表隐藏关注");
				holder.cancel.setVisibility(View.GONE);
			}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// A row is a header exactly when its name starts with @section. getView uses the same test
		// to choose the header layout.
		if(((Friend)getItem(position)).friend_realname.startsWith("@section"))
			return false;
		else
			return true;
		
	}

	@SuppressWarnings("unchecked")
	public void remove(int pos) {
		((List<Friend>)list).remove(pos);
		list=(List<Friend>)list;
		notifyDataSetChanged();
	}
}
