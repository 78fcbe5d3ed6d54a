/*
 * Binds Canyu participants to sumer_canyu_list_line rows, reusing each row's ViewHolder. A row
 * shows avatar, real name and apply time, a stamp when activity_apply_status is "1", the name
 * section only when name is non-empty, and a club logo only when club_logo is non-empty. Tapping
 * the logo follows the jigou space action through FocusLink.
 */
package com.mivilia.sumeractivity;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class SumerCanyuListAdapter extends ListBaseAdapter{
	Activity activity;
	
	/**
	 * SumerCanyuListActivity passes its sumer.list here and appends later pages to that same list
	 * before notifyDataSetChanged.
	 */
	public SumerCanyuListAdapter(List<Canyu> listDate,Activity activity){
		super(listDate);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if(v==null) {
			v=LayoutInflater.from(parent.getContext()).inflate(R.layout.sumer_canyu_list_line, null);
			holder=new ViewHolder(v);
			v.setTag(holder);
		} else {
			holder=(ViewHolder) v.getTag();
		}
		
		
		// Declared final so the click listener below can read this row's item.
		final Canyu temp=(Canyu) getItem(position);
		xutilsBitmap.downImg(holder.icon, temp.touxiang, R.drawable.null_loads);
		holder.name.setText(temp.realname);
		holder.time.setText(temp.apply_time);
		// Visibility is set on both branches because rows are recycled. Setting only one branch
		// would leave a previous row's state behind.
		if(temp.activity_apply_status.equalsIgnoreCase("1")){
			holder.chuo.setVisibility(View.VISIBLE);
		}else{
			holder.chuo.setVisibility(View.GONE);
		}
		if(tool.isStrEmpty(temp.name)){
			holder.mLLQiShuLayout.setVisibility(View.GONE);
		}else{
			holder.mLLQiShuLayout.setVisibility(View.VISIBLE);
			holder.mTvQiShuName.setText(temp.name);
		}
		
		if(tool.isStrEmpty(temp.club_logo)){
			holder.jiaolianIcon.setVisibility(View.GONE);
		}else{
			holder.jiaolianIcon.setVisibility(View.VISIBLE);
			Log.e("拿到的图片=======", temp.club_logo);
			xutilsBitmap.downImg(holder.jiaolianIcon, temp.club_logo, R.drawable.null_loads, R.drawable.null_loads);
		}
		
		// A new listener replaces the recycled row's one on every bind. It acts only when both
		// jigou_uid and club_logo are non-empty, so hidden or unlinked logos do nothing.
		holder.jiaolianIcon.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View view) {
				if(!tool.isStrEmpty(temp.jigou_uid) &&
					!tool.isStrEmpty(temp.club_logo)){
					FocusLink.focus_link(activity, temp.jigou_space_action, temp.jigou_space_action_id, temp.jigou_space_action_text);
				}
			}
			
		});
		
		
		return v;
	}
	
	class ViewHolder{
		public LinearLayout mLLQiShuLayout;
		public TextView mTvQiShuName;
		public ImageView icon;
		public TextView name;
		public ImageView chuo;
		public TextView time;
		public ImageView jiaolianIcon;
		public TextView content;
		
		
		public ViewHolder(View v){
			icon = (ImageView) v.findViewById(R.id.icon);
			name = (TextView) v.findViewById(R.id.name);
			time = (TextView) v.findViewById(R.id.time);
			// chuo is found by the club_logo id, while the visible club logo uses jiaolian_icon.
			chuo = (ImageView) v.findViewById(R.id.club_logo);
			mLLQiShuLayout = (LinearLayout) v.findViewById(R.id.mLLQiShuLayout);
			mTvQiShuName = (TextView) v.findViewById(R.id.mTvQiShuName);
			jiaolianIcon = (ImageView) v.findViewById(R.id.jiaolian_icon);
		}
	}
}
