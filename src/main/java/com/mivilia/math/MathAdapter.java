/*
 * Shows a list of Event objects as rows of the math layout, each with a title, city, content and a
 * picture loaded through xutilsBitmap with R.drawable.loads as its placeholder. Rows are recycled
 * through a ViewHolder kept as the view tag. Tapping the row's ImageView1 image starts
 * EventRoomActivity with that event's id as the event_id extra.
 */
package com.mivilia.math;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;

import java.util.List;

public class MathAdapter extends BaseAdapter {
	List<Event> list;
	LayoutInflater mInflater;
	Activity activity;

	public MathAdapter(Activity activity, List<Event> list) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.math, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Event event = list.get(position);
		holder.title.setText(event.event_name);
		holder.event_city.setText(event.event_city);
		xutilsBitmap.downImg(holder.icon, event.event_picUrl,R.drawable.loads);
		// A new listener is attached on every bind because a recycled row may now show a different
		// position, and each listener captures the position of this call.
		holder.event_room.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The id is looked up when the image is tapped, so it comes from whatever entry
				// sits at that position in the list at that moment.
				intent.putExtra("event_id", list.get(position).event_id);
				intent.setClass(activity, EventRoomActivity.class);
				activity.startActivity(intent);
				
			}
		});
		holder.content.setText(event.event_content);
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView title;
		ImageView event_room;
		TextView content;
		TextView event_city;

		public ViewHolder(View v) {
			icon = (ImageView) v.findViewById(R.id.math_icon);
			title = (TextView) v.findViewById(R.id.math_title);
			event_room = (ImageView) v.findViewById(R.id.ImageView1);
			content = (TextView) v.findViewById(R.id.math_content);
			event_city = (TextView) v.findViewById(R.id.event_city);
		}
	}
}
