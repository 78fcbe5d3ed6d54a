/*
 * Adapts a list of Ticket records to rows of the myticket_record_line layout, each showing a
 * source label, an add time, contact text and a ticket count. Each inflated row keeps a
 * RecordViewHolder in its tag, so its views are looked up only once.
 */
package ticket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class RecordListAdapter extends BaseAdapter {
	List<Ticket> items;
	LayoutInflater inflater;
	Activity activity;

	public RecordListAdapter(Activity activity, List<Ticket> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;

	}

	public int getCount() {
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	/**
	 * Items are not exposed through the adapter: getItem returns null and getItemId returns 0 for
	 * every position.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder viewHolder;
		// Only a fresh inflation creates and tags a holder; a recycled view reuses the holder
		// already stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myticket_record_line,
					null);
			viewHolder = new RecordViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecordViewHolder) convertView.getTag();
		}
		Ticket results = this.items.get(position);
		// Only "S" and "Y" set the label. For any other source, the label is cleared.
		if(results.source.equalsIgnoreCase("S")){
			viewHolder.source.setText(activity.getResources().getString(R.string.myticket_send));
		}else if(results.source.equalsIgnoreCase("Y")){
			viewHolder.source.setText(activity.getResources().getString(R.string.myticket_post));
		}else{
			viewHolder.source.setText("");
		}

		viewHolder.time.setText(results.userTicketAddTime);
		viewHolder.contact.setText(results.userTicketMore);
		// Appending an empty string turns the count into text, so setText does not treat the
		// number as a string resource id.
		viewHolder.num.setText(results.userTicketNums + "");
		return convertView;
	}

	class RecordViewHolder {

		public RecordViewHolder(View view) {
			source = (TextView) view.findViewById(R.id.source);
			time = (TextView) view.findViewById(R.id.time);
			contact = (TextView) view.findViewById(R.id.emailorphone);
			num = (TextView) view.findViewById(R.id.num);
		}

		TextView source;
		TextView time;
		TextView contact;
		TextView num;
	}
}
