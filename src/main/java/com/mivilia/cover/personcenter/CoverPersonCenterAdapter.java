/*
 * Supplies a list view with as many cells as count holds, each an ImageView showing the same
 * drawable, with no backing items or ids.
 */
package com.mivilia.cover.personcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mivilia.R;

public class CoverPersonCenterAdapter extends BaseAdapter {

	/**
	 * Set by callers to choose the cell count; getCount reads it on every call.
	 */
	public int count = 0;
	
	@Override
	public int getCount() {
		return count == 0 ? 0 : count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		ImageView iv;
		if (convertView == null) {
			iv = new ImageView(arg2.getContext());
		} else {
			// A recycled view is cast back, so only ImageViews made here may be passed in.
			iv = (ImageView) convertView;
		}
		iv.setImageResource(R.drawable.new_jiaodian);
		return iv;
	}

}
