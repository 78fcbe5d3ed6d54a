/*
 * Builds the rows of a list of coach evaluation records. getView reuses a recycled row when one is
 * given, and otherwise inflates the row layout and keeps its views in a ViewHolder stored as the
 * view's tag. Each row is then bound from the JiFen item at that position: avatar, name, star
 * rating, comment with a localized prefix, and time.
 */
package com.mivilia.cover.zuji;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverZuji_CoachGradeListAdapter extends
		com.lornenex.supers.ListBaseAdapter {
	/**
	 * The items go to ListBaseAdapter, which getItem reads. The activity is kept only to look up a
	 * string resource.
	 */
	public CoverZuji_CoachGradeListAdapter(List<JiFen> data, Activity activity) {
		super(data);
		this.activity = activity;
	}

	Activity activity;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A row with no view to reuse is inflated once, and its holder saves the findViewById
		// lookups on later reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cover_zuji_coach_good_evaluate_line, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		JiFen item = (JiFen) getItem(position);
		xutilsBitmap.downImg(mHolder.icon, item.touxiang,
				R.drawable.round_icon_load);
		mHolder.user_realname.setText(item.user_realname);
		// jifen_mingxi_score must be whole-number text. "4" gives 4 stars, while "4.5", empty text
		// or null makes parseInt throw.
		mHolder.ratingBar1
				.setRating(Integer.parseInt(item.jifen_mingxi_score));
		// The comment text is prefixed with a localized label.
		mHolder.content
				.setText(activity
						.getResources()
						.getString(
								R.string.coverzujicoachgradelist_pingjia)
						+ item.jifen_mingxi_content);
		mHolder.time.setText(item.time_yueri_shifen);
		return convertView;
	}

	/**
	 * Holds the row's views, looked up once when the row is inflated.
	 */
	class ViewHolder {
		TextView user_realname, content, time;
		RatingBar ratingBar1;
		ImageView icon;

		public ViewHolder(View convertView) {
			user_realname = (TextView) convertView.findViewById(R.id.name);
			ratingBar1 = (RatingBar) convertView.findViewById(R.id.ratingBar1);
			content = (TextView) convertView
					.findViewById(R.id.comment_content);
			time = (TextView) convertView.findViewById(R.id.time);
			icon = (ImageView) convertView.findViewById(R.id.icon);
		}
	}
}
