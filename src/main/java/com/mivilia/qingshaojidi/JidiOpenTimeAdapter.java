/*
 * Shows opening times as a list: each Jidi_line row puts week_name and time into a
 * jidi_opentime_list_line view. Inflated rows keep their ViewHolder in the view tag, so recycled
 * rows skip the lookups.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class JidiOpenTimeAdapter extends ListBaseAdapter{
	public JidiOpenTimeAdapter(List<Jidi_line> list) {
		super(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		ViewHolder h = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(p.getContext()).inflate(R.layout.jidi_opentime_list_line, null);
			h = new ViewHolder(convertView);
			convertView.setTag(h);
		} else h = (ViewHolder) convertView.getTag();
		Jidi_line temp = (Jidi_line) getItem(position);
		// Rows are recycled, so both texts are set on every bind to replace the old row's values.
		h.opentime.setText(temp.week_name);
		Log.e("temp.week_name", temp.week_name);
		h.time.setText(temp.time);
		return convertView;
	}
	class ViewHolder{
		TextView opentime,time;
		public ViewHolder(View view) {
				this.opentime = (TextView)view.findViewById(R.id.opentime);
				this.time = (TextView)view.findViewById(R.id.time);
		}
	}
	
}
