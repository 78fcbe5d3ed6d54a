/*
 * Binds an array of per-round player rows to list lines with order, name, up to 18 colored score
 * cells, round score, total, a country icon and a focus star. The constructor loads the focus list
 * for sid and, when it is non-empty and rows exist, fills sortList with focused players first.
 * getItem reads sortList when it covers the position and the raw array otherwise. Tapping a star
 * toggles focus through Focus, re-sorts and redraws.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.game.scorelive.focus.Focus;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

public class ScoreLiveRoundAdapter extends BaseAdapter {
	LayoutInflater mInflater; // 动态布局映射
	Scorelive_Round[] r;
	int lun_num;
	int sid;
	/**
	 * Maps a row's color code (0 to 7) to a background resource; codes 0, 4 and 7 give a
	 * transparent background.
	 */
	int[] color = { android.R.color.transparent, R.color.d1, R.color.d2,
			R.color.d3, android.R.color.transparent, R.color.d5, R.color.d6,
			android.R.color.transparent };
	/**
	 * View ids of the 18 score cells in column order; ViewHolder.d is filled in this order.
	 */
	int[] id = { R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8,
			R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14,
			R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19, R.id.t20 };
	public List<String> focus_list;

	/**
	 * Same rows as r with focused ones first; stays empty until sort runs.
	 */
	List<Scorelive_Round> sortList = new ArrayList<Scorelive_Round>();

	/**
	 * 构造函数
	 */
	public ScoreLiveRoundAdapter(Activity context,
			Scorelive_Round[] r, int lun_num,int sid) {
		this.mInflater = LayoutInflater.from(context);
		this.r = r;
		this.lun_num = lun_num;
		this.focus_list =Focus.getFocusList(context, sid);
		this.sid = sid;
		if (focus_list.size() != 0&&r!=null) {
			sort();
		}
	}

	@Override
	public int getCount() {
		if (r!=null) {
			return r.length;
		}
		return 0;
	}

	@Override
	public Scorelive_Round getItem(int position) {
		// sortList holds either nothing or every row of r, so the sorted order is used once sort
		// has run.
		if (position < sortList.size()) {
			return sortList.get(position);
		}
		return r[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the uid of the row getItem returns.
		return getItem(position).uid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// 获得容器
			convertView = mInflater.inflate(
					R.layout.scorelive_detail_round_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Scorelive_Round index = getItem(position);
		holder.order.setText(index.order);
		holder.username.setText(index.usernmae);
		for (int i = 0; i < holder.d.length; i++) {
			// Cells past the row's score array show a dash in black on a transparent background.
			if (i < index.score.length) {
				holder.d[i].setText(index.score[i]);
				holder.d[i].setBackgroundResource(color[index.color[i]]);
				// Codes 0 and 4 get black text and any other code white; e.g. code 2 gives white
				// text on R.color.d2.
				if (index.color[i]== 0 || index.color[i]== 4) {
					holder.d[i].setTextColor(Color.BLACK);
				} else {
					holder.d[i].setTextColor(Color.WHITE);
				}
			}else{
				holder.d[i].setText("-");
				holder.d[i].setBackgroundResource(color[0]);
				holder.d[i].setTextColor(Color.BLACK);
			}
			// Code 1 overrides the above with a fixed parsed text color on a transparent
			// background.
			if (index.color[i] == 1){
				holder.d[i].setTextColor(Color.parseColor("#0463e2"));
				holder.d[i].setBackgroundResource(color[0]);
			}
		}
		holder.lun.setText(index.lun_score);
		holder.total.setText(index.total);
		if (index.jiadong==1) {
			holder.order.setText("WIN");
		}
		xutilsBitmap.downImg(holder.country_ico, index.country_icoUrl,R.drawable.country_ico);
		// With a single round the round-score column is hidden.
		if (lun_num == 1) {
			holder.lun.setVisibility(View.GONE);
		}
		if (Focus.isFocused(focus_list, index.uid)) {
			holder.start.setImageResource(R.drawable.start_se);
		} else {
			holder.start.setImageResource(R.drawable.start);
		}
		// The star carries the row's uid in its tag so the listener knows which player was tapped;
		// uid 0 cannot be focused.
		holder.start.setTag(index.uid);
		holder.start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int startId = Integer.parseInt(v.getTag().toString());
				if (startId==0) {
					mToast.show(v.getContext(), R.string.can_not_focus);
				}else {
					focus_list = Focus.changeFocus(v.getContext(),sid,startId);
					sort();
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView[] d = new TextView[id.length];;
		TextView order;
		TextView username;
		TextView lun;
		TextView total;
		ImageView country_ico;
		ImageView start;

		public ViewHolder(View convertView) {
			order = (TextView) convertView.findViewById(R.id.t1);
			username = (TextView) convertView.findViewById(R.id.t2);
			for (int i = 0; i < d.length; i++) {
				d[i] = (TextView) convertView.findViewById(id[i]);
			}
			lun = (TextView) convertView.findViewById(R.id.t21);
			total = (TextView) convertView.findViewById(R.id.t22);
			country_ico = (ImageView) convertView.findViewById(R.id.country_ico);
			start = (ImageView) convertView.findViewById(R.id.start);
		}
	}

	public void sort() {
		sortList.clear();
		// 已关注的排在前面
		int tmp = 0;
		// Focused rows are inserted at tmp, the count placed so far, keeping their order; e.g.
		// uids 5,7,9 with 5 and 9 focused give 5,9,7.
		for (int i = 0; i < r.length; i++) {
			Scorelive_Round point = r[i];
			boolean isFocused = Focus.isFocused(focus_list, point.uid);
			if (isFocused) {
				sortList.add(tmp, point);
				tmp += 1;
			} else {
				sortList.add(point);
			}
		}
	}

}
