/*
 * Binds JidiIndexItem rows into a line layout showing avatar, name, rank, score, time and a group
 * label. The group label's text colour comes from the item. Row views are recycled, and their
 * child views are cached in a ViewHolder kept in the view tag.
 */
package com.mivilia.qingshaojidi;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiQiuyuanListAdapter extends ListBaseAdapter {

	public JidiQiuyuanListAdapter(List<JidiIndexItem>  _list) {
		super(_list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder;
		// New rows are inflated and get a holder once; recycled rows take their holder back from
		// the tag, so findViewById runs only on inflation.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_qiuyuan_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder) convertView.getTag();
		}

		// getItem's result is cast, so the list given to the constructor must hold JidiIndexItem
		// objects.
		JidiIndexItem item = (JidiIndexItem) getItem(position);
		xutilsBitmap.downImg(holder.icon, item.touxiang, 0);
		holder.name.setText(item.name);
		holder.rank.setText(item.rank);
		holder.jifen.setText(item.score);
		holder.time.setText(item.shichang);
		holder.sex_btn.setText(item.group);
		// group_color is expected without the hash, e.g. "3a7bd5" becomes "#3a7bd5"; text that is
		// not a valid colour makes Color.parseColor throw IllegalArgumentException.
		holder.sex_btn.setTextColor(Color.parseColor("#" + item.group_color));
		return convertView;
	} 


	class ViewHolder{
		ImageView icon;
		TextView name,rank,jifen,time,sex_btn;
		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			name = (TextView) convertView.findViewById(R.id.name);
			rank = (TextView) convertView.findViewById(R.id.rank);
			jifen = (TextView) convertView.findViewById(R.id.jifen);
			time = (TextView) convertView.findViewById(R.id.time);
			sex_btn = (TextView) convertView.findViewById(R.id.sex_btn);
		}
	}
}
