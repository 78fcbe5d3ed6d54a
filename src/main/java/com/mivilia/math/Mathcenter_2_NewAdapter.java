/*
 * Feeds an expandable list from one EventNew. Each entry of event_data becomes a group, drawn as a
 * plain TextView header, and that entry's event_list supplies the child rows. Child rows are
 * inflated once and then recycled through a ViewHolder. On each bind the row loads the picture,
 * sets its texts, picks the audio, video and live icons from whether the URLs are empty and from
 * the bobao flag, and rebuilds the auth-name labels. Tapping the live icon of a bobao event opens
 * BoBaoActivity with the bobao_id that was stored as the icon's tag.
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

public class Mathcenter_2_NewAdapter extends BaseExpandableListAdapter {

	Activity activity;
	EventNew eventnew;
	LayoutInflater mInflater;
	private static final String TAG = "Mathcenter_2_NewAdapter";
	public Mathcenter_2_NewAdapter(Activity activity,EventNew eventlist) {
		super();
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		this.eventnew = eventlist;
		
		Log.e(TAG, "Mathcenter_2_NewAdapter: " +this.getClass().getName());
	}


	@Override
	public Event getChild(int groupPosition, int childPosition) {
		// Neither index is checked here, so an out-of-range group or child position throws instead
		// of returning null.
		return eventnew.event_data.get(groupPosition).event_list.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0, even though hasStableIds returns true.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean arg2, View view, ViewGroup arg4) {
		ViewHolder vh;
		if (view == null) {
			view = mInflater.inflate(R.layout.mathcenter_2_line_new, null);
			// The holder is made only when a row is freshly inflated and is kept as the view's
			// tag, so recycled rows skip the findViewById lookups.
			vh = new ViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		final Event event = getChild(groupPosition, childPosition);
		xutilsBitmap.downImg(vh.icon, event.event_picUrl, R.drawable.loads);
		vh.title.setText(event.event_name);
		vh.city.setText(event.event_city);
		vh.time.setText(event.event_content);
		// The click listener below reads the id back through v.getTag(), so the tag has to be
		// reset on every bind or a recycled row would open the previous event's id.
		vh.living.setTag(event.bobao_id);
		LinearLayout.LayoutParams layoutParams;
		if (tool.isStrEmpty(event.event_audio_url)) {
			vh.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_invisible);
		} else {
			vh.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_visible);
		}
		if (tool.isStrEmpty(event.event_video_url)) {
			vh.video.setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
		} else {
			vh.video.setBackgroundResource(R.drawable.mathcenter_2_video_visible);
		}
		if (!event.event_is_bobao) {
			vh.living.setBackgroundResource(R.drawable.scorelive_detail_zhibo);
		} else {
			vh.living.setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
		}

		// A listener is set in both branches so that a recycled row which earlier showed a bobao
		// event does not keep a listener that opens BoBaoActivity.
		if (!event.event_is_bobao) {
			vh.living.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {}
			});
		} else {
			vh.living.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.e("event_id", "" + v.getTag().toString());
					
					// The tag is turned into a string and passed as the "bobao_id" extra.
					activity.startActivity(new Intent(activity, BoBaoActivity.class).putExtra("bobao_id", v.getTag().toString()));
				}
			});
		}
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// With no auth entries the badge is made INVISIBLE, which still keeps its space, and the
		// title gets a 20 px left margin; otherwise the margin is 0.
		if ((event.event_auth_list == null) || (event.event_auth_list.size() == 0)) {
			vh.relativelayout_renzheng.setVisibility(View.INVISIBLE);
			layoutParams.setMargins(20, 0, 0, 0);
		} else {
			vh.relativelayout_renzheng.setVisibility(View.VISIBLE);
			layoutParams.setMargins(0, 0, 0, 0);
		}
		vh.title.setLayoutParams(layoutParams);
		// Clearing first stops labels from a recycled row's earlier event piling up with the new
		// ones.
		vh.frame.removeAllViews();
		// The null check sits inside the loop condition, so a null list adds no labels.
		for (int i = 0; event.event_auth_list != null && i < event.event_auth_list.size(); i++) {
			TextView textView = new TextView(activity);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.parseColor("#0476a5"));
			textView.setText(event.event_auth_list.get(i).name);
			vh.frame.addView(textView);
		}
		return view;
	}


	@Override
	public int getChildrenCount(int groupPosition) {
		// This checks eventnew and the child list but not event_data itself, while getGroupCount
		// does guard event_data.
		if (eventnew != null && eventnew.event_data.get(groupPosition).event_list != null) {
			return eventnew.event_data.get(groupPosition).event_list.size();
		}
		return 0;
	}


	@Override
	public Object getGroup(int arg0) {
		// No group object is exposed; getGroupView reads event_data directly.
		return null;
	}


	@Override
	public int getGroupCount() {
		if (eventnew != null && eventnew.event_data != null) {
			return eventnew.event_data.size();
		}
		return 0;
	}


	@Override
	public long getGroupId(int arg0) {
		return 0;
	}


	@Override
	public View getGroupView(int groupPosition, boolean arg1, View view, ViewGroup arg3) {
		TextView textView;
		if (view == null) {
			textView = new TextView(activity);
			
		} else {
			textView = (TextView) view;
		}
		// The two leading spaces indent the group name inside its blue header.
		textView.setText("  " + eventnew.event_data.get(groupPosition).name);
		textView.setBackgroundColor(Color.parseColor("#01638c"));
		textView.setTextColor(Color.WHITE);
		return textView;
	}


	@Override
	public boolean hasStableIds() {
		return true;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches the child row's subviews, looked up by id once for each inflated row.
	 */
	class ViewHolder {
		ImageView icon;
		View audio, video, living;
		TextView title, city, time;
		LinearLayout frame;
		RelativeLayout relativelayout_renzheng;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			audio = view.findViewById(R.id.audio);
			video = view.findViewById(R.id.video);
			living = view.findViewById(R.id.living);
			title = (TextView) view.findViewById(R.id.title);
			city = (TextView) view.findViewById(R.id.city);
			time = (TextView) view.findViewById(R.id.time);
			frame = (LinearLayout) view.findViewById(R.id.frame);
			relativelayout_renzheng = (RelativeLayout) view
					.findViewById(R.id.relativelayout_renzheng);
		}
	}

}
