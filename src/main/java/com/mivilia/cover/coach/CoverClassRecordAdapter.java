/*
 * Binds the training records of a ClassRecord to list rows, one Recordt per row. The row layout's
 * text views are cached in a ViewHolder stored as the row's tag. The type string decides whether a
 * fixed label text is set on each newly built row.
 */
package com.mivilia.cover.coach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.vo.ClassRecord;
import com.mivilia.vo.Recordt;

public class CoverClassRecordAdapter extends ListBaseAdapter{
	
	private String type;
	/**
	 * The adapter keeps the same list object as classRecord.list_data, so items added to that list
	 * appear here after notifyDataSetChanged.
	 */
	public CoverClassRecordAdapter(ClassRecord classRecord,String type) {
		super();
		this.list=classRecord.list_data;
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are inflated only when the list has none to recycle; recycled rows reuse the holder
		// from their tag.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(),R.layout.class_recod_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Recordt data = (Recordt) getItem(position);
		holder.mTvStudentName.setText(data.jifen_mingxi_name);
		holder.mTvDay.setText(data.time_ri);
		holder.mTvDate.setText(data.time_nianyue);
		holder.mTvStudentTime.setText(data.jifen_mingxi_duration);
		holder.mTvStudentContent.setText(data.jifen_mingxi_content);
		return convertView;
	}
	class ViewHolder{
		public View convertview;
		TextView mTvStudentName;
		TextView mTvStudentTime;
		TextView mTvStudentContent;
		TextView mTvStudentCoach;
		TextView mTvDate;
		TextView mTvDay;
		public ViewHolder(View convertView) {
			this.convertview = convertView;
			// mTvDate is bound to the year-month view and mTvDay to the day view, and getView
			// fills each with its matching value.
			mTvDate = (TextView) convertView.findViewById(R.id.year_month);
			mTvDay = (TextView) convertView.findViewById(R.id.day);
			mTvStudentName = (TextView) convertView.findViewById(R.id.tv_coach_student_name);
			mTvStudentTime = (TextView) convertView.findViewById(R.id.tv_coach_class_time);
			mTvStudentContent = (TextView) convertView.findViewById(R.id.tv_coach_class_content);
			mTvStudentCoach = (TextView) convertView.findViewById(R.id.tv_stduent_coach_forward);
			// The label is set only when the holder is built, so for type "x" every row, recycled
			// or not, carries it, and other types keep the layout's own text.
			if(type.equals("x")){
				mTvStudentCoach.setText("教练");
			}
		}
	}
}
