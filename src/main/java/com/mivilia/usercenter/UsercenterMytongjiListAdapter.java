/*
 * Adapter that renders each Medal as a row with its time_num, its name in the year field and a
 * grid of its info_list entries. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mGridView;
import com.mivilia.R;

import java.util.List;

public class UsercenterMytongjiListAdapter extends ListBaseAdapter {
	int lp_width;
	boolean is_first = true;

	public UsercenterMytongjiListAdapter(List<Medal> list) {
		super(list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.usercenter_mytongji_list_line, null);
			viewHolder = new ViewHolder(view);

			view.setTag(viewHolder);

		} else {
			// Recycled row: the holder stored by setTag saves repeating the findViewById lookups.
			viewHolder = (ViewHolder) view.getTag();
		}
		Medal medal = (Medal) getItem(position);
		viewHolder.time_num.setText(medal.time_num);
		viewHolder.year.setText(medal.name);

		// A fresh grid adapter is made on every call, recycled rows included, so the grid always
		// shows this position's info_list.
		UsercenterMytongjiGridViewAdapter gridAdapter = new UsercenterMytongjiGridViewAdapter(
				medal.info_list);
		viewHolder.mGridView.setAdapter(gridAdapter);
		return view;
	}

	class ViewHolder {
		public ViewHolder(View view) {
			mGridView = (mGridView) view.findViewById(R.id.mGridView);
			time_num = (TextView) view.findViewById(R.id.time_num);
			year = (TextView) view.findViewById(R.id.year);
		}

		mGridView mGridView;
		TextView time_num, year;
	}
}
