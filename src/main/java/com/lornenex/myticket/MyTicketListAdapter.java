/*
 * Backs a list view of the user's tickets from a List<User_ticket_list>. getCount and getItem
 * treat a null list as empty. getView reuses row views through a ViewHolder stored in the view's
 * tag, then fills the event logo, event name, event and ticket time ranges, ticket name and ticket
 * count from the entry at that position.
 */
package com.lornenex.myticket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class MyTicketListAdapter extends BaseAdapter{

	LayoutInflater mInflater;
	List<User_ticket_list> list;
	Activity activity;
	public MyTicketListAdapter (Activity activity, List<User_ticket_list> list) {
		mInflater=LayoutInflater.from(activity);
		this.list = list;
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return list !=null ? list.size() : 0;
	}

	@Override
	public Integer getItem(int position) {
		int temp = 0;
		if (list != null) {
			temp = list.get(position).user_ticket_id;
		}
		return temp;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the item id can't be used to tell rows apart; callers needing
		// the ticket use getItem.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		// A new row is inflated only when there is no view to recycle. Its ViewHolder is kept in
		// the tag so later calls skip the findViewById lookups.
		if (convertView==null) {
			convertView = mInflater.inflate(R.layout.myticketlist_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		User_ticket_list temp = list.get(position);
		xutilsBitmap.downImg(mViewHolder.icon, temp.event_logoUrl, R.drawable.loads);
		String event_time = temp.event_starttime;
		// The end time is appended only when it differs from the start: start "x" and end "y" show
		// "x-y", while equal values show just "x".
		if (!temp.event_starttime.equalsIgnoreCase(temp.event_endtime)) {
			event_time += "-" + temp.event_endtime;
		}
		mViewHolder.evebt_time.setText(event_time);
		mViewHolder.event_name.setText(temp.event_name);
		

		// The ticket count is followed by the myticket_zhang string resource, e.g. 2 becomes "2"
		// plus that text.
		mViewHolder.ticket_nums.setText(temp.user_ticket_nums + activity.getResources().getString(R.string.myticket_zhang));
		
		mViewHolder.ticket_name.setText(temp.ticket_name);
		String ticket_time = temp.ticket_starttime;
		if (!temp.ticket_starttime.equalsIgnoreCase(temp.ticket_endtime)) {
			ticket_time += "-" + temp.ticket_endtime;
		}
		mViewHolder.ticket_time.setText(ticket_time);
		
		return convertView;
	}
	
	/**
	 * Holds the row's child views. Each is found once, when the row is inflated, and reused each
	 * time the row is recycled.
	 */
	class ViewHolder {
		public ImageView icon;
		public TextView evebt_time,event_name,ticket_nums, ticket_name,ticket_time;
		public ViewHolder(View convertView){
			icon = (ImageView) convertView.findViewById(R.id.icon);
			evebt_time = (TextView) convertView.findViewById(R.id.event_time);
			event_name = (TextView) convertView.findViewById(R.id.event_name);
			ticket_nums = (TextView) convertView.findViewById(R.id.ticket_nums);
			ticket_name = (TextView) convertView.findViewById(R.id.ticket_name);
			ticket_time = (TextView) convertView.findViewById(R.id.ticket_time);
		}
	}
}
