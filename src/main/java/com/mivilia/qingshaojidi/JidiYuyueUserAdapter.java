/*
 * Binds one Jidi entry per row: the avatar is loaded through xutilsBitmap with null_loads as
 * placeholder, then realname, uid and time are shown as text.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiYuyueUserAdapter extends ListBaseAdapter {
	public JidiYuyueUserAdapter(List<Jidi> list) {
		super(list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row keeps its ViewHolder in the view's tag, so only new rows are inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_yuyueuser_list_line,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Jidi temp = (Jidi) getItem(position);
		
		xutilsBitmap.downImg(holder.icon, temp.touxiang,R.drawable.null_loads);
		// The name view shows realname, not name.
		holder.name.setText(temp.realname);
		holder.uid.setText(temp.uid);
		holder.time.setText(temp.time);
		
		return convertView;
	}
	class ViewHolder {
		RoundImageView icon;
		TextView name;
		TextView uid;
		TextView time;
		public ViewHolder(View v) {
			icon = (RoundImageView) v.findViewById(R.id.icon);
			name = (TextView) v.findViewById(R.id.name);
			uid = (TextView) v.findViewById(R.id.uid);
			time = (TextView) v.findViewById(R.id.time);
		}
	}
}
