/*
 * Adapts a ClubRank result to an ExpandableListView: each rank_list entry is a group shown as a
 * white text header, and its sub_list entries are the player rows. Children are bound through an
 * inflated layout and a ViewHolder, while headers are plain TextViews built in code. Group and
 * child ids are their positions, and stable ids are declared.
 */
package com.mivilia.waika2015;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

public class WaikaClubRankListAdapter extends BaseExpandableListAdapter{
	ClubRank clubrank;
	Activity activity;
	LayoutInflater mInflater;
	public WaikaClubRankListAdapter(Activity activity,ClubRank clubrank) {
		this.activity = activity;
		this.mInflater = LayoutInflater.from(activity);
		this.clubrank = clubrank;
		Log.e("Mathcenter_2_NewAdapter", "Mathcenter_2_NewAdapter");
	}
	@Override
	public UserRankItem getChild(int groupPosition, int childPosition) {
		return clubrank.rank_list.get(groupPosition).sub_list.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids follow the child position, so each row within a group has its own id.
		return childPosition;
	}
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View arg3, ViewGroup arg4) {
		ViewHolder holder;
		if (arg3 == null) {
			arg3 = mInflater.inflate(R.layout.waika_club_rank_line, null);
			holder = new ViewHolder(arg3);
			arg3.setTag(holder);
		}else
			holder = (ViewHolder)arg3.getTag();
		// The colour alternates white and grey by child index within the group.
		arg3.setBackgroundColor(childPosition%2==0?Color.WHITE:Color.parseColor("#e8e7e7"));
		UserRankItem item = getChild(groupPosition, childPosition);
		holder.rank.setText(item.order);
		holder.name.setText(item.realname);
		holder.best_avg.setText(item.best_scoring_avg);
		holder.avg.setText(item.scoring_avg);
		holder.events.setText(item.events);
		// The average and event count are also stored as view tags next to their text.
		holder.avg.setTag(item.scoring_avg);
		holder.events.setTag(item.events);
		// The icon is hidden when ico is empty, but downImg is still called with the loads
		// drawable as its placeholder.
		if (tool.isStrEmpty(item.ico)) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
		}
		xutilsBitmap.downImg(holder.icon, item.ico, R.drawable.loads);
		return arg3;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when the whole result or one group's sub_list is missing, so such a group
		// shows a header with no rows.
		if (clubrank == null || clubrank.rank_list.get(groupPosition).sub_list == null) {
			return 0;
		}
		return clubrank.rank_list.get(groupPosition).sub_list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The group object is never used, because getGroupView reads group_name directly from
		// rank_list.
		return null;
	}

	@Override
	public int getGroupCount() {
		if (clubrank == null || clubrank.rank_list == null) {
			return 0;
		}
		return clubrank.rank_list.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View arg2, ViewGroup arg3) {
		// A recycled header is reused as a TextView, so this method assumes every group view it
		// receives was built here.
		android.widget.TextView result;
		if (arg2 == null)
			result = new android.widget.TextView(activity);
		else
			result = (android.widget.TextView)arg2;
		result.setText("  "+clubrank.rank_list.get(groupPosition).group_name);
		result.setBackgroundResource(R.drawable.waikaclub_group_bg);
		result.setGravity(Gravity.CENTER_VERTICAL);
		result.setTextColor(Color.WHITE);
		return result;
	}
	@Override
	public boolean hasStableIds() {
		return true;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	class ViewHolder{
		ImageView icon;
		TextView rank,name,best_avg,avg,events;
		public ViewHolder(View view){
			icon=(ImageView) view.findViewById(R.id.icon);
			rank=(TextView) view.findViewById(R.id.rank);
			name=(TextView) view.findViewById(R.id.name);
			best_avg=(TextView) view.findViewById(R.id.best_avg);
			avg=(TextView) view.findViewById(R.id.avg);
			events=(TextView) view.findViewById(R.id.events);
		}
	}
}
