/*
 * Binds each EventRoom to a mathcenter_4_line row, loading its picture through xutilsBitmap with
 * loads as the placeholder and setting its name and content text.
 */
package com.mivilia.math;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.EventRoom;

import java.util.List;

/**
 * The event rooms of the match centre: picture, name and text of each.
 */
public class Event_roomAdapter extends ListBaseAdapter {

	/**
	 * Items must be EventRoom objects; the inflater built here from the activity is the one
	 * getView uses.
	 */
	public Event_roomAdapter(Activity activity, List<EventRoom> list) {
		super(list);
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mathcenter_4_line, null);
		}
		EventRoom room = (EventRoom) getItem(position);
		// Every field is set on each bind, so a reused row shows only this room.
		xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.event_pic), room.event_picUrl, R.drawable.loads);
		((TextView) convertView.findViewById(R.id.event_name)).setText(room.event_name);
		((TextView) convertView.findViewById(R.id.event_content)).setText(room.event_content);
		return convertView;
	}
}
