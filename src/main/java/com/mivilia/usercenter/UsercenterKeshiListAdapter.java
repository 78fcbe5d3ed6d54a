/*
 * Turns JiFen entries into rows showing jifen_mingxi_name, jifen_mingxi_content, time_ri,
 * time_nianyue and jifen_mingxi_duration. Row views are recycled through a ViewHolder stored in
 * the view's tag.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.zuji.JiFen;

import java.util.List;

public class UsercenterKeshiListAdapter extends ListBaseAdapter {
	boolean is_lianxichang;
	public UsercenterKeshiListAdapter(List<JiFen> data, boolean  is_lianxichang) {
		super(data);
		this.is_lianxichang = is_lianxichang;
	}
	String name;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		 
		// A new row is inflated and tagged only when there is no recycled view; otherwise the
		// cached holder is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_keshi_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
			holder = (ViewHolder) convertView.getTag();

        JiFen jifen = (JiFen) getItem(position);

        // Every bind rewrites all five texts, so a recycled row shows nothing from its previous
        // item.
        holder.name.setText(jifen.jifen_mingxi_name);
        holder.content.setText(jifen.jifen_mingxi_content);
        holder.time_ri.setText(jifen.time_ri);
        holder.time_nianyue.setText(jifen.time_nianyue);
        holder.jifen_mingxi_duration.setText(jifen.jifen_mingxi_duration);
		return convertView;
	}
	
	/**
	 * Caches the views with ids tv_name, tv_content, day, year_month and jifen_mingxi_duration
	 * once per inflated row.
	 */
	class ViewHolder {
		TextView name,content,time_ri,time_nianyue,jifen_mingxi_duration;
		
		public ViewHolder(View convertView) {
			name = (TextView) convertView.findViewById(R.id.tv_name);
			content = (TextView) convertView.findViewById(R.id.tv_content);
			time_ri = (TextView) convertView.findViewById(R.id.day);
			time_nianyue = (TextView) convertView.findViewById(R.id.year_month);
			jifen_mingxi_duration = (TextView) convertView.findViewById(R.id.jifen_mingxi_duration);
		}
	}
	 
}
