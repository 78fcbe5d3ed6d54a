/*
 * Binds Task entries to list rows that show picture, name and time. task_list_line is inflated
 * only when no recycled view is supplied, and the looked-up views are cached in a ViewHolder
 * stored as the view's tag.
 */
package com.mivilia.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TaskFragmentAdapter extends ListBaseAdapter {

	public TaskFragmentAdapter(List<Task> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.task_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Task data = (Task) getItem(position);
		// downImg is called on every bind with the row's image view and the current item's picture
		// URL.
		xutilsBitmap.downImg(holder.task_pic, data.task_pic, 0);
		holder.task_name.setText(data.task_name);
		holder.task_time.setText(data.task_time);
		return convertView;
	}

	class ViewHolder {
		TextView task_name, task_time;
		ImageView task_pic;

		public ViewHolder(View v) {
			// The layout's title and icon views hold the task name and picture.
			task_name = (TextView) v.findViewById(R.id.title);
			task_pic = (ImageView) v.findViewById(R.id.icon);
			task_time = (TextView) v.findViewById(R.id.time);
		}
	}
}
