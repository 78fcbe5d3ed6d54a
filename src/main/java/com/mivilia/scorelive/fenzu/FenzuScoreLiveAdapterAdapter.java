/*
 * Adapter for the players inside one group. Each row shows the country icon, start time, tee, name
 * and fenzu_id. It also rebuilds a strip of logo images from jigou_list, and each logo opens its
 * own target through FocusLink. Row views are recycled with the usual view-holder tag.
 */
package com.mivilia.scorelive.fenzu;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.xutilsBitmap;
import com.h.appointment.ExpandKt;
import com.module.user_space.model.ClubListItBean;

import java.util.List;

public class FenzuScoreLiveAdapterAdapter extends ListBaseAdapter {
	public FenzuScoreLiveAdapterAdapter(List<FenzuInfo> mList) {
		super(mList);
	}
	@Override
	public int getCount() {

		return super.getCount();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fenzu_list_line_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FenzuInfo temp = (FenzuInfo) getItem(position);
		xutilsBitmap.downImg(holder.icon, temp.country_ico, 0);
		holder.time.setText(temp.start_time);
		holder.tee.setText(temp.tee);
		holder.name.setText(temp.realname);
		holder.group.setText(temp.fenzu_id);
		// Logo views are created during binding, so the strip is cleared first. Without that, a
		// reused row would keep the logos of the player it showed before.
		if (temp.jigou_list != null && !temp.jigou_list.isEmpty()) {
			Log.e("logo", getClass().getName());
			holder.images.removeAllViews();
			for (final ClubListItBean clubListItBean : temp.jigou_list) {
				ImageView use = new ImageView(convertView.getContext());
				// Each logo is 35 by 23 dp, with 2 dp of margin on the left and right, converted
				// to pixels for the current display.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ExpandKt.dp2px2(convertView.getContext(), 35), (int) ExpandKt.dp2px2(convertView.getContext(), 23));
				params.leftMargin= (int) ExpandKt.dp2px2(convertView.getContext(), 2);
				params.rightMargin= (int) ExpandKt.dp2px2(convertView.getContext(), 2);
				use.setLayoutParams(params);
				xutilsBitmap.downImg(use, clubListItBean.getClub_logo(), 0,0);
				use.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The view's context is cast to Activity for FocusLink, so the list must
						// be hosted in an Activity context.
						FocusLink.focus_link((Activity) v.getContext(), clubListItBean.getJigou_space_action(), clubListItBean.getJigou_space_action_id(), clubListItBean.getJigou_space_action_text());

					}
				});

				holder.images.addView(use);
			}
		} else {
			// An entry with no jigou_list still clears the strip of a recycled row.
			holder.images.removeAllViews();

		}
		return convertView;
	}

	class ViewHolder {
		TextView time;
		TextView tee;
		TextView name;
		TextView group;
		ImageView icon;
		ViewGroup images;

		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			time = (TextView) convertView.findViewById(R.id.time);
			tee = (TextView) convertView.findViewById(R.id.tee);
			name = (TextView) convertView.findViewById(R.id.name);
			group = (TextView) convertView.findViewById(R.id.group);
			images = (ViewGroup) convertView.findViewById(R.id.tabRow);

		}
	}
}
