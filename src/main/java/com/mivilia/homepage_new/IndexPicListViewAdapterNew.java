/*
 * Shows each IndexItem as a picture with its caption, inflating a fresh row and ViewHolder on
 * every call. Tapping the picture passes the item's go action and value to FocusLink.focus_link.
 * The share logo is added when the action equals "WAP_uid" ignoring case, and an empty string is
 * passed otherwise.
 */
package com.mivilia.homepage_new;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class IndexPicListViewAdapterNew extends ListBaseAdapter {

	Activity activity;

	public IndexPicListViewAdapterNew(List<IndexItem> list, Activity activity) {
		super(list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		final IndexItem temp;
		View view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.index_pic_list_line, null);
		ViewHolder holder = new ViewHolder(view);
		temp = (IndexItem) getItem(position);
		xutilsBitmap.downImg(holder.imageView, temp.index_pic, 0);
		// The listener captures this row's item, so each fresh row routes to its own entry.
		// index_go_action must be non-null when the picture is tapped.
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (temp.index_go_action.equalsIgnoreCase("WAP_uid")) {
					FocusLink.focus_link(activity, temp.index_go_action, temp.index_go_value, temp.share_logo);
				} else {
					FocusLink.focus_link(activity, temp.index_go_action, temp.index_go_value, "");
				}

			}
		});
		holder.textView.setText(temp.index_name);
		return view;

	}

	class ViewHolder {

		ImageView imageView;
		TextView textView;

		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.imageView);
			textView = (TextView) view.findViewById(R.id.textView);
		}
	}
}
