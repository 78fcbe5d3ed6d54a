/*
 * Fills rows of a list view with Jidi_tongji_line items, one each for its name, total count and
 * total time, and reuses recycled rows through a ViewHolder kept in the row's tag.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class JidiTongjiInfoListAdapter extends ListBaseAdapter {
	public JidiTongjiInfoListAdapter(List<Jidi_tongji_line> list) {
		super(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.jidi_tongji_line_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		// The constructor's list must hold only Jidi_tongji_line objects for this cast to work;
		// the item's name field goes into the view with id month.
		Jidi_tongji_line temp = (Jidi_tongji_line) getItem(position);
		mViewHolder.month.setText(temp.name);
		mViewHolder.total_num.setText(temp.total_num);
		mViewHolder.total_time.setText(temp.total_time);
		return convertView;
	}

	/**
	 * Looks up the three text views once per inflated row, so recycled rows skip the findViewById
	 * calls.
	 */
	class ViewHolder {
		TextView month,total_num,total_time;
		public ViewHolder(View convertView) {
			 month= (TextView) convertView
					.findViewById(R.id.month);
			 total_num= (TextView) convertView
						.findViewById(R.id.total_num);
			 total_time= (TextView) convertView
						.findViewById(R.id.total_time);
		}

	}
}
