/*
 * Adapter that draws each User_ticket_list as one myticket_record_line row and reuses rows through
 * a ViewHolder kept in the view tag. The source code picks the label, case-insensitively: S gives
 * myticket_send and Y gives myticket_post. Time, contact and count are copied as text.
 */
package com.lornenex.myticket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class MyTicketRecordAdapter extends BaseAdapter {

	List<User_ticket_list> list;
	LayoutInflater mInflater;
	Activity activity;

	public MyTicketRecordAdapter(Activity activity, List<User_ticket_list> list) {
		super();
		this.list = list;
		this.mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values, so callers must read list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// New rows are inflated and looked up once. Recycled rows take their holder from the tag.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.myticket_record_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		User_ticket_list temp = list.get(position);
		// Any other source leaves the label as it was on this recycled view.
		if(temp.source.equalsIgnoreCase("S")){
			mViewHolder.source.setText(activity.getResources().getString(R.string.myticket_send));
		}
		else if(temp.source.equalsIgnoreCase("Y")){
			mViewHolder.source.setText(activity.getResources().getString(R.string.myticket_post));
		}
		mViewHolder.time.setText(temp.user_ticket_addtime);
		mViewHolder.emailorphone.setText(temp.user_ticket_more);
		// Adding an empty string turns the int into text, since setText(int) would read it as a
		// resource id.
		mViewHolder.num.setText(temp.user_ticket_nums + "");
		return convertView;
	}

	class ViewHolder {
		TextView source, time, emailorphone, num;

		public ViewHolder(View convertView) {
			super();

			source = (TextView) convertView.findViewById(R.id.source);
			time = (TextView) convertView.findViewById(R.id.time);
			emailorphone = (TextView) convertView.findViewById(R.id.emailorphone);
			num = (TextView) convertView.findViewById(R.id.num);

		}

	}
}
