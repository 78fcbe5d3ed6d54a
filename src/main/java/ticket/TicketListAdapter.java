/*
 * Adapts Ticket items to rows of the myticketlist_line layout, showing an event logo, the event
 * name and period, and the ticket name, period and count. A TicketViewHolder kept in each row's
 * tag lets recycled rows skip the view lookup. getItem exposes each ticket's userTicketId rather
 * than the Ticket itself.
 */
package ticket;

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

public class TicketListAdapter extends BaseAdapter {
	LayoutInflater inflater;
	List<Ticket> items;
	Activity activity;
	public TicketListAdapter(Activity activity, List<Ticket> items) {
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
		this.activity = activity;
	}

	public Integer getItem(int position) {
		if (this.items != null) {
			return this.items.get(position).userTicketId;
		}
		// With no list the item value is 0, matching getCount, which then reports no rows.
		return Integer.valueOf(0);
	}

	public int getCount() {
		if (this.items != null) {
			return this.items.size();
		}
		return 0;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TicketViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.myticketlist_line, null);
			holder = new TicketViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (TicketViewHolder) convertView.getTag();
		}
		Ticket ticket = this.items.get(position);
		xutilsBitmap.downImg(holder.icon, ticket.eventLogo, R.drawable.loads);
		String event = ticket.eventStartTime;
		// The end is appended only when it differs from the start, ignoring case: start "A" and
		// end "B" show "A-B", while "A" and "a" show just "A".
		if(!event.equalsIgnoreCase(ticket.eventEndTime)){
			event  += "-"+ticket.eventEndTime ;
		}
		holder.eventTime.setText(event);
		holder.eventName.setText(ticket.eventName);
		// The count is followed by the myticket_zhang string resource, and the concatenation turns
		// the int into text.
		holder.ticketNums.setText(ticket.userTicketNums+activity.getResources().getString(R.string.myticket_zhang));
		holder.ticketName.setText(ticket.ticketName);
		String ticket_time = ticket.ticketStartTime;
		// Same rule as for the event period above.
		if(!ticket_time.equalsIgnoreCase(ticket.ticketEndTime)){
			ticket_time += "-"+ticket.ticketEndTime;
		}
		holder.ticketTime.setText(ticket_time);
		return convertView;
	}

	class TicketViewHolder {
		public TicketViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			eventTime = (TextView) view.findViewById(R.id.event_time);
			eventName = (TextView) view.findViewById(R.id.event_name);
			ticketNums = (TextView) view.findViewById(R.id.ticket_nums);
			ticketName = (TextView) view.findViewById(R.id.ticket_name);
			ticketTime   = (TextView) view.findViewById(R.id.ticket_time);
		}

		public ImageView icon;
		public TextView eventTime;
		public TextView eventName;
		public TextView ticketNums;
		public TextView ticketName;
		public TextView ticketTime;

	}
}
