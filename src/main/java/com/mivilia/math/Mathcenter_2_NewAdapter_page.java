/*
 * Backs a two-level expandable list: each entry of eventnew.event_data is a group row, and that
 * entry's event_list supplies its child rows. Group rows are bare TextViews built in code and
 * recycled as they are. Child rows are inflated once and then rebound through a ViewHolder kept in
 * the view's tag. Binding a child sets the image, the texts, the icon backgrounds chosen from
 * empty URLs and the event_is_bobao flag, and the auth-name labels. For an event with
 * event_is_bobao set, tapping the living view starts BoBaoActivity with the bobao_id read back
 * from that view's tag.
 */
package com.mivilia.math;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

/**
 * The counts return 0 when eventnew is null, and getChild and getGroupView index event_data
 * directly, so these are only called for positions below those counts.
 */
public class Mathcenter_2_NewAdapter_page extends BaseExpandableListAdapter{
	LayoutInflater mInflater;
	Activity activity;
	/**
	 * Set once in the constructor and read on every call, so the adapter always shows whatever
	 * this object holds.
	 */
	EventNew eventnew;
	@Override
	public Event getChild(int groupPosition, int childPosition) {
		// Looks up the group at groupPosition in event_data, then the child in that group's
		// event_list; an index outside either list throws from get.
		Event temp = eventnew.event_data.get(groupPosition).event_list.get(childPosition);
		return temp;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions within a group, so children in different groups can share an id.
		return childPosition;
	}
	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.mathcenter_2_line_new, null);
			mViewHolder = new ViewHolder(convertView);
			// Keeping the holder in the tag lets a recycled row skip the findViewById calls in the
			// else branch.
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final Event temp = getChild(groupPosition, childPosition);
		xutilsBitmap.downImg(mViewHolder.icon, temp.event_picUrl, R.drawable.loads);
	    mViewHolder.title.setText(temp.event_name);
        mViewHolder.city.setText(temp.event_city);
        mViewHolder.time.setText(temp.event_content);
        // The id is stored on the view rather than captured, so the click listener reads it from
        // v; each bind overwrites the tag, so a recycled row carries the current event's id.
        mViewHolder.living.setTag(temp.bobao_id);
        // Only the background depends on whether the URL is empty; the audio and video views get
        // no click handler here.
        if(tool.isStrEmpty(temp.event_audio_url)){
        	mViewHolder.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_invisible);
        }else{
        	mViewHolder.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_visible);
        }
        if(tool.isStrEmpty(temp.event_video_url)){
        	mViewHolder.video.setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
        }else{
        	mViewHolder.video.setBackgroundResource(R.drawable.mathcenter_2_video_visible);
        }
        if(!temp.event_is_bobao){
        	mViewHolder.living.setBackgroundResource(R.drawable.scorelive_detail_zhibo);
        	
        }else{
        	mViewHolder.living.setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
        }
        /*
         * 直播
         */
        if (temp.event_is_bobao) {
        	mViewHolder.living.setOnClickListener(new View.OnClickListener() {
        		
        		@Override
        		public void onClick(View v) {
        			Log.e("event_id", v.getTag().toString());
        			activity.startActivity(new Intent(activity, BoBaoActivity.class).putExtra("bobao_id", v.getTag().toString()));
        		}
        	});
        } else {
        	// Both branches set a listener because rows are recycled: without this empty one, a
        	// row that last showed a bobao event would still open BoBaoActivity for an event
        	// without the flag.
        	mViewHolder.living.setOnClickListener(new View.OnClickListener() {
        		
				@Override
				public void onClick(View v) {
				}
			});
        }
        
        // A new LayoutParams is set on every bind. With no auth entries the block is made
        // INVISIBLE, which keeps its space, and the title gets a 20 px left margin instead of 0.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(temp.event_auth_list==null || temp.event_auth_list.size()==0){
        	mViewHolder.relativelayout_renzheng.setVisibility(View.INVISIBLE);
        	lp.setMargins(20,0,0,0);
        	mViewHolder.title.setLayoutParams(lp);
        }else{
        	mViewHolder.relativelayout_renzheng.setVisibility(View.VISIBLE);
        	lp.setMargins(0, 0, 0, 0);
        	mViewHolder.title.setLayoutParams(lp);
        }
        // A recycled row still holds the labels added for its previous event, so without this they
        // would pile up across binds.
        mViewHolder.frame.removeAllViews();
        if (temp.event_auth_list != null) {
			// Adds one centred TextView per auth entry, built with the activity context; a null or
			// empty list adds none.
			for (int i = 0; i < temp.event_auth_list.size(); i++) {
				TextView text = new TextView(activity);
				text.setGravity(Gravity.CENTER);
				text.setTextColor(Color.parseColor("#0476a5"));
				text.setText(temp.event_auth_list.get(i).name);
				mViewHolder.frame.addView(text);
			}
        }
		
		
		return convertView;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// Only checks eventnew and the group's event_list, so it is only safe for groupPosition
		// below getGroupCount, which is 0 when event_data is null.
		return (eventnew!=null&&eventnew.event_data.get(groupPosition).event_list!=null)?eventnew.event_data.get(groupPosition).event_list.size():0;
	}
	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}
	@Override
	public int getGroupCount() {
		return (eventnew!=null&&eventnew.event_data!=null)?eventnew.event_data.size():0;
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		TextView tv = null;
		// Any recycled convertView is cast straight to TextView, which holds because this method
		// is the only place group views are created.
		if (convertView == null) {
			tv = new TextView(activity);
		} else {
			tv = (TextView) convertView;
		}// 绑定数据
		// The group name is shown with two leading spaces, and colours are reapplied on each bind.
		tv.setText("  " + eventnew.event_data.get(groupPosition).name);
		tv.setBackgroundColor(Color.parseColor("#01638c"));
		tv.setTextColor(Color.WHITE);
		return tv;
	}
	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they are not stable across data changes.
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	
	
	
	
	/**
	 * Holds the child row's subviews, looked up once per inflated mathcenter_2_line_new row.
	 */
	class ViewHolder{
		ImageView icon;
		View audio,video,living;
		TextView title,city,time;
		LinearLayout frame;
		RelativeLayout relativelayout_renzheng;
		
		public ViewHolder(View contentView) {
			icon = (ImageView) contentView.findViewById(R.id.icon);
			audio = contentView.findViewById(R.id.audio);
			video = contentView.findViewById(R.id.video);
			living = contentView.findViewById(R.id.living);
			title = (TextView) contentView.findViewById(R.id.title);
			city = (TextView) contentView.findViewById(R.id.city);
			time = (TextView) contentView.findViewById(R.id.time);
			frame = (LinearLayout) contentView.findViewById(R.id.frame);
			
			relativelayout_renzheng = (RelativeLayout) contentView.findViewById(R.id.relativelayout_renzheng);
		}
	}


	/**
	 * temp may be null, and the count methods then report no groups; the inflater is fetched once
	 * here and reused for every child row.
	 */
	public Mathcenter_2_NewAdapter_page(Activity activity, EventNew temp) {
		super();
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		this.eventnew = temp;
		Log.e("Mathcenter_2_NewAdapter", "Mathcenter_2_NewAdapter");
	}
	
	
}
