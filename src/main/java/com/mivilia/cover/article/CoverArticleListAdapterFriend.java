/*
 * Same row binding as CoverArticleListAdapter, but on the cover_articlelist_line_friend layout and
 * with no list field of its own; rows are read only through the inherited getItem. Avatar and
 * picture load through xutilsBitmap with placeholders. The author uid goes on the avatar tag for
 * tap handlers.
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

public class CoverArticleListAdapterFriend extends ListBaseAdapter {
	boolean delete;
	Activity activity;
	public CoverArticleListAdapterFriend(List<Article> list,boolean delete,Activity activity) {
		super(list);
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
//		作者
		TextView realname;
//		标题
		TextView title;
//		简介
		TextView content;
//		图片
		ImageView big_pic;
//		时间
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
		// A recycled view already holds its ViewHolder in the tag, so lookups run once per
		// inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cover_articlelist_line_friend, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag(); 
		}
		Article article = (Article) getItem(position);
		xutilsBitmap.downImg(viewHolder.icon, article.touxiang, R.drawable.loads);
		viewHolder.icon.setTag(article.uid);
		// The author name is followed by a full-width colon ahead of the title.
		viewHolder.realname.setText(article.realname+"：");
		viewHolder.title.setText(article.title);
		viewHolder.content.setText(article.content);
		xutilsBitmap.downImg(viewHolder.big_pic, article.big_pic, R.drawable.new_jiaodian);
		viewHolder.datetime.setText(activity.getResources().getString(R.string.publish_time)+article.datetime);
		viewHolder.replynum.setText(article.replynum);
		viewHolder.arc_share_total.setText(article.arc_share_total);
		viewHolder.collection.setText(article.collection);


		// The position is stored on the delete button only in delete mode. In normal mode a
		// handler reading that tag gets null unless a recycled view kept an earlier one.
		if(delete){
			viewHolder.delete.setVisibility(View.VISIBLE);
			viewHolder.delete.setTag(position);
			viewHolder.info.setVisibility(View.GONE);
		}else{
			viewHolder.info.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	
	
}
