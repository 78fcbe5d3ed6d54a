/*
 * Binds a list of Bloglist entries to rows of the mathcenter_3_1_line_new_zimeiti layout,
 * recycling inflated rows through a ViewHolder kept as the view tag. getView styles the subject
 * from the entry's font fields and fills the text counters. It starts an asynchronous image load
 * whose callback sizes the picture by the bitmap's dimensions. It shows or hides the delete view
 * from the flag given at construction. The list is assigned, not copied, so later changes the
 * caller makes to that same list appear on the next getView.
 */
package com.mivilia.math;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.util.List;

public class Event_blog_zimeiti_Adapter extends BaseAdapter {
	private List<Bloglist> list;
	private LayoutInflater mInflater;
	/**
	 * Fixed at construction: every row shows the delete view when true, and no row does when
	 * false.
	 */
	private boolean delete;

	public Event_blog_zimeiti_Adapter(Context context, List<Bloglist> bloglist,boolean delete) {
		this.list = bloglist;
		mInflater = LayoutInflater.from(context);
		this.delete = delete;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mathcenter_3_1_line_new_zimeiti,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bloglist bloglist = list.get(position);
		holder.subject.setText(bloglist.subject);
		if(!TextUtils.isEmpty(bloglist.font_color)){
			// font_color is stored without the leading hash, so one is prepended to give the
			// #RRGGBB style form that Color.parseColor accepts.
			holder.subject.setTextColor(Color.parseColor("#" + bloglist.font_color));
		}
		if(!TextUtils.isEmpty(bloglist.font_size + "")){
			int size = bloglist.font_size;
			// A font_size of 0, which optInt yields for a missing key, or any negative value keeps
			// the layout's text size.
			if(size > 0){
				holder.subject.setTextSize(size);
			}
		}
		// Bold is set in both branches because a recycled row may still carry the previous entry's
		// bold state.
		if(bloglist.font_weight.equalsIgnoreCase("Y")){
			holder.subject.getPaint().setFakeBoldText(true);
		}else{
			holder.subject.getPaint().setFakeBoldText(false);
		}
		holder.content.setText(bloglist.content);
		holder.dateline.setText(bloglist.dateline);
		holder.replynum.setText(bloglist.replynum);
		// arc_share_total is parsed as an int, so it is turned into a string first; setText with a
		// bare int would treat it as a resource id.
		holder.arc_share_total.setText(bloglist.arc_share_total + "");
		holder.collection.setText(bloglist.collection + "");
		// Storing the position on the delete view lets a click listener on it tell which entry the
		// row shows.
		holder.delete.setTag(position);
		xutilsBitmap.getBitmapUtils(parent.getContext()).display(holder.pic, bloglist.bigPicUrl,
				xutilsBitmap.getBitmapDisplayConfig(parent.getContext(), R.drawable.zimeiti_load_new
				, R.drawable.zimeiti_load_new), new BitmapLoadCallBack<ImageView>() {
					
					@Override
					public void onLoadFailed(ImageView arg0, String arg1, Drawable arg2) {
								
					}
					
					@Override
					public void onLoadCompleted(ImageView arg0, String arg1, Bitmap result,
							BitmapDisplayConfig arg3, BitmapLoadFrom arg4) {
					    arg0.setImageBitmap(result);
					    // && binds tighter than ||, and height / width is integer division. The
					    // first part therefore holds only for a bitmap at least as tall as it is
					    // wide and wider than 617 px, and any height other than 156 also picks
					    // WRAP_CONTENT. A 640x156 bitmap gives 156/640 = 0 with height equal to
					    // 156, so it gets the fixed 300 px height.
					    if(result.getHeight() / result.getWidth() > 0 && result.getWidth() > 617 || result.getHeight() != 156){
							arg0.getLayoutParams().height =   ViewGroup.LayoutParams.WRAP_CONTENT;
					    }else{
							arg0.getLayoutParams().height =   300;
					    }
					}
				});
		if(delete){
			holder.delete.setVisibility(View.VISIBLE);
		}else{
			holder.delete.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView pic;
		TextView dateline;
		TextView content;
		TextView replynum;
		TextView subject;
		TextView arc_share_total;
		TextView collection;
		View info;
		ImageView big;
		View delete;

		public ViewHolder(View v) {
			pic = (ImageView) v.findViewById(R.id.event_blog_pic);
			dateline = (TextView) v.findViewById(R.id.event_blog_dateline);
			content = (TextView) v.findViewById(R.id.event_blog_content);
			replynum = (TextView) v.findViewById(R.id.event_blog_replynum);
			subject = (TextView) v.findViewById(R.id.event_blog_subject);
			big = (ImageView) v.findViewById(R.id.big);
			info = v.findViewById(R.id.math_top);
			delete = v.findViewById(R.id.delete);
			arc_share_total = (TextView) v.findViewById(R.id.share_num);
			collection = (TextView) v.findViewById(R.id.shoucang_num);
		}
	}
}
