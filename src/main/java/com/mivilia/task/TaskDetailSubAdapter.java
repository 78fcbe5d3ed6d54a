/*
 * Renders each sub-task as a row with an ordinal label, its name and a finished marker. Rows are
 * reused through a ViewHolder kept in the view's tag.
 */
package com.mivilia.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

public class TaskDetailSubAdapter extends ListBaseAdapter {

	public TaskDetailSubAdapter(Object list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row is inflated and tagged with its holder only when there is no recycled view
		// to reuse.
		if (convertView == null) {
			convertView = getView(parent, R.layout.task_detail_line);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TaskSub data = (TaskSub) getItem(position);
		// Positions 0 to 9 get a written-out label; from the eleventh row on, the label uses
		// the row number in digits.
		if(position == 0){
			holder.name.setText("任务一");
		}else if(position == 1){
			holder.name.setText("任务二");
		}else if(position == 2){
			holder.name.setText("任务三");
		}else if(position == 3){
			holder.name.setText("任务四");
		}else if(position == 4){
			holder.name.setText("任务五");
		}else if(position == 5){
			holder.name.setText("任务六");
		}else if(position == 6){
			holder.name.setText("任务七");
		}else if(position == 7){
			holder.name.setText("任务八");
		}else if(position == 8){
			holder.name.setText("任务九");
		}else if(position == 9){
			holder.name.setText("任务十");
		}else{
			// For example, position 10 gives "任务11".
			holder.name.setText("任务" + (position + 1));
		}
		holder.content.setText(data.task_sub_name);
		// Both branches set visibility because a recycled row may still carry the marker from a
		// finished sub-task.
		if(data.task_sub_status == 1){
			holder.finish.setVisibility(View.VISIBLE);
		}else{
			holder.finish.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Looks up the row's views once, so later binds reuse them instead of calling findViewById.
	 */
	class ViewHolder {
		TextView name, content;
		View finish;

		public ViewHolder(View v) {
			name = (TextView) v.findViewById(R.id.name);
			content = (TextView) v.findViewById(R.id.content);
			finish = v.findViewById(R.id.finish);
		}
	}
}
