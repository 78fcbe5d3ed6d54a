/*
 * Turns UserCenter event log entries into rows showing the date, the event logo, the event name, a
 * combined score cell and the rank. Row views are recycled through a ViewHolder kept in the view's
 * tag, and every bind rewrites all five views.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UsercenterEventLogListAdapter extends ListBaseAdapter {

	public UsercenterEventLogListAdapter(List<UserCenter> mDataList) {
		super(mDataList);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A new row is inflated only when no recycled view is offered; otherwise the holder stored
		// in the tag is reused.
		if (convertView == null) {

			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_event_log_list_line, null);

			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		UserCenter usercenter = (UserCenter) getItem(position);
		
	    holder.tv_saishijilu_date1.setText(usercenter.dateline);
	    // The logo is fetched into this row's ImageView on every bind, recycled rows included.
	    xutilsBitmap.downImg(holder.iv_saishijilu_event_logo1,usercenter.event_logo, 0);
	    holder.tv_saishijilu_event_name1.setText(usercenter.event_name);
	    // Two values on two lines: for example zong_score "72" and to_par "E" show as 72 above E.
	    // A null field prints as the text "null".
	    holder.tv_saishijilu_total1.setText(usercenter.zong_score+"\n"+usercenter.to_par);
	    holder.tv_saishijilu_rank1.setText(usercenter.rank);
	
		return convertView;
	}
	
	/**
	 * Holds the five views looked up once for each inflated row, so binding skips findViewById.
	 */
	class ViewHolder {
		
		TextView    tv_saishijilu_date1;
		ImageView   iv_saishijilu_event_logo1;
		TextView    tv_saishijilu_event_name1;
		TextView    tv_saishijilu_total1;
		TextView    tv_saishijilu_rank1;
		public ViewHolder(View convertView) {
			tv_saishijilu_date1 = (TextView) convertView.findViewById(R.id.tv_saishijilu_date1);
			iv_saishijilu_event_logo1 = (ImageView) convertView.findViewById(R.id.iv_saishijilu_event_logo1);
			tv_saishijilu_event_name1 = (TextView) convertView.findViewById(R.id.tv_saishijilu_event_name1);
			tv_saishijilu_total1 = (TextView) convertView.findViewById(R.id.tv_saishijilu_total1);
			tv_saishijilu_rank1 = (TextView) convertView.findViewById(R.id.tv_saishijilu_rank1);
 
		}
	}

}
