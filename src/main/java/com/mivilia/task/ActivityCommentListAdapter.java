/*
 * Binds each Task in a comment list to a row with the commenter's photo, real name, comment text
 * and comment time. Rows are recycled through a ViewHolder kept in the view's tag, so a new row
 * layout is inflated only when the list has no view to reuse.
 */
package com.mivilia.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

public class ActivityCommentListAdapter extends ListBaseAdapter {

	public ActivityCommentListAdapter(Object list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			// Inflated without a parent, so the list view sizes the row when it attaches it.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_useractivity_detail_commentlist_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Comment rows reuse the Task type, filled with its user_photo, user_realname and comment
		// fields.
		Task item = (Task) getItem(position);
		xutilsBitmap.downImg(holder.icon, item.user_photo,R.drawable.loads);

		holder.realname.setText(item.user_realname);
		holder.content.setText(item.comment_content);
		holder.time.setText(item.comment_addtime);
		return convertView;
	}

	/**
	 * Holds the four child views found once per inflated row.
	 */
	class ViewHolder{
		RoundImageView icon;
		TextView realname;
		TextView time;
		TextView content;
		public ViewHolder(View view){
			icon = (RoundImageView)view.findViewById(R.id.icon);
			realname = (TextView)view.findViewById(R.id.realname);
			time = (TextView)view.findViewById(R.id.time);
			content = (TextView)view.findViewById(R.id.content);
		}
	}

}
