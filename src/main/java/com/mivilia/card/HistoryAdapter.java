/*
 * Binds score records to rows of the v2history_line layout. The adapter holds the list reference
 * it was given, not a copy, so the activity's changes to that list show after a refresh. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag.
 */
package com.mivilia.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Score_list;

import java.util.List;

public class HistoryAdapter extends BaseAdapter{
	List<Score_list> list;
	Activity activity;
	LayoutInflater mInflater;
	 class ViewHolder{
		 TextView name,total_score,addtime, mingci, field_name;
		ImageView icon;
		public ViewHolder(View baseView) {
			name   = (TextView) baseView.findViewById(R.id.name);
			field_name   = (TextView) baseView.findViewById(R.id.field_name);
			addtime   = (TextView) baseView.findViewById(R.id.addtime);
			icon   = (ImageView) baseView.findViewById(R.id.icon);
			total_score   = (TextView) baseView.findViewById(R.id.total_score);
			mingci   = (TextView) baseView.findViewById(R.id.mingci);
		}
	}

	public HistoryAdapter (List<Score_list> list , Activity activity) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.v2history_line, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		// This view is looked up on every bind instead of being cached in the holder; only
		// position 0 shows it, and recycled rows must hide it again.
		View  first_line_top = convertView.findViewById(R.id.first_line_top);
		if (position == 0) {
			first_line_top.setVisibility(View.VISIBLE);
		}else {
			first_line_top.setVisibility(View.GONE);
		}
		Score_list list = this.list.get(position);
		vh.name.setText(list.realname);
		// Records with an empty event id or an id of "0" show field_name; all others show
		// sais_name.
		if (TextUtils.isEmpty(list.event_id) || list.event_id.equalsIgnoreCase("0")) {
			vh.field_name.setText(list.field_name);
		}else {
			vh.field_name.setText(list.sais_name);
		}
		vh.total_score.setText("总成绩:" + list.total_score);
		// The rank line is hidden when rank_num is empty, because a recycled row could still be
		// showing another record's rank.
		if (!tool.isStrEmpty(list.rank_num)) {
			vh.mingci.setVisibility(View.VISIBLE);
			vh.mingci.setText("排名:" + list.rank_num);
		}else {
			vh.mingci.setVisibility(View.GONE);
		}
		vh.addtime.setText(list.addtime);
		xutilsBitmap.downImg(vh.icon, list.uploadimg_smallUrl, R.drawable.loads);
		return convertView;
	}

}
