/*
 * Binds each QingshaoVote_line of a club comment list to a row with avatar, name, time and comment
 * text. Row views are reused through a ViewHolder kept in the view's tag.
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

public class QingshaoComment_Adapter extends ListBaseAdapter {

	public QingshaoComment_Adapter(List<QingshaoVote_line> list) {
		super(list);
	} 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when there is no recycled view. The holder is cached in the tag, so
		// findViewById runs once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.qingshao_comment_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QingshaoVote_line item = (QingshaoVote_line) getItem(position);
		// Loads the avatar from item.touxiang, with 0 as the placeholder argument.
		xutilsBitmap.downImg(holder.icon, item.touxiang, 0);
		holder.realname.setText(item.realname);
		holder.time.setText(item.club_comment_addtime);
		holder.content.setText(item.club_comment_content);
		// QingshaoCommentListActivity.comment_usercenter reads this uid to open the user's page.
		holder.icon.setTag(item.uid);
		return convertView;
	}

	/**
	 * Keeps the four child views of a row so rebinding skips the lookups.
	 */
	class ViewHolder {
		RoundImageView icon;
		TextView realname;
		TextView time;
		TextView content;
		public ViewHolder(View view) {

			icon = (RoundImageView) view.findViewById(R.id.icon);
			realname = (TextView) view.findViewById(R.id.realname);
			time = (TextView) view.findViewById(R.id.time);
			content = (TextView) view.findViewById(R.id.content);
		}
	}
}
