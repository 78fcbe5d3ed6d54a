/*
 * List adapter that shows each Bloglist item's pic in a PhotoView beside two counters, reusing
 * rows through a ViewHolder stored as the view's tag.
 */
package com.mivilia.news;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class NewsDetailAlbumAdapter extends ListBaseAdapter {

	int current;// 当前的序列。
	List<Bloglist> list;

	public NewsDetailAlbumAdapter(List<Bloglist> list, int current) {
		super(list);

		this.list = list;
		this.current = current;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A view is inflated only when none is recycled; otherwise its ViewHolder is taken back
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_alubm_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Bloglist temp = (Bloglist) getItem(position);
		Log.e("temp.pic", temp.pic);
		xutilsBitmap.downImg(viewHolder.image, temp.pic, R.drawable.loads);
		// Every row shows the constructor's current value, not its own position, and the total is
		// the list's size, e.g. 3 and 10 on all rows.
		viewHolder.current.setText(current + "");
		viewHolder.total.setText(list.size() + "");
		return convertView;
	}

	class ViewHolder {
		PhotoView image;
		TextView current;
		TextView total;

		public ViewHolder(View view) {
			image = (PhotoView) view.findViewById(R.id.image);
			current = (TextView) view.findViewById(R.id.current);
			total = (TextView) view.findViewById(R.id.total);
		}
	}
}
