/*
 * Binds a list of RankLine rows to ListView rows, reusing each inflated row through a ViewHolder
 * kept in its tag. Each row first shows the zanzhu_ico image, the jidi_short_name text, or an
 * empty slot. It then shows the rank order, the absolute rank change with an arrow chosen by its
 * sign, the name coloured by user_status_color, the scores and the event count. setList swaps the
 * data, and show hides the change row.
 */
package com.mivilia.qingshaonian;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class RankAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<RankLine> list;
	boolean show;

	public RankAdapter(Activity activity,List<RankLine> list,boolean show) {
		super();
		this.list = list;
		this.show = show;
		mInflater = LayoutInflater.from(activity);
	}

	/**
	 * notifyDataSetChanged makes the ListView query getCount again and rebind the visible rows; a
	 * null list shows no rows.
	 */
	public void setList(List<RankLine> list) {
		this.list = list;
		notifyDataSetChanged();
	};

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Rows cannot be fetched through the adapter; callers must read the list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.qingshaonian_rank_line,null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		RankLine temp = list.get(position);

		// The image wins: a row that has both zanzhu_ico and jidi_short_name shows only the image.
		if (!TextUtils.isEmpty(temp.zanzhu_ico)) {
			mViewHolder.qianyueqiuhui.setVisibility(View.VISIBLE);
			mViewHolder.qianyueqiuhui_name.setVisibility(View.GONE);
			xutilsBitmap.downImg(mViewHolder.qianyueqiuhui, temp.zanzhu_ico, 0);

		} else if (!TextUtils.isEmpty(temp.jidi_short_name)) {

			mViewHolder.qianyueqiuhui.setVisibility(View.GONE);
			mViewHolder.qianyueqiuhui_name.setVisibility(View.VISIBLE);
			mViewHolder.qianyueqiuhui_name.setText(temp.jidi_short_name);
			mViewHolder.qianyueqiuhui_name.setTextColor(Color.rgb(13, 90, 145));

		} else {

			// INVISIBLE keeps the image's space in the layout, while GONE collapses the text view.
			mViewHolder.qianyueqiuhui.setVisibility(View.INVISIBLE);
			mViewHolder.qianyueqiuhui_name.setVisibility(View.GONE);
		}

		mViewHolder.rank.setText(temp.rank_order);
		// rank_change must parse as an integer. For example, "-3" shows 3 with jiantou3, "0" shows
		// 0 with jiantou1, and "2" shows 2 with jiantou2.
		mViewHolder.qushi.setText(""+ Math.abs(Integer.parseInt(temp.rank_change)));
		if (Integer.parseInt(temp.rank_change) == 0) {

			mViewHolder.jiantou.setImageResource(R.drawable.jiantou1);

		} else if (Integer.parseInt(temp.rank_change) > 0) {

			mViewHolder.jiantou.setImageResource(R.drawable.jiantou2);

		} else {
			mViewHolder.jiantou.setImageResource(R.drawable.jiantou3);

		}

		mViewHolder.realname.setText(temp.realname);

		mViewHolder.pingjun.setText(temp.rank_score);

		mViewHolder.total.setText(temp.rank_total_score);
		mViewHolder.event_num.setText(temp.event_num);

		// Only "0", compared without case, gives blue #3178c2; any other value, including the
		// empty string that JsonGetRank uses as a default, gives black.
		if (temp.user_status_color.equalsIgnoreCase("0")) {
			mViewHolder.realname.setTextColor(Color.parseColor("#3178c2"));
		} else {
			mViewHolder.realname.setTextColor(Color.parseColor("#000000"));
		}

		// The change row is hidden when show is true and visible otherwise, and each bind resets
		// it for recycled rows.
		if (show) {
			mViewHolder.tableRow1_bianhua.setVisibility(View.GONE);
		} else {
			mViewHolder.tableRow1_bianhua.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView rank, qushi, realname, pingjun, total, event_num;
		ImageView jiantou;
		View tableRow1_bianhua;
		ImageView qianyueqiuhui;
		TextView qianyueqiuhui_name;

		public ViewHolder(View convertView) {
			super();

			rank = (TextView) convertView.findViewById(R.id.rank);
			qushi = (TextView) convertView.findViewById(R.id.qushi);
			realname = (TextView) convertView.findViewById(R.id.realname);
			pingjun = (TextView) convertView.findViewById(R.id.pingjun);
			total = (TextView) convertView.findViewById(R.id.total);
			event_num = (TextView) convertView.findViewById(R.id.event_num);
			jiantou = (ImageView) convertView.findViewById(R.id.jiantou);
			// The arrow is made visible once per inflated row; binding only changes its image and
			// never hides it.
			jiantou.setVisibility(View.VISIBLE);
			tableRow1_bianhua = convertView.findViewById(R.id.tableRow1_bianhua);
			qianyueqiuhui = (ImageView) convertView.findViewById(R.id.qianyueqiuhui);
			qianyueqiuhui_name = (TextView) convertView.findViewById(R.id.qianyueqiuhui_name);
		}
	}

}
