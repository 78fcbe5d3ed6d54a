/*
 * Binds each Article of the paged list into a blog vote row: its picture, author and title, date,
 * and its vote rank and count. The ViewHolder caches the five views in the row's tag, so recycled
 * rows skip the lookups.
 */
package com.mivilia.cover.vote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.article.Article;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverVoteBlogAdapter extends ListBaseAdapter {
	public CoverVoteBlogAdapter(List list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_vote_blog_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Article a=(Article)getItem(position);
		// The app launcher icon is passed as this row's fallback image.
		xutilsBitmap.downImg(holder.icon, a.pic, R.drawable.ic_launcher_app);
		holder.title.setText(a.realname+"："+a.title);
		holder.time.setText(a.datetime);
		// Concatenating with an empty string makes setText always receive text; an int passed to
		// setText directly would be read as a resource id.
		holder.sort.setText(""+a.vote_sort);
		holder.number.setText(""+a.vote_number);
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView  title;
		TextView  time;
		TextView  sort;
		TextView  number;

		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			title= (TextView) convertView.findViewById(R.id.title);
			time= (TextView) convertView.findViewById(R.id.time);
			sort= (TextView) convertView.findViewById(R.id.sort);
			number= (TextView) convertView.findViewById(R.id.number);
		}

	}

}
