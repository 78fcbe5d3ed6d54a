/*
 * Turns each Event into a list row that the event list screen displays. A row shows a coloured
 * status badge, the logo loaded through xutilsBitmap, the name, the content text, the club or else
 * the city, and a row of authority names. Rows are recycled through a ViewHolder kept in the
 * view's tag. addNewsItem appends to the list given to the constructor; the caller then calls
 * notifyDataSetChanged.
 */
package com.mivilia.text;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;

import java.util.List;

public class LijingMathcenterListAdapter extends ListBaseAdapter {
	private static final String TAG = "LijingMathcenterListAda";
	List<Event> list;
	Activity activity;
	public LijingMathcenterListAdapter(List<Event> list, Activity activity) {
		super(list);
		this.list = list;
		this.activity = activity;
	}
	/**
	 * Does not notify the view itself; the caller must call notifyDataSetChanged after appending.
	 */
	public void addNewsItem(Event news) {
		list.add(news);
	}

	/**
	 * Looks up each row's child views once when the row is inflated, so recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {
		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			audio = (View) convertView.findViewById(R.id.audio);
			video = (View) convertView.findViewById(R.id.video);
			living = (View) convertView.findViewById(R.id.living);
			title = (TextView) convertView.findViewById(R.id.title);
			city = (TextView) convertView.findViewById(R.id.city);
			time = (TextView) convertView.findViewById(R.id.time);
			frame = (LinearLayout) convertView.findViewById(R.id.frame);
			club_name = (TextView) convertView.findViewById(R.id.club_name);
			status = (TextView) convertView.findViewById(R.id.status);
		}

		ImageView icon;
		View audio;
		View video;
		View living;
		TextView title;
		TextView city;
		TextView time;
		LinearLayout frame;
		TextView club_name;
		TextView status;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is nothing to recycle; otherwise the holder comes
		// from the recycled view's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.lijing_mathcenter_list_line_new, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Event temp = (Event) getItem(position);
		// 赛事状态event_status：0-未开赛,1-进行中,2-已结束,3-即将开始
		holder.status.setVisibility(View.VISIBLE);
		// The badge was just made visible again because a recycled row may have hidden it. Only
		// the codes "0" to "3" (case ignored) pick a label, background and colour; anything else
		// hides it again.
		if (temp.event_status.equalsIgnoreCase("0")) {
			holder.status.setText(activity.getResources().getString(R.string.weikaisai));// 未开赛
			holder.status.setBackgroundResource(R.drawable.weikaisai);
			holder.status.setTextColor(Color.parseColor("#01628c"));
		}else if (temp.event_status.equalsIgnoreCase("1")) {
			holder.status.setText(activity.getResources().getString(R.string.jinxingzhong));// jinxingzhong
			holder.status.setBackgroundResource(R.drawable.jinxingzhong);
			holder.status.setTextColor(Color.parseColor("#c53333"));
		}else if (temp.event_status.equalsIgnoreCase("2")) {
			holder.status.setText(activity.getResources().getString(R.string.yijieshu));// yijieshu
			holder.status.setBackgroundResource(R.drawable.yijieshu);
			holder.status.setTextColor(Color.parseColor("#999999"));
		}else if (temp.event_status.equalsIgnoreCase("3")) {
			holder.status.setText(activity.getResources().getString(R.string.jijiangkaisai));// jijiangkaisai
			holder.status.setBackgroundResource(R.drawable.jijiangkaisai);
			holder.status.setTextColor(Color.parseColor("#df530e"));
		}else {//没这个状态
			holder.status.setVisibility(View.GONE);
		}
		xutilsBitmap.downImg(holder.icon, temp.event_logo,
				R.drawable.loads);
		holder.title.setText(temp.event_name);
		// The event's content text goes in the time field.
		holder.time.setText(temp.event_content);
		// An empty club name falls back to the city, shown in the same club_name view.
		if (!tool.isStrEmpty(temp.event_club)) {
			holder.club_name.setText(temp.event_club);
		} else {
			holder.club_name.setText(temp.event_city);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// With no authority entries, the frame becomes INVISIBLE, so it still takes space, and the
		// title gets a 20-pixel left margin; otherwise the margin is 0.
		if (temp.event_auth_list == null || temp.event_auth_list.size() == 0) {
			holder.frame.setVisibility(View.INVISIBLE);
			lp.setMargins(20, 0, 0, 0);
		} else {
			holder.frame.setVisibility(View.VISIBLE);
			lp.setMargins(0, 0, 0, 0);// 左，上，右，下
		}
		holder.title.setLayoutParams(lp);
		// Cleared because a recycled row still holds the authority views from its last event.
		holder.frame.removeAllViews();
		Log.e(TAG, "temp!=null"+true+"");
		Log.e(TAG, "temp.event_auth_list!=null"+(temp.event_auth_list!=null)+"");
		// One centred TextView per authority name, each followed by two tabs, added in list order.
		for (int i = 0; temp.event_auth_list != null && i < temp.event_auth_list.size(); i++) {
			TextView et = new TextView(activity);
			et.setGravity(Gravity.CENTER);
			et.setTextColor(Color.parseColor("#0476a5"));
			et.setText(temp.event_auth_list.get(i).name + "\t\t");
			holder.frame.addView(et);
		}
		return convertView;
	}
}
