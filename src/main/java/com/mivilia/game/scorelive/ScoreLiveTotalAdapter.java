/*
 * Binds overall-leaderboard rows to list lines with rank, name, thru, to-par, total, up to eight
 * round scores, a country icon and a focus star. It keeps the raw list plus sortList with focused
 * players first, and getItem prefers sortList once it has been filled. Star taps toggle focus
 * through Focus, re-sort and redraw; the activity also replaces focus_list and calls sort on
 * resume.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.text.TextUtils;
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

public class ScoreLiveTotalAdapter extends BaseAdapter {
	LayoutInflater mInflater; // 动态布局映射
	List<Scorelive_Total> list;
	int sid;
	int lun_num;
	/**
	 * Public so the owning activity can replace it before calling sort.
	 */
	public List<String> focus_list;

	/**
	 * Empty until sort runs, then the same rows as list with focused ones first.
	 */
	List<Scorelive_Total> sortList = new ArrayList<Scorelive_Total>();

	public ScoreLiveTotalAdapter(Activity context, List<Scorelive_Total> list, int lun_num, int sid) {
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
		this.lun_num = lun_num;
		this.focus_list = Focus.getFocusList(context, sid);
		this.sid = sid;
		if (focus_list.size() != 0 && list != null) {
			sort();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Scorelive_Total getItem(int position) {
		// Positions beyond sortList, which is empty before any sort, read the unsorted list.
		if (position < sortList.size()) {
			return sortList.get(position);
		}
		return list.get(position);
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
			convertView = mInflater.inflate(R.layout.scorelive_detail_total_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Scorelive_Total index = getItem(position);
		List<String> rs = new ArrayList<String>();
		// Collects the first lun_num round scores, skipping empty ones, so later rounds shift
		// left; e.g. lun_num 3 with r1 "70", r2 empty and r3 "68" gives ["70", "68"].
		for (int i = 0; i < lun_num; i++) {

			if (i == 0 && !TextUtils.isEmpty(index.r1)) {
				rs.add(index.r1);
			} else if (i == 1 && !TextUtils.isEmpty(index.r2)) {
				rs.add(index.r2);
			} else if (i == 2 && !TextUtils.isEmpty(index.r3)) {
				rs.add(index.r3);
			} else if (i == 3 && !TextUtils.isEmpty(index.r4)) {
				rs.add(index.r4);
			} else if (i == 4 && !TextUtils.isEmpty(index.r5)) {
				rs.add(index.r5);
			} else if (i == 5 && !TextUtils.isEmpty(index.r6)) {
				rs.add(index.r6);
			} else if (i == 6 && !TextUtils.isEmpty(index.r7)) {
				rs.add(index.r7);
			} else if (i == 7 && !TextUtils.isEmpty(index.r8)) {
				rs.add(index.r8);
			}
		}
		holder.tv_rank.setText(index.order);
		holder.tv_name.setText(index.username);
		holder.tv_thru.setText(index.score_status);
		holder.tv_to_par.setText(index.pars);
		holder.tv_total.setText(index.total_score);

		for (int i = 0; i < holder.views.length; i++) {
			// The first rs.size() round cells show the collected scores and the rest are hidden;
			// in the example above cells 1 and 2 show 70 and 68 and cells 3 to 8 are gone.
			if ((i + 1) > rs.size() || i >= holder.views.length) {
				holder.views[i].setVisibility(View.GONE);
			} else {
				holder.views[i].setVisibility(View.VISIBLE);
				holder.views[i].setText(rs.get(i));
			}
		}

		// jiadong 1 replaces the rank with WIN.
		if (index.jiadong == 1) {
			holder.tv_rank.setText("WIN");
		}
		xutilsBitmap.downImg(holder.country_ico, index.country_icoUrl, R.drawable.country_ico);
		if (Focus.isFocused(focus_list, index.uid)) {
			holder.start.setImageResource(R.drawable.start_se);
		} else {
			holder.start.setImageResource(R.drawable.start);
		}
		// The uid tag lets the click handler find the player; parsing it back gives the int id
		// Focus.changeFocus takes.
		holder.start.setTag(index.uid);
		holder.start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int startId = Integer.parseInt(v.getTag().toString());
				// uid 0 cannot be focused; otherwise focus_list becomes the list Focus.changeFocus
				// returns and the rows are re-sorted and redrawn.
				if (startId == 0) {
					mToast.show(v.getContext(), R.string.can_not_focus);
				} else {
					focus_list = Focus.changeFocus(v.getContext(), sid, startId);
					sort();
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView[] views = new TextView[8];
		TextView tv_rank;
		TextView tv_name;
		TextView tv_thru;
		TextView tv_to_par;
		TextView tv_total;
		ImageView country_ico;
		ImageView start;

		public ViewHolder(View convertView) {
			tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
			tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			tv_thru = (TextView) convertView.findViewById(R.id.tv_thru);
			tv_to_par = (TextView) convertView.findViewById(R.id.tv_to_par);
			tv_total = (TextView) convertView.findViewById(R.id.tv_total);
			country_ico = (ImageView) convertView.findViewById(R.id.country_ico);
			start = (ImageView) convertView.findViewById(R.id.start);
			views[0] = (TextView) convertView.findViewById(R.id.tv_r1);
			views[1] = (TextView) convertView.findViewById(R.id.tv_r2);
			views[2] = (TextView) convertView.findViewById(R.id.tv_r3);
			views[3] = (TextView) convertView.findViewById(R.id.tv_r4);
			views[4] = (TextView) convertView.findViewById(R.id.tv_r5);
			views[5] = (TextView) convertView.findViewById(R.id.tv_r6);
			views[6] = (TextView) convertView.findViewById(R.id.tv_r7);
			views[7] = (TextView) convertView.findViewById(R.id.tv_r8);
		}
	}

	public void sort() {
		sortList.clear();
		// 已关注的排在前面
		int tmp = 0;
		// Focused rows are inserted at tmp, the number of focused rows placed so far, so they keep
		// their input order ahead of the rest; e.g. uids 5,7,9 with 9 and 5 focused give 5,9,7.
		for (int i = 0; i < list.size(); i++) {
			Scorelive_Total point = list.get(i);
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
