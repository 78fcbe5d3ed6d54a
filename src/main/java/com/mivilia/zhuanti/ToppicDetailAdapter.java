/*
 * Draws each TippicList row of a topic detail list in one of two shapes, chosen by view_type.
 * "normal" gives a compact row with an icon. When the row also has both an action and an action
 * name, it shows a type label instead of images, counts and date. Any other type gives a
 * full-width picture, with the title hidden only for "pic". Because rows are recycled, every
 * branch sets each view's visibility explicitly. The holder keeps the layout's own subject colour
 * and size so rows without styling can restore them.
 */
package com.mivilia.zhuanti;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class ToppicDetailAdapter extends ListBaseAdapter {
	public int pos=-1;
	Activity activity;
	boolean is_touch ;
	public ToppicDetailAdapter(List<TippicList> list) {
		super(list);
	}
	class ViewHolder {
		View relative_show_type;
		TextView share_num;
		TextView comment_num;
		TextView title;
		TextView show_type;
		TextView event_blog_subject_new;
		TextView event_blog_dateline;
		ImageView big_pic;
		ImageView icon;
		ImageView image1,image2;
		RelativeLayout tippic_normal;
		LinearLayout ll_time_and_comment;
		ColorStateList subject_colors;
		float subject_size;
		public ViewHolder(View view) {
			icon = (ImageView)view.findViewById(R.id.icon);
			title = (TextView)view.findViewById(R.id.title);
			comment_num = (TextView)view.findViewById(R.id.comment_num);
			share_num = (TextView)view.findViewById(R.id.share_num);
			show_type = (TextView)view.findViewById(R.id.show_type);
			event_blog_dateline = (TextView)view.findViewById(R.id.event_blog_dateline);
			relative_show_type=view.findViewById(R.id.relative_show_type);
			image1 = (ImageView)view.findViewById(R.id.image1);
			image2 = (ImageView)view.findViewById(R.id.image2);
			event_blog_subject_new= (TextView)view.findViewById(R.id.event_blog_subject_new);
			// These are captured once, from the freshly inflated layout, before any row changes
			// them. A recycled view would otherwise keep the colour and size of the row it last
			// showed.
			subject_colors = event_blog_subject_new.getTextColors();
			subject_size = event_blog_subject_new.getTextSize();
			big_pic= (ImageView)view.findViewById(R.id.big_pic);
			tippic_normal =(RelativeLayout) view.findViewById(R.id.tippic_normal);
			ll_time_and_comment =(LinearLayout) view.findViewById(R.id.ll_time_and_comment);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if ( view == null ) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toppic_detail_line, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}    else {
			viewHolder = (ViewHolder)view.getTag();
		}
		TippicList rl = (TippicList)getItem(position);
		// The literal is compared first, so a null view_type takes the picture branch and does not
		// throw.
		if ("normal".equalsIgnoreCase(rl.view_type)) {// 简图
			viewHolder.title.setVisibility(View.GONE);
			viewHolder.event_blog_subject_new.setVisibility(View.VISIBLE);
			viewHolder.share_num.setVisibility(View.VISIBLE);
			viewHolder.comment_num.setVisibility(View.VISIBLE);
			viewHolder.event_blog_dateline.setVisibility(View.VISIBLE);
			viewHolder.icon.setVisibility(View.VISIBLE);
			viewHolder.image1.setVisibility(View.VISIBLE);
			viewHolder.image2.setVisibility(View.VISIBLE);
			viewHolder.big_pic.setVisibility(View.GONE);
			xutilsBitmap.downImg(viewHolder.icon, rl.pic,R.drawable.loads);
			
			// Both values must be non-empty. A row with only one of them is drawn as a plain
			// compact row.
			if (		tool.isStrEmpty(rl.arc_action)==false 
					&& 	tool.isStrEmpty(rl.arc_action_name)==false  ){
				viewHolder.relative_show_type.setVisibility(View.VISIBLE);
				viewHolder.title.setVisibility(View.GONE);
				viewHolder.event_blog_subject_new.setVisibility(View.VISIBLE);
				viewHolder.image1.setVisibility(View.GONE);
				viewHolder.image2.setVisibility(View.GONE);
				viewHolder.comment_num.setVisibility(View.GONE);
				viewHolder.share_num.setVisibility(View.GONE);
				viewHolder.event_blog_dateline.setVisibility(View.GONE);
				viewHolder.show_type.setText(rl.arc_action_name);
			} else  {
				viewHolder.relative_show_type.setVisibility(View.GONE);
				viewHolder.title.setVisibility(View.GONE);
				viewHolder.event_blog_subject_new.setVisibility(View.VISIBLE);
				viewHolder.image1.setVisibility(View.VISIBLE);
				viewHolder.image2.setVisibility(View.VISIBLE);
				viewHolder.comment_num.setVisibility(View.VISIBLE);
				viewHolder.share_num.setVisibility(View.VISIBLE);
				viewHolder.event_blog_dateline.setVisibility(View.VISIBLE);
			}
		} else {
			
				viewHolder.relative_show_type.setVisibility(View.GONE);
				viewHolder.title.setVisibility(View.GONE);
				viewHolder.event_blog_subject_new.setVisibility(View.GONE);
				viewHolder.share_num.setVisibility(View.GONE);
				viewHolder.comment_num.setVisibility(View.GONE);
				viewHolder.event_blog_dateline.setVisibility(View.GONE);
				viewHolder.icon.setVisibility(View.GONE);
				viewHolder.image1.setVisibility(View.GONE);
				viewHolder.image2.setVisibility(View.GONE);
				viewHolder.big_pic.setVisibility(View.VISIBLE);
				// The width leaves 20 dp of margin. For example, a 1080 px screen at density 3
				// gives 1080 - 60 = 1020 px.
				xutilsBitmap.downImgAndMatchWidth(User.screenWidth- (int)(20*User.density),
						viewHolder.big_pic, rl.pic,R.drawable.new_jiaodian);
				// "pic" (any case) shows the picture alone. Every other non-normal type shows the
				// title with it.
				if("pic".equalsIgnoreCase(rl.view_type)){
					viewHolder.title.setVisibility(View.GONE);
				}else {
					viewHolder.title.setVisibility(View.VISIBLE);
				}

		}
		
		// Both text views get the same subject; which one the user sees depends only on the
		// visibility set above.
		viewHolder.title.setText(rl.subject);
		viewHolder.event_blog_subject_new.setText(rl.subject);
		// font_color is expected without the '#'. For example, "FF0000" becomes "#FF0000". A value
		// that Color.parseColor cannot read throws IllegalArgumentException.
		if(!TextUtils.isEmpty(rl.font_color)){
			viewHolder.event_blog_subject_new.setTextColor(Color.parseColor("#"+rl.font_color));
		} else {
			viewHolder.event_blog_subject_new.setTextColor(viewHolder.subject_colors);
		}
		// font_size is taken as an integer string; an empty one (also sent for a missing field)
		// keeps the layout's size.
		if(!TextUtils.isEmpty(rl.font_size)){
			// The one-argument setTextSize reads the number as sp, so "16" gives 16sp. A value
			// that is not an integer throws NumberFormatException. The fallback restores the
			// captured size in px, because getTextSize returns pixels.
			viewHolder.event_blog_subject_new.setTextSize(Integer.parseInt(rl.font_size));
		} else {
			viewHolder.event_blog_subject_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.subject_size);
		}
		// Counts and date are filled on every row, including rows where these views are hidden.
		viewHolder.share_num.setText(rl.arc_share_total);
		viewHolder.comment_num.setText(rl.replynum);
		viewHolder.event_blog_dateline.setText(rl.datetime);
		return view;
	}
}
