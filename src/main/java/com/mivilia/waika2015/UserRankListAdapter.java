/*
 * Binds UserRankItem rows for the rank list. Each row shows date, group size, stroke count and the
 * dong_pic image, and sets its separator lines by position. A tap opens
 * HistoryDetailActivityNew_waika with the row's group_id as an integer "id" extra.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.card.HistoryDetailActivityNew_waika;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UserRankListAdapter extends ListBaseAdapter {

	public UserRankListAdapter(List<UserRankItem> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.user_rank_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Separator lines are set on every bind, so recycled views show the lines of their
		// current position.
		if (position == 0) {
			convertView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.top_line_two).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.top_line).setVisibility(View.GONE);
			convertView.findViewById(R.id.top_line_two).setVisibility(View.VISIBLE);
		}
		// For every row but the last, this branch also hides top_line and shows top_line_two,
		// overriding the position-0 result. So top_line shows only when the list has a single row,
		// and bottom_line only on the last row. INVISIBLE keeps the line's space in other rows.
		if (position == getCount() - 1) {
			convertView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
		}else{
			convertView.findViewById(R.id.top_line).setVisibility(View.GONE);
			convertView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
			convertView.findViewById(R.id.top_line_two).setVisibility(View.VISIBLE);
		}
		final UserRankItem temp =(UserRankItem)getItem(position);
		
		holder.time.setText(temp.dateline);
		holder.totalnum.setText("同场人数:" + temp.group_num);
		holder.ganshu.setText("杆数:" + temp.total_score);
		
		xutilsBitmap.downImg(holder.icon, temp.dong_pic, R.drawable.loads);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(parent.getContext(),
						HistoryDetailActivityNew_waika.class);
				// group_id must be a decimal integer string; Integer.valueOf throws
				// NumberFormatException on anything else, including the empty string the parser
				// uses for a missing key.
				intent.putExtra("id", Integer.valueOf(temp.group_id));
				parent.getContext().startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Holds the text and image views found once at inflation; the separator lines are looked up
	 * again on each bind instead.
	 */
	class ViewHolder {
		TextView time;
		TextView totalnum;
		TextView ganshu;
		ImageView icon;

		public ViewHolder(View tvTime) {
			time = (TextView) tvTime.findViewById(R.id.time);
			totalnum = (TextView) tvTime.findViewById(R.id.totalnum);
			ganshu = (TextView) tvTime.findViewById(R.id.ganshu);
			icon = (ImageView) tvTime.findViewById(R.id.icon);
		}
	}

}
