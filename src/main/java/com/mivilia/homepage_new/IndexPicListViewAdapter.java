/*
 * Builds home page picture rows from PicListList groups. Each row shows up to three linked
 * pictures or, for the "big" type, one full-width picture. Each call inflates a fresh row and
 * ViewHolder, so views left untouched for a given group keep their layout defaults. A tap on a
 * picture passes that entry's go action and value to FocusLink.focus_link, adding the share logo
 * only when the action is "WAP_uid", compared case-insensitively.
 */
package com.mivilia.homepage_new;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class IndexPicListViewAdapter extends ListBaseAdapter {

	List<PicListList> list;
	/**
	 * Used as the context for FocusLink navigation when a picture is tapped.
	 */
	Activity activity;

	public IndexPicListViewAdapter(List<PicListList> list, Activity activity) {
		super(list);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		final PicListList temp;
		View view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.index_pic_list_line_new, null);
		ViewHolder holder = new ViewHolder(view);
		temp = (PicListList) getItem(position);
		// The type must be non-null here and is compared case-insensitively. A "big" row hides the
		// second and third pictures (the third as INVISIBLE, so it still takes its space) and all
		// three captions, and shows imageView11; imageView1 keeps its layout visibility.
		if (temp.type.equalsIgnoreCase("big")) { // 大图
			holder.imageView2.setVisibility(View.GONE);
			holder.imageView3.setVisibility(View.INVISIBLE);
			holder.textView1.setVisibility(View.GONE);
			holder.textView2.setVisibility(View.GONE);
			holder.textView3.setVisibility(View.GONE);
			holder.imageView11.setVisibility(View.VISIBLE);
		} else {
			holder.imageView2.setVisibility(View.VISIBLE);
			holder.imageView3.setVisibility(View.VISIBLE);
			holder.textView1.setVisibility(View.VISIBLE);
			holder.textView2.setVisibility(View.VISIBLE);
			holder.textView3.setVisibility(View.VISIBLE);
			holder.imageView11.setVisibility(View.GONE);
		}
		Log.e("SMALLSMALLSMALL", temp.type);
		holder.tabRow1.setVisibility(View.VISIBLE);
		// Entries past the third in pic_list_list are never shown. With 2 entries in a non-big
		// row, for example, only the first two slots get images, captions and listeners.
		if (temp.pic_list_list.size() > 0) {
			// Any non-big type loads into imageView1. A big row loads full width into
			// imageView11.
			if (!temp.type.equalsIgnoreCase("big")) {
				Log.e("xutielSMALL----------", "11111111111111");
				xutilsBitmap.downImg(holder.imageView1, temp.pic_list_list.get(0).index_pic, 0);
			} else {
				Log.e("xutielBIG-------------", temp.pic_list_list.get(0).index_pic);
				xutilsBitmap.downImgAndMatchWidth(User.screenWidth, holder.imageView11, temp.pic_list_list.get(0).index_pic, 0);
			}
			// The first caption and imageView1's listener are set for big rows too, though the
			// caption is hidden there.
			holder.textView1.setText(temp.pic_list_list.get(0).index_name);

			// The listener reads the list when tapped, not when bound, so it sees the entry as it
			// is at click time. index_go_action must then be non-null.
			holder.imageView1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (temp.pic_list_list.get(0).index_go_action.equalsIgnoreCase("WAP_uid")) {
						FocusLink.focus_link(activity, temp.pic_list_list.get(0).index_go_action, temp.pic_list_list.get(0).index_go_value,
								temp.pic_list_list.get(0).share_logo);
					} else {
						FocusLink.focus_link(activity, temp.pic_list_list.get(0).index_go_action, temp.pic_list_list.get(0).index_go_value, "");
					}

				}
			});
		}

		// Same wiring as the first slot, for the second entry into imageView2 and textView2.
		if (temp.pic_list_list.size() > 1) {
			xutilsBitmap.downImg(holder.imageView2, temp.pic_list_list.get(1).index_pic, 0);
			holder.textView2.setText(temp.pic_list_list.get(1).index_name);

			holder.imageView2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (temp.pic_list_list.get(1).index_go_action.equalsIgnoreCase("WAP_uid")) {
						FocusLink.focus_link(activity, temp.pic_list_list.get(1).index_go_action, temp.pic_list_list.get(1).index_go_value,
								temp.pic_list_list.get(1).share_logo);
					} else {
						FocusLink.focus_link(activity, temp.pic_list_list.get(1).index_go_action, temp.pic_list_list.get(1).index_go_value, "");
					}

				}
			});
		}
		// The third entry fills imageView3. In a big row that view is INVISIBLE, so its image
		// loads but does not show.
		if (temp.pic_list_list.size() > 2) {
			xutilsBitmap.downImg(holder.imageView3, temp.pic_list_list.get(2).index_pic, 0);
			holder.textView3.setText(temp.pic_list_list.get(2).index_name);

			holder.imageView3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (temp.pic_list_list.get(2).index_go_action.equalsIgnoreCase("WAP_uid")) {
						FocusLink.focus_link(activity, temp.pic_list_list.get(2).index_go_action, temp.pic_list_list.get(2).index_go_value,
								temp.pic_list_list.get(2).share_logo);
					} else {
						FocusLink.focus_link(activity, temp.pic_list_list.get(2).index_go_action, temp.pic_list_list.get(2).index_go_value, "");
					}

				}
			});
		}

		// Set regardless of size; tapping an empty row's imageView11 does nothing.
		holder.imageView11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (temp.pic_list_list.isEmpty()) {
					return;
				}
				if (temp.pic_list_list.get(0).index_go_action.equalsIgnoreCase("WAP_uid")) {
					FocusLink.focus_link(activity, temp.pic_list_list.get(0).index_go_action, temp.pic_list_list.get(0).index_go_value,
							temp.pic_list_list.get(0).share_logo);
				} else {
					FocusLink.focus_link(activity, temp.pic_list_list.get(0).index_go_action, temp.pic_list_list.get(0).index_go_value, "");
				}

			}
		});
		// Returns the new row; this adapter never reuses convertView.
		return view;

	}

	/**
	 * Finds each view of the row layout once, when the row is built.
	 */
	class ViewHolder {

		ImageView big_pic;
		ImageView imageView1;
		ImageView imageView2;
		ImageView imageView3;
		TextView textView1;
		TextView textView2;
		TextView textView3;
		TableRow tabRow1;
		RelativeLayout relative_big;
		ImageView imageView11;

		public ViewHolder(View view) {
			big_pic = (ImageView) view.findViewById(R.id.big_pic);
			imageView1 = (ImageView) view.findViewById(R.id.imageView1);
			imageView2 = (ImageView) view.findViewById(R.id.imageView2);
			imageView3 = (ImageView) view.findViewById(R.id.imageView3);
			textView1 = (TextView) view.findViewById(R.id.textView1);
			textView2 = (TextView) view.findViewById(R.id.textView2);
			textView3 = (TextView) view.findViewById(R.id.textView3);
			tabRow1 = (TableRow) view.findViewById(R.id.tabRow1);
			relative_big = (RelativeLayout) view.findViewById(R.id.relative_big);
			imageView11 = (ImageView) view.findViewById(R.id.imageView11);
		}
	}
}
