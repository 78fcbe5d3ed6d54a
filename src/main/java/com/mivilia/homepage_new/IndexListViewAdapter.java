/*
 * Lists Event_menu_item names, one text row each.
 */
package com.mivilia.homepage_new;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class IndexListViewAdapter extends ListBaseAdapter {

	public IndexListViewAdapter(List<Event_menu_item> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// A new row is inflated on every call and convertView is ignored, so no holder state
		// carries over between rows. Each call also builds a fresh ViewHolder.
		View view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.index_listview_line, null);
		ViewHolder holder = new ViewHolder(view);
		Event_menu_item item = (Event_menu_item) getItem(position);
		// setText accepts a null name and then shows an empty row.
		holder.menu_textview.setText(item.name);
		// Log.e throws on a null message, so the name goes through String.valueOf.
		Log.e("temp_name999999999999", String.valueOf(item.name));
		return view;
	}

	class ViewHolder {

		TextView menu_textview;

		public ViewHolder(View view) {
			menu_textview = (TextView) view.findViewById(R.id.menu_textview);
		}

	}
}
