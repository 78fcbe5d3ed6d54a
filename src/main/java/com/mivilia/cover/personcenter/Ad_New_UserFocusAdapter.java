/*
 * Adapter that shows each Ad_New_User in the list as a row image loaded from its ad_file. The
 * image is scaled to the stored screen width, with a fixed placeholder drawable. Recycled rows
 * reuse a ViewHolder kept in the view's tag.
 */
package com.mivilia.cover.personcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornenex.Super.DefaultAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class Ad_New_UserFocusAdapter extends DefaultAdapter {
	public Ad_New_UserFocusAdapter(List<Ad_New_User> list) {
		super(list);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A layout is inflated only when no recycled row is passed in. Otherwise the cached holder
		// avoids repeating findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.main_gallery_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Ad_New_User temp = (Ad_New_User) getItem(position);
		// The target width comes from User.screenWidth, and new_jiaodian is shown as the default
		// image.
		xutilsBitmap.downImgAndMatchWidth(User.screenWidth, mViewHolder.icon, temp.ad_file, R.drawable.new_jiaodian);
		return convertView;
	}

	View.OnClickListener l;

	/**
	 * Looks up the row's icon view once per inflated layout.
	 */
	class ViewHolder {
		ImageView icon;
		public ViewHolder(View v) {
			icon = (ImageView) v.findViewById(R.id.icon);
		}
	}
}
