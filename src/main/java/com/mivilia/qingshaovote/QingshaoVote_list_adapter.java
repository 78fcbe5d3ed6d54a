/*
 * Binds QingshaoVote_line rows to club_vote_list_line rows in one of two modes chosen at
 * construction. Comment mode shows the name and comment_content. The other mode shows
 * "name:arc_name" with arc_intro. Row views are reused through a ViewHolder kept in the view's
 * tag.
 */
package com.mivilia.qingshaovote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class QingshaoVote_list_adapter extends ListBaseAdapter {
	/**
	 * Fixed for the adapter's lifetime, so every row uses the same mode.
	 */
	boolean is_comment;
	public QingshaoVote_list_adapter(List<QingshaoVote_line> list, boolean is_comment) {
		super(list);
		this.is_comment = is_comment;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.club_vote_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QingshaoVote_line item = (QingshaoVote_line) getItem(position);
		// Loads the avatar from item.touxiang, with 0 as the placeholder argument.
		xutilsBitmap.downImg(holder.icon, item.touxiang, 0);
		if(is_comment){
			holder.title.setText(item.realname);
			holder.content.setText(item.comment_content);
		}else{
			// realname "Li" and arc_name "Spring" give "Li:Spring". A null field shows as "null"
			// in the joined string.
			holder.title.setText(item.realname+":"+item.arc_name);
			holder.content.setText(item.arc_intro);
		}
		// Click handlers read this uid from the icon's tag to open the user's page.
		holder.icon.setTag(item.uid);
		return convertView;
	}

	/**
	 * Keeps the three child views of a row so rebinding skips the lookups.
	 */
	class ViewHolder {
		RoundImageView icon;
		TextView title;
		TextView content;
		public ViewHolder(View view) {

			icon = (RoundImageView) view.findViewById(R.id.icon);
			title = (TextView) view.findViewById(R.id.title);
			content = (TextView) view.findViewById(R.id.content);
		}
	}
}
