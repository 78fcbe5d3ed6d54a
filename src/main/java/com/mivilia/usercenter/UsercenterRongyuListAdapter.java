/*
 * Row adapter for honor entries: each row shows a round icon and a name. The list is held by
 * ListBaseAdapter, and getView casts each item to UserCenterPhoto.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UsercenterRongyuListAdapter extends ListBaseAdapter  
{  
  public UsercenterRongyuListAdapter(List<UserCenterPhoto> mDatas) {
		// The list is handed to ListBaseAdapter, which serves the items that getView reads.
		super(mDatas);
  }

class ViewHolder{ 
		RoundImageView icon;
		TextView name; 
		public ViewHolder(View view) {
			icon=(RoundImageView) view.findViewById(R.id.icon);
			name=(TextView) view.findViewById(R.id.name);
			 }
		 }
  
 @Override
 public View getView(int position, View convertView, ViewGroup parent) {  
	 ViewHolder holder;
	 if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_rongyu_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	// The cast requires the constructor's list to hold only UserCenterPhoto items.
	UserCenterPhoto photo2 = (UserCenterPhoto) this.getItem(position);
	// Rows load the small picture rongyu_pic, with loads shown as the placeholder.
	xutilsBitmap.downImg(holder.icon,photo2.rongyu_pic, R.drawable.loads);
	holder.name.setText(photo2.rongyu_name);
  return convertView;  
 }  
  
}
