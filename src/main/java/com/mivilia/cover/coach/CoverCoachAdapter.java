/*
 * Builds a sectioned list from one Coach object's two lists, coach_now_list_data and
 * coach_last_list_data, with a title row before each list. The list sizes are read once in the
 * constructor, and getCount and getView both work out row positions from them, so the counts stay
 * fixed for the adapter's life. Title rows are plain TextViews tagged with the string "position",
 * while data rows carry a ViewHolder tag, and getView checks that tag before it reuses a recycled
 * view. The user_type value "j" chooses the title wording and what tapping a row does: open a
 * profile, or open the edit screen for a result.
 */
package com.mivilia.cover.coach;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mivilia.cover.RoundImageView;
import com.mivilia.cover.zuji.CoverZuji_CoachGradeActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

public class CoverCoachAdapter extends BaseAdapter {

	private Activity context;
	private Coach coach;
	/**
	 * size1 is the current-list size and size2 the past-list size; both are taken once here and
	 * never refreshed.
	 */
	private int size1;
	private int size2;
	/**
	 * Number of rows in the first section: the current list if it has any entries, otherwise the
	 * past list.
	 */
	private int number;
	private String user_type;
	
	public CoverCoachAdapter(Activity context,Coach coach, String user_type){
		this.context = context;
		this.coach = coach;
		size2 = coach.coach_last_list_data.size();
		size1 = coach.coach_now_list_data.size();
		if (size1 > 0) {
			number =size1;
		}else {
			number =size2;
		}
		this.user_type = user_type;
	}
	@Override
	public int getCount() {
		// Each nonempty list adds its entries plus one title row, so 3 current and 2 past give 3 +
		// 2 + 2 = 7, and two empty lists give 0.
		if ((size1 > 0 && size2 > 0)) {
			return size1 + size2 + 2;
		}
		if ((size1 > 0 && size2 <= 0)) {
			return size1 + 1;
		}
		if((size1 <= 0 && size2 > 0)){
			return size2 + 1;
		}
		return 0;
	}
	@Override
	public Object getItem(int position) {
		// Rows are read straight from the Coach lists in getView, so no item object is exposed
		// here.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 is always the first section's title; it is inflated fresh every time and
		// tagged "position" so it is never mistaken for a row with a holder.
		if (position == 0) {
			convertView = View.inflate(context, R.layout.cover_coach_title, null);
			convertView.setTag("position");
			if ( size1>0) {
				if (user_type.equalsIgnoreCase("j")) {
					((TextView)convertView).setText("本届学员");
				}else {
					((TextView)convertView).setText("现任教练");
				}
			}else if ( size2>0) {
				if (user_type.equalsIgnoreCase("j")) {
					((TextView)convertView).setText("往届学员");
				}else {
					((TextView)convertView).setText("历任教练");
				}
			}
		}else if(position <= number){
			
			// Positions 1 to number map to index position - 1 in whichever list makes up the first
			// section.
			final Coach temp;
			if (size1 > 0) {
				temp =coach.coach_now_list_data.get(position - 1);
			}else {
				temp =coach.coach_last_list_data.get(position - 1);
			}
			
			// t holds the same reference as temp, and the listeners below read it.
			final Coach t = temp;
			ViewHolder mViewHolder;
			// A recycled title view has no ViewHolder, so its "position" tag forces a fresh row
			// layout instead of a bad cast.
			if (convertView == null || convertView.getTag().equals("position")  ) {
				convertView = View.inflate(context, R.layout.cover_coach_line2, null);
				mViewHolder = new ViewHolder();
				mViewHolder.icon = (RoundImageView) convertView.findViewById(R.id.roundImageView1);
				mViewHolder.title = (TextView) convertView.findViewById(R.id.title);
				mViewHolder.begin = (TextView) convertView.findViewById(R.id.begin);
				mViewHolder.end = (TextView) convertView.findViewById(R.id.end);
				mViewHolder.coach_comment = (Button) convertView.findViewById(R.id.coach_comment);
				convertView.setTag(mViewHolder);
			}else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			xutilsBitmap.downImg(mViewHolder.icon, temp.coach_touxiang, R.drawable.round_icon_load);
			mViewHolder.title.setText(temp.coach_name);
			mViewHolder.begin.setText(temp.coach_begin_time);
			mViewHolder.end.setText(temp.coach_end_time);
			// The listener is set only when coach_uid is present; otherwise it is cleared, so a
			// recycled view does not keep the previous row's icon listener.
			if (!TextUtils.isEmpty(temp.coach_uid) ) {

				mViewHolder.icon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.e("t.coach_uid------------", t.coach_uid+"");
						context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("uid", t.coach_uid));
					}
				});
			} else {
				mViewHolder.icon.setOnClickListener(null);
				mViewHolder.icon.setClickable(false);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (user_type.equalsIgnoreCase("j")) {
						if (!TextUtils.isEmpty(t.coach_uid) ) {
							Log.e("t.coach_uid++++++++", t.coach_uid+"");
								// Starts the profile only when coach_uid is present.
								context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("uid", t.coach_uid));
						}
					}else {
						// Outside "j" mode the editor gets the whole Coach as an extra, and
						// request code 0 lets the host activity's onActivityResult see the return.
						context.startActivityForResult(new Intent(context, CoverCoachEditActivity.class).putExtra("coach",t), 0);
					}
				}
			});
			// The comment button shows only outside "j" mode and when User.isMe accepts the row's
			// uid; otherwise it is set to GONE so a recycled row does not keep it.
			if (!user_type.equalsIgnoreCase("j") && User.isMe(temp.uid )) {
				mViewHolder.coach_comment.setVisibility(View.VISIBLE);
				mViewHolder.coach_comment.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The grade screen gets both the coach's uid and the row's own uid.
						context.startActivity(new Intent(context, CoverZuji_CoachGradeActivity.class).putExtra("coach_uid", t.coach_uid).putExtra("uid", t.uid));
					}
				});
			}else {
				mViewHolder.coach_comment.setVisibility(View.GONE);
			}
			
		}else if(position == number+1){
			// number + 1 is reached only when both lists are nonempty, because otherwise getCount
			// ends at number; this second title always names the past section.
			convertView = View.inflate(context, R.layout.cover_coach_title, null);
			convertView.setTag("position");
			if (!user_type.equalsIgnoreCase("j")) {
				((TextView)convertView).setText("历任教练");
			}else {
				((TextView)convertView).setText("往届学员");
			}
		}else{
			// Past entries come after both titles and the size1 current rows, so with size1 = 3,
			// position 5 reads index 5 - 2 - 3 = 0.
			final Coach temp = coach.coach_last_list_data.get(position - 2 - size1);
			ViewHolder mViewHolder;
			if (convertView == null || convertView.getTag().equals("position") ) {
				convertView = View.inflate(context, R.layout.cover_coach_line2, null);
				mViewHolder = new ViewHolder();
				mViewHolder.icon = (RoundImageView) convertView.findViewById(R.id.roundImageView1);
				mViewHolder.title = (TextView) convertView.findViewById(R.id.title);
				mViewHolder.begin = (TextView) convertView.findViewById(R.id.begin);
				mViewHolder.end = (TextView) convertView.findViewById(R.id.end);
				mViewHolder.coach_comment = (Button) convertView.findViewById(R.id.coach_comment);
				convertView.setTag(mViewHolder);
			}else 
				mViewHolder = (ViewHolder) convertView.getTag();
				// Only the line above belongs to the braceless else; these bindings run for both
				// new and recycled rows.
				xutilsBitmap.downImg(mViewHolder.icon, temp.coach_touxiang, R.drawable.round_icon_load);
				mViewHolder.title.setText(temp.coach_name);
				mViewHolder.begin.setText(temp.coach_begin_time);
				mViewHolder.end.setText(temp.coach_end_time);
				if (!TextUtils.isEmpty(temp.coach_uid) ) {
					
					mViewHolder.icon.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Log.e("t.coach_uid------------", temp.coach_uid+"");
							context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("uid", temp.coach_uid));
						}
					});
				} else {
					mViewHolder.icon.setOnClickListener(null);
					mViewHolder.icon.setClickable(false);
				}
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Makes the same choice as the first section's row click, with the branches in
					// the opposite order.
					if (!user_type.equalsIgnoreCase("j")) {
						context.startActivityForResult(new Intent(context, CoverCoachEditActivity.class).putExtra("coach",temp), 0);
					}else {

						if (!TextUtils.isEmpty(temp.coach_uid) ) {
							context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("uid", temp.coach_uid));
						}
					}
				}
			});
				
		}
		return convertView;
	}


	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	class ViewHolder {
		RoundImageView icon;
		TextView title;
		TextView begin;
		TextView end;
		Button coach_comment;
	}
}
