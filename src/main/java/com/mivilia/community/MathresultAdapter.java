/*
 * Binds a list of Card results to rows showing the event name, date, total score and event logo.
 * The single username passed in is written into every row when the row's ViewHolder is first
 * built. Tapping a row opens CommunityOtherCardDeatilActivity with that card's ndid.
 */
package com.mivilia.community;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Card;

import java.util.List;

public class MathresultAdapter extends BaseAdapter {// 用于显示比赛结果的Adapter
	Activity activity;
	LayoutInflater mInflater;
	List<Card> list;
	String username;

	public MathresultAdapter(Activity activity, List<Card> list,String username) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		this.username = username;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so the count follows whatever the caller's list contains.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Rows are recycled through a ViewHolder kept in the view tag. Per-card text, the icon and the
	 * click listener are rebound on each call, and the username is set only when a holder is
	 * created.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.communitycenter_othercenter_2_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Card card = list.get(position);
		holder.event_name.setText(card.event_name);
		 holder.dateline.setText(card.dateline);
		 
		// Concatenating with an empty string passes text to setText, so a score of 72 shows as
		// "72".
		holder.total_score.setText(card.total_score+ "");
		
		// The logo loads only when the URL is non-empty; otherwise the placeholder replaces a
		// recycled row's old icon.
		if(!tool.isStrEmpty(card.event_logoUrl)){
			xutilsBitmap.downImg(holder.icon
					, card.event_logoUrl,
					R.drawable.loads,0);
		}else{
			holder.icon.setImageResource(R.drawable.loads);
		}
		/** 设置子项的点击事件  **/
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is replaced on every bind and reads the card at click time, so a
				// recycled row opens the card it currently shows.
				activity.startActivity(new Intent(activity, CommunityOtherCardDeatilActivity.class).
						putExtra("ndid", list.get(position).ndid));
			}
		});

		return convertView;
	}

	class ViewHolder {
		public ViewHolder(View view) {
			event_name = (TextView) view.findViewById(R.id.event_blog_subject);
			username = (TextView) view.findViewById(R.id.event_blog_content);
			dateline = (TextView) view.findViewById(R.id.event_blog_dateline);
			total_score = (TextView) view.findViewById(R.id.total_score);
			
			// Setting the name once per holder is enough, because it is the same for every row and
			// recycling never needs to change it.
			username.setText(MathresultAdapter.this.username);
			icon=(ImageView) view.findViewById(R.id.icon);
		}

		TextView event_name;
		TextView username;
		TextView dateline;
		TextView total_score;
		ImageView icon ;
	}
}
