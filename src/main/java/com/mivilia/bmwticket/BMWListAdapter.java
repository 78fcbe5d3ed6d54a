/*
 * Adapts a list of Event objects to ListView rows, inflating bmw_list_item once per row view and
 * refilling its picture, name and start time on every getView call, so a reused row never keeps
 * old data.
 */
package com.mivilia.bmwticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.vo.Event;

import java.util.List;

/**
 * Rows of the ticket events: the event's picture, name and start time.
 */
public class BMWListAdapter extends BaseAdapter {

	private final Context context;
	private final List<Event> list;

	public BMWListAdapter(Context context, List<Event> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing; ListView only asks getItem and getView
		// for positions below this count.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against parent without attaching gives the row the parent's layout params;
			// ListView attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.bmw_list_item, parent, false);
		}
		Event event = list.get(position);
		GlideUtils.glide(context, event.event_picUrl, (ImageView) convertView.findViewById(R.id.bmw_event_pic));
		((TextView) convertView.findViewById(R.id.bmw_event_name)).setText(event.event_name);
		((TextView) convertView.findViewById(R.id.bmw_event_time)).setText(event.event_starttime);
		return convertView;
	}
}
