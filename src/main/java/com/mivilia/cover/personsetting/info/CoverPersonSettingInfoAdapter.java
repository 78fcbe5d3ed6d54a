/*
 * Draws the profile list as two kinds of row, chosen by each item's viewType: 0 for a field row
 * and 1 for the logout button footer. Each field row tags tableRow1 with its position, so the
 * activity's edit() can map a click back to a list index. setData keeps the caller's list without
 * copying it, and the caller must call notifyDataSetChanged.
 */
package com.mivilia.cover.personsetting.info;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverPersonSettingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<CoverPersonSettingInfo> list;
	@Override
	public int getItemViewType(int position) {
		// Returns the item's viewType unchanged; onCreateViewHolder builds layouts only for 0 and
		// 1.
		return list.get(position).viewType;
	}

	@Override
	public long getItemId(int position) {
		// Item ids are simply the row positions.
		return position;
	}

	@Override
	public int getItemCount() {
		// Reports 0 rows until setData is called, so an empty adapter attached in initViews draws
		// nothing.
		if ( list != null ) {
			return list.size();
		}
		return 0;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder=null;
		if(viewType==0){
			View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_person_setting_info_line,null);
			viewHolder=new CoverPersonSettingInfoViewHolder(view);
		}else if (viewType==1){
			View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_person_info_bottom_button,null);
			viewHolder=new CoverPersonSettingInfoLogoutViewHolder(view);
		}
		return viewHolder;
	}
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		CoverPersonSettingInfo info = list.get(position);
		// Footer rows need no binding.
		if(info.viewType==0){
			final CoverPersonSettingInfoViewHolder viewHolder2= (CoverPersonSettingInfoViewHolder) viewHolder;
			// edit() in the activity reads this tag back as the list index.
			viewHolder2.tableRow1.setTag(position);
			if (!tool.isStrEmpty(info.field_key)) {

				// jiange is shown only for user_sex, user_club and user_sponsor rows.
				if (info.field_key.equalsIgnoreCase("user_sex") || info.field_key.equalsIgnoreCase("user_club") || info.field_key.equalsIgnoreCase("user_sponsor")) {
					viewHolder2.jiange.setVisibility(View.VISIBLE);
				} else {
					viewHolder2.jiange.setVisibility(View.GONE);
				}
				// The pic row shows an image loaded from the URL in field_value instead of text.
				if (info.field_key.equalsIgnoreCase("pic")) { // 头像
					viewHolder2.value.setVisibility(View.GONE);
					viewHolder2.usertouxiang.setVisibility(View.VISIBLE);
					xutilsBitmap.downImg( viewHolder2.usertouxiang,  info.field_value, 0);
					viewHolder2.usertouxiang.invalidate();
				} else {
					viewHolder2.value.setVisibility(View.VISIBLE);
					viewHolder2.usertouxiang.setVisibility(View.GONE);
				}
				// uid rows hide jiantou, which matches edit() doing nothing for uid.
				if (info.field_key.equalsIgnoreCase("uid")) {
					viewHolder2.jiantou.setVisibility(View.INVISIBLE);
				} else {
					viewHolder2.jiantou.setVisibility(View.VISIBLE);
				}
				viewHolder2.title.setText( info.field_name);
				viewHolder2.info.setVisibility( View.VISIBLE);
				viewHolder2.value.setText(info.field_value + "");
			} else {
				// A row with an empty key hides its whole info block.
				viewHolder2.info.setVisibility( View.GONE);
			}
		}

}
	public void setData(List<CoverPersonSettingInfo> list) {
		this.list = list;
}



}
