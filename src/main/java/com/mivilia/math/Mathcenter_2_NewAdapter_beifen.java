/*
 * Adapts an EventNew to an expandable list. Each entry of event_data is a group, shown as a plain
 * coloured TextView, and each entry of that group's event_list is a child row built from the
 * mathcenter_2_line_new layout. Child rows are recycled through a ViewHolder stored in the row's
 * tag, so getChildView rebinds every field on each call. A row shows the event's icon, name, city
 * and content, plus audio and video icons that depend on whether those URLs are empty. It also has
 * a live button that opens BoBaoActivity for events with event_is_bobao set, and one label per
 * entry in event_auth_list.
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

public class Mathcenter_2_NewAdapter_beifen extends BaseExpandableListAdapter {
	EventNew  eventnew ; 
	LayoutInflater mInflater ;
	Activity activity ;
	
	@Override
	public Event getChild(int groupPosition, int childPosition) {
		// Indexes event_data by group, then that group's event_list by child.
		Event temp = eventnew.event_data.get(groupPosition).event_list.get(childPosition) ;
		return temp;
	}

	

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup arg4) { 
		ViewHolder mViewHolder ;
		// Inflates a row and caches a holder only for a new row; a recycled row brings its holder
		// through the tag.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.mathcenter_2_line_new, null);
			mViewHolder = new ViewHolder(convertView) ;
			convertView.setTag(mViewHolder) ;
		}else{
			mViewHolder = (ViewHolder)convertView.getTag() ;
		}
		
		Event temp = this.getChild(groupPosition, childPosition); 
		xutilsBitmap.downImg(mViewHolder.icon, temp.event_picUrl, R.drawable.loads);
		mViewHolder.title.setText(temp.event_name);
		mViewHolder.city.setText(temp.event_city);
		mViewHolder.time.setText(temp.event_content);
		// The bobao_id rides on the view's tag, so the click listener reads the id of the event
		// currently bound to the row, not the one it was first created for.
		mViewHolder.living.setTag(temp.bobao_id) ;
		// Each icon is set in both branches, so a recycled row never shows the previous event's
		// state.
		if(tool.isStrEmpty(temp.event_audio_url)){
			mViewHolder.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_invisible) ;
		}else{
			mViewHolder.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_visible) ; 
		}
		if(tool.isStrEmpty(temp.event_video_url)){
			mViewHolder.video.setBackgroundResource(R.drawable.mathcenter_2_video_invisible) ;
		}else{
			mViewHolder.video.setBackgroundResource(R.drawable.mathcenter_2_video_visible) ;
		}
		if(!temp.event_is_bobao){
			mViewHolder.living.setBackgroundResource(R.drawable.scorelive_detail_zhibo) ;
		}else{
			mViewHolder.living.setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible) ;
		}
		// A listener is set in both branches, so a recycled row never keeps the live action of an
		// earlier event.
		if(temp.event_is_bobao){
			mViewHolder.living.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.e("event_id", v.getTag().toString() ) ;
					activity.startActivity(new Intent(activity, BoBaoActivity.class).putExtra("bobao_id", v.getTag().toString())) ;
				}
			}) ;
			
		}else{
			mViewHolder.living.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			}) ;
		}
		
		// The auth area is hidden when the list is null or empty.
		if(temp.event_auth_list == null || temp.event_auth_list.size() == 0){
			mViewHolder.relativelayout_renzheng.setVisibility(View.GONE); 
		}else{
			mViewHolder.relativelayout_renzheng.setVisibility(View.VISIBLE); 
		}
		
		
		// Cleared first because a recycled row still holds the previous event's labels.
		mViewHolder.frame.removeAllViews();
		if(temp.event_auth_list != null){
			for(int i = 0 ; i<temp.event_auth_list.size() ;i++ ){
				// One centred, coloured label per auth entry, in list order.
				TextView text = new TextView(activity) ;
				text.setGravity(Gravity.CENTER) ;
				text.setTextColor(Color.parseColor("#0476a5")) ;
				text.setText(temp.event_auth_list.get(i).name) ;
				mViewHolder.frame.addView(text) ;
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when no data was given or the group's list is null.
		if(eventnew == null || eventnew.event_data.get(groupPosition).event_list == null){
			return 0;
		}else{
			return eventnew.event_data.get(groupPosition).event_list.size() ;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// With no data this returns 0, so no group or child view is requested.
		if(eventnew == null || eventnew.event_data == null){
			return 0;
		}else{
			return eventnew.event_data.size() ;
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		 TextView tv = null; 
	     // Only TextViews are created here, so a recycled group view can be cast back.
	     if(convertView == null){ 
	        tv = new TextView(activity); 
	     }else{ 
	 	    tv = (TextView)convertView; 
	     } 
	 	 // The two leading spaces indent the group name.
	 	 tv.setText("  "+eventnew.event_data.get(groupPosition).name); 
	     tv.setBackgroundColor(Color.parseColor("#01638c")) ;
	     tv.setTextColor(Color.WHITE);
	     return tv; 
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	} 
	
	/**
	 * The activity is kept for starting BoBaoActivity and for creating auth labels.
	 */
	public Mathcenter_2_NewAdapter_beifen(Activity activity , EventNew temp ){
		this.activity =  activity ;
		mInflater = LayoutInflater.from(activity);
		eventnew = temp ;
		Log.e("Mathcenter_2_NewAdapter", "Mathcenter_2_NewAdapter") ;
	}
	
     class  ViewHolder { 
 	    ImageView icon;
 	    View audio;
 	    View video;
 	    View living;
 	    TextView title;
 	    TextView city;
 	    TextView time;		   	
 	    LinearLayout frame; 
 	    RelativeLayout  relativelayout_renzheng; 
 	    /**
 	     * Looks up each child view once per inflated row.
 	     */
 	    public ViewHolder(View contentView){
 	    	icon = (ImageView)contentView.findViewById(R.id.icon);
 	    	audio = contentView.findViewById(R.id.audio);
 	    	video = contentView.findViewById(R.id.video);
 	    	living = contentView.findViewById(R.id.living);
 	    	title = (TextView)contentView.findViewById(R.id.title);
 	    	city = (TextView)contentView.findViewById(R.id.city);
 	    	time = (TextView)contentView.findViewById(R.id.time);
 	    	frame = (LinearLayout)contentView.findViewById(R.id.frame);
 	    	relativelayout_renzheng = (RelativeLayout)contentView.findViewById(R.id.relativelayout_renzheng);
 	    } 
 	    
 	} 
 
}
