/*
 * A list adapter that renders Score rows into five text columns: rank, user name, today's score,
 * promotion status and total score. Rows are recycled through a ViewHolder stored in each view's
 * tag. The first row is drawn in the mathcenter_text color and the rest in black. A non-empty
 * params hides the today's-score column.
 */
package com.mivilia.math;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.vo.Score;

import java.util.List;

public class MathcenterShuAdapter extends BaseAdapter {

	LayoutInflater mInflater;
	List<Score> list;
	Context context;
	private static final String TAG = "MathcenterShuAdapter";
	String params;

	public MathcenterShuAdapter(Context context, List<Score> list, String params) {
		Log.e(TAG, "MathcenterShuAdapter: " + MathcenterShuAdapter.this.getClass().getName());
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.params = params;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public static int ORIENTATION;

	public static final int PORTRAIT = 0;
	public static final int LANDSCAPE = 1;

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered. Otherwise, the cached
		// holder avoids repeated findViewById calls.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mathcenter_list_line1, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Score score = list.get(position);
		holder.order.setText(score.order);
		holder.name.setText(score.username);
		holder.today_score.setText(score.today_score);
		holder.state.setText(score.score_status);
		holder.total_score.setText(score.total_score);
		int color;
		// The color is set on every bind because a recycled view may still carry the first row's
		// color.
		if (position == 0) {
			color = R.color.mathcenter_text;
		} else {
			color = R.color.black;
		}
		holder.order.setTextColor(context.getResources().getColor(color));
		holder.name.setTextColor(context.getResources().getColor(color));
		holder.today_score.setTextColor(context.getResources().getColor(color));
		holder.state.setTextColor(context.getResources().getColor(color));
		holder.total_score.setTextColor(context.getResources().getColor(color));

		// params is fixed for the adapter's life, so every row makes the same choice here.
		if (!tool.isStrEmpty(params)) {
			holder.today_score.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Maps the layout's t1 to t5 views to rank, name, today's score, status and total, in that
	 * order.
	 */
	class ViewHolder {
		TextView order;// 排名
		TextView name;// 姓名
		TextView today_score;// 今日成绩
		TextView state;// 晋级情况
		TextView total_score;

		public ViewHolder(View view) {
			order = (TextView) view.findViewById(R.id.t1);
			name = (TextView) view.findViewById(R.id.t2);
			today_score = (TextView) view.findViewById(R.id.t3);
			state = (TextView) view.findViewById(R.id.t4);
			total_score = (TextView) view.findViewById(R.id.t5);
		}
	}
}
