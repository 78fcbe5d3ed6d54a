/*
 * Lays out the cover history two covers per row, loading each thumbnail scaled to a fixed width.
 * Each image is tagged with its index in the shared list, so the activity's click and long-click
 * listeners can find the cover. Row views are reused through a ViewHolder kept in the row's tag.
 */
package com.mivilia.cover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverHistoryAdapter extends ListBaseAdapter {
	// each row shows two covers
	@Override
	public int getCount() {
		// The count rounds up. For example, 5 covers give 2 full rows plus a third row with one
		// cover; a null list gives 0.
		if (list != null) {
			if (list.size() % 2 == 0) {
				return list.size() / 2;
			}
			return list.size() / 2 + 1;

		}
		return 0;
	}

	List<Fengmian> list;
	OnClickListener clickListener;
	OnLongClickListener longClickListener;
	int width;

	public CoverHistoryAdapter(List<Fengmian> coverList,
			OnClickListener clickListener,
			OnLongClickListener longClickListener) {
		this.list = coverList;
		this.clickListener = clickListener;
		this.longClickListener = longClickListener;
		// Each thumbnail is 6/15 of the screen width, so a 1080 px screen gives 432 px.
		width = (int) (User.screenWidth * 1f * 6 / 15);
	}

	class ViewHolder {
		public ImageView icon1;
		public TextView time1;
		public ImageView icon2;
		public TextView time2;

		public ViewHolder(View v) {
			icon1 = (ImageView) v.findViewById(R.id.icon1);
			time1 = (TextView) v.findViewById(R.id.time1);
			icon2 = (ImageView) v.findViewById(R.id.icon2);
			time2 = (TextView) v.findViewById(R.id.time2);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater flater = LayoutInflater.from(parent.getContext());
			convertView = flater.inflate(R.layout.cover_history_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Row p always shows item 2p on the left.
		Fengmian _cover = list.get(position * 2);
		viewHolder.time1.setText(_cover.fengmian_addtime);
		xutilsBitmap.downImgAndMatchWidth(width, viewHolder.icon1,
				_cover.fengmian_s_img, R.drawable.loads);
		viewHolder.icon1.setOnClickListener(clickListener);
		viewHolder.icon1.setOnLongClickListener(longClickListener);
		// This index is what the activity's listeners parse back out of the tag.
		viewHolder.icon1.setTag(position * 2);

		// The right cell shows only if item 2p+1 exists; with 5 covers, row 2 has item 4 alone.
		// Visibility is set in both branches because a reused row may have hidden the cell
		// earlier.
		if (position * 2 + 1 < list.size()) {
			viewHolder.icon2.setVisibility(View.VISIBLE);
			viewHolder.time2.setVisibility(View.VISIBLE);
			_cover = list.get(position * 2 + 1);
			viewHolder.time2.setText(_cover.fengmian_addtime);
			xutilsBitmap.downImgAndMatchWidth(width, viewHolder.icon2,
					_cover.fengmian_s_img, R.drawable.loads);
			viewHolder.icon2.setOnClickListener(clickListener);
			viewHolder.icon2.setOnLongClickListener(longClickListener);
			viewHolder.icon2.setTag(position * 2 + 1);
		} else {
			viewHolder.icon2.setVisibility(View.GONE);
			viewHolder.time2.setVisibility(View.GONE);
		}
		return convertView;
	}
}
