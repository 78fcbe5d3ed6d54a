/*
 * Binds IndexItem entries to navigation rows, each showing a picture and a name, and reuses child
 * views through a ViewHolder kept in the row's tag. The picture load passes R.drawable.null_loads
 * where the other adapters pass 0. Item count comes straight from the ListBaseAdapter base class,
 * since getCount is not overridden.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.homepage_new.IndexItem;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachIndexNavListAdapter extends ListBaseAdapter {

	public TeachIndexNavListAdapter(List<IndexItem> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_index_nav_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		IndexItem temp = (IndexItem) getItem(position);
		xutilsBitmap.downImg(holder.imageView, temp.index_pic, R.drawable.null_loads);
		holder.textView.setText(temp.index_name);
		return convertView;
	}

	/**
	 * Caches the row's picture, its text and the index_new_btn image view, which are found once
	 * per inflated row.
	 */
	class ViewHolder {
		ImageView imageView, index_new_btn;
		TextView textView;

		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.imageView);
			textView = (TextView) view.findViewById(R.id.textView);
			index_new_btn = (ImageView) view.findViewById(R.id.index_new_btn);
		}
	}

}
