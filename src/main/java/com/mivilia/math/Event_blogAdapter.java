/*
 * Builds rows for a list of Bloglist entries from one shared row layout, choosing which parts to
 * show from each entry's view_type. A normal entry shows a small picture with date and counts, or
 * an action label in their place when arc_action and arc_action_name are both set; banner and
 * other types show a full-width picture instead. The entry's font size, colour and weight style
 * the title views. A delete view is shown on every row or on none, according to the constructor
 * flag. Recycled rows keep their holder in the view tag.
 */
package com.mivilia.math;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;

import java.util.List;

public class Event_blogAdapter extends BaseAdapter {
	/**
	 * Fixed for the adapter's life: true shows the delete view on all rows.
	 */
	boolean delete;
	LayoutInflater mInflater;
	List<Bloglist> list;
	Context context;

	public Event_blogAdapter(Context c, List<Bloglist> b, boolean delete) {
		list = b;
		mInflater = LayoutInflater.from(c);
		this.delete = delete;
		this.context = c;
	}

	public int getCount() {
		// A null list counts as empty.
		return ((list != null && list.size() > 0) ? list.size() : 0);
	}

	public Object getItem(int position) {
		// Returns null for an empty list; with a non-empty list, a position out of range makes
		// list.get throw.
		return ((list != null && list.size() > 0) ? list.get(position) : null);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Caches a row's child views once per inflated row, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		// inc_show_type
		ImageView replynum_img;
		ImageView imageView4;
		TextView event_blog_subject_new;
		TextView event_blog_subject_newest;
		LinearLayout ll_time_and_comment;
		LinearLayout ll_show_type;

		/** picture */
		ImageView pic;
		/** date */
		TextView dateline;
		/** comment number */
		TextView replynum;
		/** share number */
		TextView arc_share_total;
		/** title */
		TextView subject;

		/** banner new picture */
		ImageView big;

		/** Delete button */
		View delete;

		View info;
		View relative_show_type;// The type information displayed /* inc_event_blog_old_title */
		TableRow mTrOldTitle;

		public ViewHolder(View ll) {

			pic = (ImageView) ll.findViewById(R.id.event_blog_pic);
			dateline = (TextView) ll.findViewById(R.id.event_blog_dateline);
			replynum = (TextView) ll.findViewById(R.id.event_blog_replynum);
			subject = (TextView) ll.findViewById(R.id.event_blog_subject);
			mTrOldTitle=(TableRow) ll.findViewById(R.id.tr_old_title);
			
			big = (ImageView) ll.findViewById(R.id.big);
			info = ll.findViewById(R.id.math_top);
			delete = ll.findViewById(R.id.delete);
			arc_share_total = (TextView) ll.findViewById(R.id.share_num);
			show_type = (TextView) ll.findViewById(R.id.show_type);
			relative_show_type = ll.findViewById(R.id.relative_show_type);
			replynum_img = (ImageView) ll.findViewById(R.id.replynum_img);
			imageView4 = (ImageView) ll.findViewById(R.id.imageView4);
			event_blog_subject_new = (TextView) ll
					.findViewById(R.id.event_blog_subject_new);
			event_blog_subject_newest = (TextView) ll
					.findViewById(R.id.event_blog_subject_newest);
			ll_time_and_comment = (LinearLayout) ll
					.findViewById(R.id.ll_time_and_comment);
			ll_show_type = (LinearLayout) ll.findViewById(R.id.ll_show_type);

		}

		TextView show_type;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mathcenter_3_1_line_new,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bloglist entity = list.get(position);

		// The one-argument setTextSize takes scaled pixels, so font_size is read as sp.
		holder.subject.setTextSize(entity.font_size);
		holder.event_blog_subject_new.setTextSize(entity.font_size);
		if (!TextUtils.isEmpty(entity.font_color)) {
			// font_color is hex without the leading #, e.g. ff0000 becomes #ff0000; a malformed
			// value makes Color.parseColor throw.
			holder.subject.setTextColor(Color.parseColor("#"
					+ entity.font_color));
			holder.event_blog_subject_newest.setTextColor(Color
					.parseColor("#" + entity.font_color));
			holder.event_blog_subject_new.setTextColor(Color.parseColor("#"
					+ entity.font_color));
		}
		// If 'Y' on behalf of bold，and bold setting fonts
		TextPaint tp = holder.subject.getPaint();
		// font_weight must not be null. The else branch is needed because the paint of a recycled
		// row may still be bold from an earlier entry.
		if (entity.font_weight.equalsIgnoreCase("Y")) {
			tp.setFakeBoldText(true);
			holder.event_blog_subject_newest.getPaint().setFakeBoldText(true);
		} else {
			tp.setFakeBoldText(false);
			holder.event_blog_subject_newest.getPaint().setFakeBoldText(false);
		}
		holder.subject.setText(entity.subject);
		holder.event_blog_subject_newest.setText(entity.subject);
		holder.event_blog_subject_new.setText(entity.subject);
		holder.dateline.setText(entity.dateline);
		holder.replynum.setText(entity.replynum);
		holder.arc_share_total.setText(entity.arc_share_total + "");
		// The row index is stored on the delete view so it can be read back from that view later.
		holder.delete.setTag(position);

		// Because rows are recycled, the branches set visibility explicitly on the views they use
		// instead of relying on the layout defaults.
		if ("normal".equalsIgnoreCase(entity.view_type)) {
			holder.subject.setVisibility(View.VISIBLE);
			holder.mTrOldTitle.setVisibility(View.GONE);
			holder.info.setVisibility(View.VISIBLE);
			holder.big.setVisibility(View.GONE);
			xutilsBitmap.downImg(holder.pic, entity.picUrl, R.drawable.loads);

			// inc_show_type begin
			if (!tool.isStrEmpty(entity.arc_action)
					&& !tool.isStrEmpty(entity.arc_action_name)) {
				// not empty
				holder.ll_time_and_comment.setVisibility(View.GONE);
				holder.ll_show_type.setVisibility(View.VISIBLE);

				holder.event_blog_subject_new.setVisibility(View.VISIBLE);
				holder.event_blog_subject_newest.setVisibility(View.GONE);
				
				holder.mTrOldTitle.setVisibility(View.GONE);
				holder.subject.setVisibility(View.GONE);

				holder.relative_show_type.setVisibility(View.VISIBLE);
				holder.show_type.setText(entity.arc_action_name);
			} else {
				// empty
				holder.ll_time_and_comment.setVisibility(View.VISIBLE);
				holder.ll_show_type.setVisibility(View.GONE);

				holder.event_blog_subject_newest.setVisibility(View.VISIBLE);
				holder.event_blog_subject_new.setVisibility(View.GONE);

				if ("pic".equalsIgnoreCase(entity.view_type)) {
					holder.subject.setVisibility(View.GONE);
				} else {
					holder.subject.setVisibility(View.VISIBLE);
				}
				

				holder.relative_show_type.setVisibility(View.GONE);
			}
		} else {

			// For banners the subject ends up INVISIBLE rather than GONE, so it keeps its space,
			// and the old-title row is shown with the wide picture.
			if ("banner".equalsIgnoreCase(entity.view_type)) {
				holder.subject.setVisibility(View.GONE);
				holder.info.setVisibility(View.GONE);
				holder.big.setVisibility(View.VISIBLE);
				// Target width is the screen width minus 20 dp in pixels; e.g. 1080 px at density
				// 3 gives 1080 - 60 = 1020.
				xutilsBitmap.downImgAndMatchWidth(
						(User.screenWidth - ((int) (User.density * 20f))),
						holder.big, entity.picUrl, R.drawable.new_jiaodian);
				holder.subject.setVisibility(View.INVISIBLE);
				holder.event_blog_subject_new.setVisibility(View.GONE);
				holder.mTrOldTitle.setVisibility(View.VISIBLE);

			} else {
				// Any other type also uses the full-width picture; pic hides the title, and the
				// rest show it with the old-title row.
				holder.subject.setVisibility(View.GONE);
				holder.info.setVisibility(View.GONE);
				holder.big.setVisibility(View.VISIBLE);
				xutilsBitmap.downImgAndMatchWidth(
						(User.screenWidth - ((int) (User.density * 20f))),
						holder.big, entity.picUrl, R.drawable.new_jiaodian);
				if ("pic".equalsIgnoreCase(entity.view_type)) {
					holder.subject.setVisibility(View.GONE);
					
				} else {
					holder.mTrOldTitle.setVisibility(View.VISIBLE);
					holder.subject.setVisibility(View.VISIBLE);
				}
			}

		}

		// Applied after every branch, so a recycled row always matches the adapter's flag.
		if (delete) {
			holder.delete.setVisibility(View.VISIBLE);
		} else {
			holder.delete.setVisibility(View.GONE);
		}
		return convertView;
	}
}
