/*
 * Builds rows for a list of Bloglist entries, where each entry is either a blog item or, when its
 * coach_ad is set, a coach advertisement. For blog items, view_type picks the layout: normal shows
 * a small picture with either an action label or the time row, while banner and other types show a
 * full-width picture. Coach ads hide the blog parts and fill up to three fixed avatar-and-name
 * slots from the ad's user_info list. The list is handed to ListBaseAdapter, rows are inflated
 * through its getView(parent, layout) helper, and each row's holder is kept in its view tag.
 */
package com.mivilia.math;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;

import java.util.List;

/**
 * Youth army class listview adapter
 */
public class Event_blog_youth_Adapter extends ListBaseAdapter {
	/**
	 * Constructor flag: true shows the delete view on blog rows.
	 */
	boolean delete;

	public Event_blog_youth_Adapter(List<Bloglist> b, boolean delete) {
		super(b);
		this.delete = delete;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflates the youth row layout, which holds both the blog parts and the coach ad
			// block.
			convertView = getView(parent,
					R.layout.mathcenter_3_1_line_new_younth);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bloglist entity = (Bloglist) getItem(position);

		// blog entry; a coach ad when coach_ad is set
		if (entity.coach_ad == null) {
			// Turns the coach block off and the blog parts on, since a recycled row may last have
			// shown an ad.
			holder.coach.setVisibility(View.GONE);
			holder.blog_info.setVisibility(View.VISIBLE);
			holder.blog_title.setVisibility(View.VISIBLE);
			holder.subject.setText(entity.subject);

			if (!TextUtils.isEmpty(entity.font_color)) {
				holder.subject.setTextColor(Color.parseColor("#"
						+ entity.font_color));
				holder.event_blog_subject_new.setTextColor(Color
						.parseColor("#" + entity.font_color));
			}
			if (!TextUtils.isEmpty("" + entity.font_size)) {
				holder.subject.setTextSize(entity.font_size);
				holder.event_blog_subject_new.setTextSize(entity.font_size);
			}

			// If 'Y' on behalf of bold，and bold setting fonts
			TextPaint tp = holder.subject.getPaint();
			// font_weight must not be null; the else branch clears bold left on a recycled row's
			// paint.
			if (entity.font_weight.equalsIgnoreCase("Y")) {
				tp.setFakeBoldText(true);
				holder.event_blog_subject_new.getPaint().setFakeBoldText(true);
			} else {
				tp.setFakeBoldText(false);
				holder.event_blog_subject_new.getPaint()
						.setFakeBoldText(false);
			}
			holder.event_blog_subject_new.setText(entity.subject);

			holder.dateline.setText(entity.dateline);
			holder.replynum.setText(entity.replynum);
			holder.arc_share_total.setText(entity.arc_share_total + "");
			holder.delete.setTag(position);

			if ("normal".equalsIgnoreCase(entity.view_type)) {
				// For normal entries only event_blog_subject_new carries the title; subject stays
				// hidden in both sub-branches.
				holder.subject.setVisibility(View.GONE);
				holder.info.setVisibility(View.VISIBLE);
				holder.big.setVisibility(View.GONE);
				xutilsBitmap.downImg(holder.pic, entity.picUrl,
						R.drawable.loads);

				// inc_show_type begin
				if (!tool.isStrEmpty(entity.arc_action)
						&& !tool.isStrEmpty(entity.arc_action_name)) {
					// not empty
					holder.subject.setVisibility(View.GONE);

					holder.event_blog_subject_new.setVisibility(View.VISIBLE);
					holder.replynum_img.setVisibility(View.GONE);
					holder.imageView4.setVisibility(View.GONE);
					holder.replynum.setVisibility(View.GONE);
					holder.arc_share_total.setVisibility(View.GONE);
					holder.dateline.setVisibility(View.GONE);

					holder.relative_show_type.setVisibility(View.VISIBLE);
					holder.show_type.setText(entity.arc_action_name);

					holder.ll_time_and_comment.setVisibility(View.GONE);
					holder.ll_show_type.setVisibility(View.VISIBLE);
				} else {
					// empty
					holder.replynum_img.setVisibility(View.VISIBLE);
					holder.imageView4.setVisibility(View.VISIBLE);
					holder.replynum.setVisibility(View.VISIBLE);
					holder.arc_share_total.setVisibility(View.VISIBLE);
					holder.dateline.setVisibility(View.VISIBLE);

					holder.event_blog_subject_new.setVisibility(View.VISIBLE);
					holder.subject.setVisibility(View.GONE);

					holder.relative_show_type.setVisibility(View.GONE);
					
					holder.ll_time_and_comment.setVisibility(View.VISIBLE);
					holder.ll_show_type.setVisibility(View.GONE);
				}
			} else {

				// Banner rows show the plain subject with the full-width picture and hide the
				// alternate title.
				if ("banner".equalsIgnoreCase(entity.view_type)) {
					holder.info.setVisibility(View.GONE);
					holder.big.setVisibility(View.VISIBLE);
					// Width is the screen width minus 20 dp in pixels, e.g. 720 - (int)(2 * 20f) =
					// 680 at density 2.
					xutilsBitmap.downImgAndMatchWidth((User.screenWidth - ((int) (User.density * 20f))),
							holder.big, entity.picUrl, R.drawable.new_jiaodian);
					holder.replynum_img.setVisibility(View.VISIBLE);
					holder.imageView4.setVisibility(View.VISIBLE);
					holder.replynum.setVisibility(View.VISIBLE);
					holder.arc_share_total.setVisibility(View.VISIBLE);
					holder.dateline.setVisibility(View.VISIBLE);

					holder.event_blog_subject_new.setVisibility(View.GONE);
					holder.subject.setVisibility(View.VISIBLE);

					holder.relative_show_type.setVisibility(View.GONE);
				} else {
					holder.subject.setVisibility(View.GONE);
					holder.info.setVisibility(View.GONE);
					holder.big.setVisibility(View.VISIBLE);
					xutilsBitmap.downImgAndMatchWidth((User.screenWidth - ((int) (User.density * 20f))),
							holder.big, entity.picUrl, R.drawable.new_jiaodian);
					if ("pic".equalsIgnoreCase(entity.view_type)) {
						holder.subject.setVisibility(View.GONE);
					} else {

						holder.subject.setVisibility(View.VISIBLE);
					}
				}

			}
			if (delete) {
				holder.delete.setVisibility(View.VISIBLE);
			} else {
				holder.delete.setVisibility(View.GONE);
			}
		} else {
			// Ad rows hide the blog parts; user_info must be non-null here because its size is
			// read below.
			holder.coach.setVisibility(View.VISIBLE);
			holder.blog_info.setVisibility(View.GONE);
			holder.blog_title.setVisibility(View.GONE);
			holder.coach_ad_name.setText(entity.coach_ad.coach_ad_name);

			// Fills the three fixed slots. Coaches past the third are not shown, and unused slots
			// become INVISIBLE so the others keep their positions. With two coaches, slots 0 and 1
			// are filled and slot 2 is hidden.
			for (int i = 0; i < holder.coach_icon.length; i++) {
				if (i < entity.coach_ad.user_info.size()) {
					holder.coach_icon[i].setVisibility(View.VISIBLE);

					// The coach's uid is stored as the icon's tag, so it can be read back from
					// that view.
					holder.coach_icon[i].setTag(entity.coach_ad.user_info
							.get(i).coach_uid);

					holder.coach_name[i].setVisibility(View.VISIBLE);
					holder.coach_name[i]
							.setText(entity.coach_ad.user_info.get(i).coach_name);

					xutilsBitmap
							.downImg(holder.coach_icon[i],
									entity.coach_ad.user_info.get(i).coach_touxiang,
									R.drawable.loads);
				} else {
					holder.coach_icon[i].setVisibility(View.INVISIBLE);
					holder.coach_name[i].setVisibility(View.INVISIBLE);
				}
			}

		}
		// Runs for every row after both branches, so these four views end up invisible whatever
		// was set above; INVISIBLE keeps their space in the layout.
		holder.replynum_img.setVisibility(View.INVISIBLE);
		holder.replynum.setVisibility(View.INVISIBLE);
		holder.imageView4.setVisibility(View.INVISIBLE);
		holder.arc_share_total.setVisibility(View.INVISIBLE);
		return convertView;
	}

	/**
	 * Looked up once per inflated row; the coach arrays pair avatar and name views by index.
	 */
	class ViewHolder {
		// inc_show_type
		ImageView replynum_img;
		ImageView imageView4;
		TextView event_blog_subject_new;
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
		View relative_show_type;// The type information displayed

		View coach;
		View blog_info;
		View blog_title;
		TextView coach_ad_name;
		ImageView coach_icon[];
		TextView coach_name[];

		public ViewHolder(View ll) {

			pic = (ImageView) ll.findViewById(R.id.event_blog_pic);
			dateline = (TextView) ll.findViewById(R.id.event_blog_dateline);
			replynum = (TextView) ll.findViewById(R.id.event_blog_replynum);
			subject = (TextView) ll.findViewById(R.id.event_blog_subject);
			big = (ImageView) ll.findViewById(R.id.big);
			info = ll.findViewById(R.id.math_top);
			delete = ll.findViewById(R.id.delete);
			arc_share_total = (TextView) ll.findViewById(R.id.share_num);

			coach = ll.findViewById(R.id.coach1);
			blog_info = ll.findViewById(R.id.blog_info);
			blog_title = ll.findViewById(R.id.blog_title);
			coach_ad_name = (TextView) ll.findViewById(R.id.coach_ad_name);

			// Three slots, matching imageView1-3 and name1-3 in the layout; the fill loop in
			// getView takes its bound from this array's length.
			coach_icon = new ImageView[3];
			coach_icon[0] = (ImageView) ll.findViewById(R.id.imageView1);
			coach_icon[1] = (ImageView) ll.findViewById(R.id.imageView2);
			coach_icon[2] = (ImageView) ll.findViewById(R.id.imageView3);

			coach_name = new TextView[3];
			coach_name[0] = (TextView) ll.findViewById(R.id.name1);
			coach_name[1] = (TextView) ll.findViewById(R.id.name2);
			coach_name[2] = (TextView) ll.findViewById(R.id.name3);
			// inc_show_type begin
			show_type = (TextView) ll.findViewById(R.id.show_type);
			relative_show_type = ll.findViewById(R.id.relative_show_type);
			replynum_img = (ImageView) ll.findViewById(R.id.replynum_img);
			imageView4 = (ImageView) ll.findViewById(R.id.imageView4);
			event_blog_subject_new = (TextView) ll
					.findViewById(R.id.event_blog_subject_new);

			ll_time_and_comment = (LinearLayout) ll.findViewById(R.id.ll_time_and_comment);
			ll_show_type = (LinearLayout) ll.findViewById(R.id.ll_show_type);
		}

		TextView show_type;

	}
}
