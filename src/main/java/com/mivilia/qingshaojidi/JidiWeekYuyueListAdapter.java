/*
 * Binds one row per booking time slot. Each row shows the slot's time, its booked count over its
 * total, and a grid of booked users built with JidiWeekUserListAdapter. It also sets a progress
 * bar and an image whose width is scaled to the booked share of the first recorded width.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mGridView;
import com.mivilia.R;

import java.util.List;

public class JidiWeekYuyueListAdapter extends ListBaseAdapter {
	int lp_width;
	boolean is_first = true;
	public JidiWeekYuyueListAdapter(List<Jidi_line> list) {
		super(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.jidi_week_yuyue_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Jidi_line temp = (Jidi_line) getItem(position);
		mViewHolder.time.setText(temp.time);
		mViewHolder.num.setText(temp.yuyue_num);
		mViewHolder.total_num.setText("/" + temp.total_num);
		JidiWeekUserListAdapter adapter=new JidiWeekUserListAdapter(temp.user_list);
		mViewHolder.mGridView.setAdapter(adapter);

		
		// 设置最大值
		mViewHolder.bar1.setMax(Integer.parseInt(temp.total_num));
		mViewHolder.bar1.setProgress(2);
		// 第二条进度设为已预约人数
		mViewHolder.bar1.setSecondaryProgress(Integer.parseInt(temp.yuyue_num));

	
		LayoutParams lp=mViewHolder.jindu.getLayoutParams();
		// The jindu width from the first bound row is kept as the full width for all later rows,
		// because lp.width is overwritten below and recycled rows would otherwise start from a
		// reduced width.
		if(is_first){
			lp_width=lp.width;
			is_first=false;
		}
		Log.e("mViewHolder.bar1.getWidth()", ""+ mViewHolder.bar1.getWidth());

		Log.e("lp.getWidth", ""+ lp.width);


		// The division is done in integers before rounding, so the result is truncated: with
		// lp_width 300 and total_num 7, each booking is 42 wide and 3 bookings give 126. A
		// total_num of 0 throws ArithmeticException.
		double widthPerBooking=Math.round(lp_width/Integer.parseInt(temp.total_num));
		Log.e("cccccccccc", ""+ widthPerBooking);
		lp.width=(int) widthPerBooking*Integer.parseInt(temp.yuyue_num);
		mViewHolder.jindu.setLayoutParams(lp);
		return convertView;
	}

	class ViewHolder {
		mGridView mGridView;
		TextView time,num,total_num;
		ImageView jindu;
		ProgressBar bar1;
		public ViewHolder(View convertView) {
			 mGridView= (mGridView) convertView
					.findViewById(R.id.mGridView);
			 time= (TextView) convertView
						.findViewById(R.id.time);
			num= (TextView) convertView
						.findViewById(R.id.num);
			total_num= (TextView) convertView
						.findViewById(R.id.total_num);

			bar1 = (ProgressBar) convertView.findViewById(R.id.bar1);
			jindu = (ImageView) convertView.findViewById(R.id.jindu);

		}

	}
}
