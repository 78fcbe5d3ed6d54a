/*
 * Fills one row per Club with its logo, club name and add date, reusing row views through a
 * ViewHolder kept in each view's tag.
 */
package com.mivilia.club;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

public class ClubListAdapter extends ListBaseAdapter {

	public ClubListAdapter(Object list) {
		super(list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and tags a new row only when no recycled view is passed in; otherwise it reuses
		// the holder already stored.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.club_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Club club = (Club) getItem(position);
		// Hands the logo URL and R.drawable.loads to xutilsBitmap.downImg for this row's icon.
		xutilsBitmap.downImg(holder.icon, club.club_logo,R.drawable.loads);
		// The view called field_name shows the club's name, not the field's.
		holder.field_name.setText(club.club_name);
		holder.club_addtime.setText("添加日期："+club.club_addtime);
		return convertView;
	}


	public class ViewHolder {
		RoundImageView icon;
		TextView field_name;
		TextView club_addtime;

		public ViewHolder(View view) {
			icon = (RoundImageView) view.findViewById(R.id.icon);
			field_name = (TextView) view.findViewById(R.id.field_name);
			club_addtime = (TextView) view.findViewById(R.id.club_addtime);
		}
	}
}
