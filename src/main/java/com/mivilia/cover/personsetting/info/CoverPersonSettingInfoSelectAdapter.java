/*
 * Binds a string array to single-line rows holding a title and an icon, showing the icon only on
 * the row whose text matches the held value, ignoring case. Rows are recycled through a ViewHolder
 * kept in each view's tag.
 */
package com.mivilia.cover.personsetting.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;

public class CoverPersonSettingInfoSelectAdapter extends BaseAdapter {
	String[] list;

	public CoverPersonSettingInfoSelectAdapter(String[] list, String value) {
		this.list = list;
		this.value = value;
	}

	public int getCount() {
		// A null array gives an empty list instead of failing.
		return list != null ? list.length : 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	String value;

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHodler = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cover_person_setting_info_select_line, null);
			mViewHodler = new ViewHolder(convertView);
			// Storing the holder in the tag lets reused views skip the findViewById lookups.
			convertView.setTag(mViewHodler);
		} else {
			mViewHodler = (ViewHolder) convertView.getTag();
		}
		mViewHodler.title.setText(list[position]);
		// With value "male", the row "Male" shows its icon. A null value marks no row, because
		// equalsIgnoreCase returns false for null.
		if (list[position].equalsIgnoreCase(value)) {
			mViewHodler.icon.setVisibility(View.VISIBLE);
		} else {
			mViewHodler.icon.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView title;
		ImageView icon;

		public ViewHolder(View convertView) {
			title = (TextView) convertView.findViewById(R.id.title);
			icon = (ImageView) convertView.findViewById(R.id.icon);
		}
	}
}
