/*
 * Feeds an ExpandableListView from one EventNew. Each entry of event_data becomes a group header
 * showing its name, and each Event in that entry's event_list becomes a child row. Child rows are
 * inflated once and then reused through a ViewHolder stored as the view's tag. Every field of the
 * holder is rewritten on each bind, because a reused row still carries the previous event's state.
 * The live button stores the event's bobao_id as its tag and, when event_is_bobao is set, opens
 * BoBaoActivity with that id.
 */
package com.mivilia.math;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Mathcenter_2_NewSearchAdapter extends BaseExpandableListAdapter {
	LayoutInflater mInflater;
	Activity activity;
	EventNew eventnew;

	/**
	 * temp may be null: getGroupCount then reports no groups, and getChildrenCount returns 0.
	 */
	public Mathcenter_2_NewSearchAdapter(Activity activity, EventNew temp) {
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		eventnew = temp;
		Log.e("Mathcenter_2_NewAdapterSearch----------",
				"Mathcenter_2_NewAdapterSearch----------");
	}

	@Override
	public Event getChild(int groupPosition, int childPosition) {
		// Positions are used as direct indexes into event_data and then event_list; they must lie
		// within the counts reported by getGroupCount and getChildrenCount, or get throws
		// IndexOutOfBoundsException.
		final Event temp = eventnew.event_data.get(groupPosition).event_list
				.get(childPosition);
		return temp;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		// Ids are child positions, so rows within a group are told apart by their position.
		return arg1;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,boolean isLastChild, View convertView, ViewGroup arg4) {
		ViewHolder mViewHolder;
		// A fresh row is inflated and gets a new holder; a recycled row recovers its holder from
		// the tag instead of repeating the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mathcenter_2_line_new,null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Event temp = getChild(groupPosition, childPosition);
		mViewHolder.title.setText(temp.event_name);
		Log.e("temp.event_name", String.valueOf(temp.event_name));
		mViewHolder.city.setText(temp.event_city);

		mViewHolder.time.setText(temp.event_content);

		// The tag hands bobao_id to the click listener below, which reads it from the clicked view
		// rather than from temp.
		mViewHolder.living.setTag(temp.bobao_id);

		xutilsBitmap.downImg(mViewHolder.icon, temp.event_picUrl,
				R.drawable.loads);

		// Each of the audio and video icons gets its visible drawable only when its URL string is
		// not empty by tool.isStrEmpty; both branches set a drawable so that a recycled row is
		// always reset.
		if (tool.isStrEmpty(temp.event_audio_url)) {
			mViewHolder.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_invisible);
		} else {
			mViewHolder.audio.setBackgroundResource(R.drawable.mathcenter_2_audio_visible);
		}
		if (tool.isStrEmpty(temp.event_video_url)) {
			mViewHolder.video.setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
		} else {
			mViewHolder.video.setBackgroundResource(R.drawable.mathcenter_2_video_visible);
		}
		if (temp.event_is_bobao) {
			mViewHolder.living.setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
		} else {
			mViewHolder.living.setBackgroundResource(R.drawable.scorelive_detail_zhibo);
		}

		// The else branch installs a do-nothing listener so that a recycled row cannot keep a
		// previous event's listener that launches BoBaoActivity.
		if (temp.event_is_bobao) {
			mViewHolder.living.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Log.e("event_id", arg0.getTag().toString());

					activity.startActivity(new Intent(activity,BoBaoActivity.class)
							.putExtra("bobao_id", arg0.getTag().toString()));
				}
			});
		} else {
			mViewHolder.living.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

				}
			});
		}

		// 认证
		if (temp.event_auth_list == null || temp.event_auth_list.size() == 0) {
			mViewHolder.relativelayout_renzheng.setVisibility(View.GONE);
		} else {
			mViewHolder.relativelayout_renzheng.setVisibility(View.VISIBLE);
		}

		// Labels are cleared first so that a recycled row does not stack old auth names. One
		// centred TextView is then added per entry, and the null test in the loop condition makes
		// a null list add nothing.
		mViewHolder.frame.removeAllViews();
		for (int i = 0; temp.event_auth_list != null && i < temp.event_auth_list.size(); i++) {
			TextView text = new TextView(activity);
			text.setGravity(Gravity.CENTER);
			text.setTextColor(Color.parseColor("#0476a5"));
			text.setText(temp.event_auth_list.get(i).name);
			mViewHolder.frame.addView(text);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when there is no EventNew or when the group's event_list is null. event_data
		// itself is not checked here; when it is null, getGroupCount already returns 0.
		if (eventnew == null
				|| eventnew.event_data.get(groupPosition).event_list == null) {
			return 0;
		} else {
			return eventnew.event_data.get(groupPosition).event_list.size();
		}
	}

	@Override
	public Object getGroup(int arg0) {
		// Group objects are not exposed; getGroupView reads each name straight from eventnew.
		return null;
	}

	@Override
	public int getGroupCount() {
		if (eventnew == null || eventnew.event_data == null) {
			return 0;
		} else {
			return eventnew.event_data.size();
		}
	}

	@Override
	public long getGroupId(int arg0) {
		return arg0;
	}

	@Override
	public View getGroupView(int arg0, boolean arg1, View arg2, ViewGroup arg3) {
		// Headers are plain TextViews built in code. A recycled header is cast back and fully
		// restyled, and the two leading spaces indent the name.
		TextView tv;
		if (arg2 == null) {
			tv = new TextView(activity);
		} else {
			tv = (TextView) arg2;
		}
		tv.setText("  " + eventnew.event_data.get(arg0).name);
		Log.e("eventnew.event_data.get(arg0).name",
				String.valueOf(eventnew.event_data.get(arg0).name));
		tv.setBackgroundColor(Color.parseColor("#01638c"));
		tv.setTextColor(Color.WHITE);
		return tv;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are not reported as stable across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * Caches the subviews of a mathcenter_2_line_new row so that rebinding skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		ImageView icon;
		View audio, video, living;
		TextView title;
		TextView city;
		TextView time;
		LinearLayout frame;
		RelativeLayout relativelayout_renzheng;

		public ViewHolder(View contentView) {
			super();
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

}
