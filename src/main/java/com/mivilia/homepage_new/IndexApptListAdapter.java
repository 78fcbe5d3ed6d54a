/*
 * Binds each IndexItem to a row, loading its logo through xutilsBitmap with null_loads as the
 * placeholder and setting its name as text.
 */
package com.mivilia.homepage_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Row of the home page's app list: the app's logo and name.
 */
public class IndexApptListAdapter extends ListBaseAdapter {

	/**
	 * The list must hold IndexItem objects, since getView casts each item to that type.
	 */
	public IndexApptListAdapter(List<IndexItem> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_nav_list_line, null);
		}
		IndexItem temp = (IndexItem) getItem(position);
		xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.imageView), temp.logo, R.drawable.null_loads);
		((TextView) convertView.findViewById(R.id.textView)).setText(temp.name);
		// The new-item button is hidden on every bind, including on reused rows.
		convertView.findViewById(R.id.index_new_btn).setVisibility(View.GONE);
		return convertView;
	}
}
