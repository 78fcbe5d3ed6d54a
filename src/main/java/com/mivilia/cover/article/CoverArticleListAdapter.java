/*
 * Binds Article rows to the cover_articlelist_line layout and reuses recycled row views through
 * ViewHolder. It writes each row's position onto the delete button's tag and the author uid onto
 * the avatar's tag. The activity's delete and cover handlers read those tags back. In delete mode
 * every row shows its delete button and hides the info block.
 */
package com.mivilia.cover.article;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

import logging.AppLogger;

public class CoverArticleListAdapter extends ListBaseAdapter {
    private static final String TAG = "CoverArticleListAdapter";
    List<Article> list;
	boolean delete;
	Activity activity;
	public CoverArticleListAdapter(List<Article> list,boolean delete,Activity activity) {
		// getItem is inherited from the base adapter, which receives the list here.
		super(list);
		this.list=list;
		this.delete=delete;
		this.activity=activity;
	}

	public class ViewHolder {
		public ViewHolder(View view) {
			info=view.findViewById(R.id.info);
			icon=(RoundImageView) view.findViewById(R.id.icon);
			realname=(TextView) view.findViewById(R.id.realname);
			title=(TextView) view.findViewById(R.id.title);
			content=(TextView) view.findViewById(R.id.content);
			big_pic=(ImageView) view.findViewById(R.id.pic);
			datetime=(TextView) view.findViewById(R.id.datetime);
			replynum=(TextView) view.findViewById(R.id.replynum);
			arc_share_total=(TextView) view.findViewById(R.id.arc_share_total);
			collection=(TextView) view.findViewById(R.id.collection);
			delete=view.findViewById(R.id.delete);
		}

		View info;

//		图标
		RoundImageView icon;
		TextView realname;
//		标题
		TextView title;
//		简介
		TextView content;
		ImageView big_pic;
		TextView datetime;
//		评论
		TextView replynum;
//		转发
		TextView arc_share_total;
//		收藏

		TextView collection;
		View delete;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A view is inflated only when no recycled one is offered. The ViewHolder is cached in its
		// tag, so findViewById runs once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cover_articlelist_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Article article = (Article) getItem(position);
		xutilsBitmap.downImg(viewHolder.icon, article.touxiang, R.drawable.loads);
		viewHolder.icon.setTag(article.uid);
		viewHolder.realname.setText(article.realname+"：");
		viewHolder.title.setText(article.title);
		viewHolder.content.setText(article.content);
		xutilsBitmap.downImg(viewHolder.big_pic, article.big_pic, R.drawable.new_jiaodian);
		viewHolder.datetime.setText(activity.getResources().getString(R.string.publish_time)+article.datetime);
		viewHolder.replynum.setText(article.replynum);
		viewHolder.arc_share_total.setText(article.arc_share_total);
		viewHolder.collection.setText(article.collection);
		// Set on every bind because a recycled view may still carry an earlier position.
		// delete(View) parses it back into an index.
		viewHolder.delete.setTag(position);
		// The flag is fixed for the adapter's life, so all rows stay in one mode.
		if(delete){
			AppLogger.log(TAG,"delete----------"+delete);
			viewHolder.delete.setVisibility(View.VISIBLE);
			viewHolder.info.setVisibility(View.GONE);
		}else{
			viewHolder.info.setVisibility(View.VISIBLE);
		}
		return convertView;
	}



}
