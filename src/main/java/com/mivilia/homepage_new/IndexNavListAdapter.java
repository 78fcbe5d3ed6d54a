/*
 * Shows navigation entries as an icon, a label and a "new" badge, reusing rows through a
 * ViewHolder kept in the view's tag.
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

public class IndexNavListAdapter extends ListBaseAdapter {

	public IndexNavListAdapter(List<IndexItem> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(arg2.getContext()).inflate(R.layout.index_nav_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		IndexItem temp = (IndexItem) getItem(position);
		xutilsBitmap.downImg(holder.imageView, temp.index_pic, R.drawable.null_loads);
		holder.textView.setText(temp.index_name);
		// The badge shows for any non-null count other than the exact text "0". So "3" shows it,
		// "0" and null hide it, and "00" shows it because the test compares strings, not numbers.
		if (temp.new_num != null && !temp.new_num.equalsIgnoreCase("0")) {
			holder.index_new_btn.setVisibility(View.VISIBLE);
		} else {
			// Hiding it explicitly matters because a recycled row may still show the previous
			// item's badge.
			holder.index_new_btn.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		ImageView index_new_btn;
		TextView textView;

		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.imageView);
			textView = (TextView) view.findViewById(R.id.textView);
			index_new_btn=(ImageView)view.findViewById(R.id.index_new_btn);
		}
	}
}
