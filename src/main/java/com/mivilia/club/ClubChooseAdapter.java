/*
 * Binds Club items from the base adapter's list into club_list_line rows. Each row's views are
 * cached in a ViewHolder stored as the row's tag, so later binds skip findViewById.
 */
package com.mivilia.club;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

/**
 * The venues to choose from when adding a club: logo and name of each (club_list_line rows, as
 * ClubListAdapter).
 */
public class ClubChooseAdapter extends com.lornenex.supers.ListBaseAdapter {

	public ClubChooseAdapter(Object list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// With a null root, no parent supplies layout params to the inflated row.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Club club = (Club) getItem(position);
		xutilsBitmap.downImg(holder.icon, club.field_logo, R.drawable.loads);
		holder.field_name.setText(club.field_name);
		// The add-time view is hidden on every bind, so a reused row never shows it.
		holder.club_addtime.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Holds the three views of one row; it is created only when a row is first inflated.
	 */
	class ViewHolder {
		ImageView icon;
		TextView field_name;
		TextView club_addtime;

		ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			field_name = (TextView) view.findViewById(R.id.field_name);
			club_addtime = (TextView) view.findViewById(R.id.club_addtime);
		}
	}
}
