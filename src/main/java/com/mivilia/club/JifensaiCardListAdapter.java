/*
 * Binds each JifensaiItem to a list row and caches the row's views in a holder stored as the view
 * tag. Styling is decided in three passes. The first pass uses is_show_youxiao. The second is an
 * override for the "dezu" type. The third hides the gray marker for groups D and E. Each later
 * pass can undo part of an earlier one.
 */
package com.mivilia.club;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

public class JifensaiCardListAdapter extends ListBaseAdapter {
	/**
	 * obj goes to ListBaseAdapter as the data source; type is kept for getView, where only "dezu"
	 * changes the styling.
	 */
	public JifensaiCardListAdapter(Object obj,String type) {
		super(obj);
		this.type = type;
	}
	/**
	 * One holder is built for each inflated row, so reused rows skip the findViewById lookups.
	 */
	public class ViewHolder {
		ImageView icon,youxiao,youxiao_red,youxiao_gray;TextView event_name,event_time,event_score_total,rank_num,rank_score,field_name;
		public ViewHolder(View view){
			icon = (ImageView) view.findViewById(R.id.icon);
			youxiao = (ImageView) view.findViewById(R.id.youxiao);
			event_name = (TextView) view.findViewById(R.id.event_name);
			event_time = (TextView) view.findViewById(R.id.event_time);
			event_score_total = (TextView) view.findViewById(R.id.event_score_total);
			rank_num = (TextView) view.findViewById(R.id.rank_num);
			rank_score = (TextView) view.findViewById(R.id.rank_score);
			field_name = (TextView) view.findViewById(R.id.field_name);
			youxiao_gray = (ImageView) view.findViewById(R.id.youxiao_gray);
			youxiao_red = (ImageView) view.findViewById(R.id.youxiao_red);
		}
	}
	boolean is_show_del;
	String type;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and tagged with its holder only when there is no recycled view to
		// reuse.
		if(convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jifensaicard_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		JifensaiItem get = (JifensaiItem) getItem(position);
		// The event logo is loaded into the icon, with R.drawable.loads as the placeholder.
		xutilsBitmap.downImg(holder.icon, get.event_logo, R.drawable.loads);
		// The group is appended after two tab characters on the same line as the event name.
		holder.event_name.setText(get.event_name + "\t\t" +get.group);
		holder.event_time.setText(get.event_time);
		holder.event_score_total.setText("成绩：" + get.event_score_total);
		holder.rank_num.setText("名次：" + get.rank_num);
		holder.rank_score.setText("积分：" + get.rank_score);
		holder.field_name.setText(get.field_name);


		// "Y" in any case gives the red marker and black text; any other value, including the
		// parsers' "" default, gives the gray marker and #b9b8b8 text. Both branches set every
		// visibility and colour, so a recycled row carries nothing over from its previous item.
		if(get.is_show_youxiao.equalsIgnoreCase("Y")){
			holder.youxiao_red.setVisibility(View.VISIBLE);
			holder.youxiao_gray.setVisibility(View.GONE);

			holder.event_name.setTextColor(Color.BLACK);
			holder.event_time.setTextColor(Color.BLACK);
			holder.event_score_total.setTextColor(Color.BLACK);
			holder.rank_num.setTextColor(Color.BLACK);
			holder.rank_score.setTextColor(Color.BLACK);
			holder.field_name.setTextColor(Color.BLACK);
		} else {
			holder.youxiao_red.setVisibility(View.GONE);
			holder.youxiao_gray.setVisibility(View.VISIBLE);

			holder.event_name.setTextColor(Color.parseColor("#b9b8b8"));
			holder.event_time.setTextColor(Color.parseColor("#b9b8b8"));
			holder.event_score_total.setTextColor(Color.parseColor("#b9b8b8"));
			holder.rank_num.setTextColor(Color.parseColor("#b9b8b8"));
			holder.rank_score.setTextColor(Color.parseColor("#b9b8b8"));
			holder.field_name.setTextColor(Color.parseColor("#b9b8b8"));
		}

		// For "dezu" both markers are hidden and all text turns black, whatever is_show_youxiao
		// says.
		if(type.equalsIgnoreCase("dezu")){
			holder.youxiao_red.setVisibility(View.GONE);
			holder.youxiao_gray.setVisibility(View.GONE);

			holder.event_name.setTextColor(Color.BLACK);
			holder.event_time.setTextColor(Color.BLACK);
			holder.event_score_total.setTextColor(Color.BLACK);
			holder.rank_num.setTextColor(Color.BLACK);
			holder.rank_score.setTextColor(Color.BLACK);
			holder.field_name.setTextColor(Color.BLACK);
		}

		// Applied last, this hides only the gray marker: a "D组" row with "N" shows no marker but
		// keeps grey text, and a "Y" row still shows red.
		if(get.group.equalsIgnoreCase("D组") || get.group.equalsIgnoreCase("E组")){
			holder.youxiao_gray.setVisibility(View.GONE);
		}
		return convertView;
	}
}
