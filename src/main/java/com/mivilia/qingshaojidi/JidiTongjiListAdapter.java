/*
 * Binds Jidi_line items as a two-level list: each row shows the item's name and time_num and fills
 * its own grid with a JidiTongjiInfoListAdapter built from that item's info_list.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mGridView;
import com.mivilia.R;

import java.util.List;

public class JidiTongjiListAdapter extends ListBaseAdapter {
	int lp_width;
	boolean is_first = true;
	public JidiTongjiListAdapter(List<Jidi_line> list) {
		super(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.jidi_tongji_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Jidi_line temp = (Jidi_line) getItem(position);
		mViewHolder.time_num.setText(temp.time_num);
		mViewHolder.year.setText(temp.name);
		// A new inner adapter is built on every bind, so a recycled row's grid shows the current
		// item's info_list instead of the one it showed before.
		JidiTongjiInfoListAdapter adapter=new JidiTongjiInfoListAdapter(temp.info_list);
		mViewHolder.mGridView.setAdapter(adapter);

	
		return convertView;
	}

	/**
	 * Holds the grid and two text views found once per inflated row, reused through the row's tag.
	 */
	class ViewHolder {
		mGridView mGridView;
		TextView time_num,year;
		public ViewHolder(View convertView) {
			 mGridView= (mGridView) convertView
					.findViewById(R.id.mGridView);
			 time_num= (TextView) convertView
						.findViewById(R.id.time_num);
			 year= (TextView) convertView
						.findViewById(R.id.year);

		

		}

	}
}
