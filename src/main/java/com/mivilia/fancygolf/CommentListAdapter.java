/*
 * Binds a list of comment entries to rows showing avatar, author, time, message and an optional
 * reply-to name. Row views are reused through a ViewHolder kept in each view's tag. Each bind
 * stores the row's comment data as a keyed tag on the avatar and name views. The click listeners
 * read that tag, so a tap opens UserCenterActivity for the comment author's uid.
 */
package com.mivilia.fancygolf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.FancyGolfBean;
import com.mivilia.bean.FancyGolfCommentBean;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.UsercenterRoundImageView;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {

	private Activity activity;
	private List<FancyGolfCommentBean.CommentListData> list;

	/**
	 * Stores the caller's list reference; the activity is later used to start the user-center
	 * screen.
	 */
	public CommentListAdapter(Activity activity,
			List<FancyGolfCommentBean.CommentListData> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter shows no rows instead of throwing.
		return list == null || list.size() == 0 ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null when there is no list or it is empty.
		return list == null || list.size() == 0 ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		// Child views are inflated and looked up only for a new row; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(parent.getContext(),
					R.layout.fancy_golf_comment_list_item, null);

			viewHolder.mRoundTouxiang = (UsercenterRoundImageView) convertView
					.findViewById(R.id.mRoundTouxiang);
			viewHolder.mTvName = (TextView) convertView
					.findViewById(R.id.mTvName);
			viewHolder.mTvTime = (TextView) convertView
					.findViewById(R.id.mTvTime);
			viewHolder.mTvReply = (TextView) convertView
					.findViewById(R.id.mTvReply);
			viewHolder.mTvReplyName = (TextView) convertView
					.findViewById(R.id.mTvReplyName);
			viewHolder.mTvReplyContent = (TextView) convertView
					.findViewById(R.id.mTvReplyContent);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Indexes the list directly, relying on getCount to keep positions below its size.
		FancyGolfCommentBean.CommentListData data = list.get(position);

		xutilsBitmap.downImg(viewHolder.mRoundTouxiang, data.touxiang, 0);
		viewHolder.mTvName.setText(data.author);
		viewHolder.mTvTime.setText(data.dateline);
		viewHolder.mTvReplyContent.setText(data.message);
		// The keyed tag ties each view to this row's data, so after recycling the listeners see
		// the current comment, not the one first bound.
		viewHolder.mRoundTouxiang.setTag(R.string.fancy_golf_video_detail_comment_tag, data);
		viewHolder.mTvName.setTag(R.string.fancy_golf_video_detail_comment_tag, data);
		
		// Without a realname the reply label and name are hidden; otherwise the name is shown with
		// a trailing colon, e.g. realname "abc" is shown as "abc:".
		if (tool.isStrEmpty(data.realname)) {
			viewHolder.mTvReply.setVisibility(View.GONE);
			viewHolder.mTvReplyName.setVisibility(View.GONE);
		} else {
			viewHolder.mTvReply.setVisibility(View.VISIBLE);
			viewHolder.mTvReplyName.setVisibility(View.VISIBLE);
			viewHolder.mTvReplyName.setText(data.realname + ":");
		}

		// New listeners are attached on each bind, and they read the tag at click time rather than
		// capturing data.
		viewHolder.mRoundTouxiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Object object = v.getTag(R.string.fancy_golf_video_detail_comment_tag);
				// Goes ahead when a tag is present and casts it to CommentListData.
				if (object != null || object instanceof FancyGolfBean.VideoInfo) {
					FancyGolfCommentBean.CommentListData data = (FancyGolfCommentBean.CommentListData) object;
					// An empty uid, or the value "0", opens no profile.
					if (tool.isStrEmpty(data.uid) || data.uid.equalsIgnoreCase("0")) {
						return;
					}
					activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", data.uid));
				}
			}
		});
		// Works the same way as the avatar listener, so tapping the author name also opens the
		// profile.
		viewHolder.mTvName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Object object = v.getTag(R.string.fancy_golf_video_detail_comment_tag);
				if (object != null || object instanceof FancyGolfBean.VideoInfo) {
					FancyGolfCommentBean.CommentListData data = (FancyGolfCommentBean.CommentListData) object;
					if (tool.isStrEmpty(data.uid) || data.uid.equalsIgnoreCase("0")) {
						return;
					}
					activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", data.uid));
				}
			}
		});
		return convertView;
	}

	// 优化使用
	static class ViewHolder {

		/**
		 * Child views found once at inflate time and reused on every later bind of this row.
		 */
		public UsercenterRoundImageView mRoundTouxiang;
		public TextView mTvName;
		public TextView mTvTime;
		public TextView mTvReply;
		public TextView mTvReplyName;
		public TextView mTvReplyContent;
	}
}
