/*
 * Feeds an ExpandableListView with a points ranking held in one JiFen. When jifen.is_type is "y",
 * case ignored, the list is grouped: each rank_list entry is a group whose sub_list supplies the
 * rows; otherwise there is one group whose rows are rank_list itself and whose header is shrunk to
 * nothing. getChildView binds each JiFen row to a recycled jifen_rank_line view through a
 * ViewHolder, loads the icon when one is set and stripes the rows.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.graphics.Color;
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
import com.mivilia.vo.JiFen;

public class JiFenRankListAdapter extends BaseExpandableListAdapter {
	Activity activity;
	LayoutInflater mInflater;
	JiFen jifen;

	public JiFenRankListAdapter(Activity activity, JiFen jifen) {
		this.activity = activity;
		this.jifen = jifen;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches the row's six views so recycled rows skip findViewById; kept in the row view's tag.
	 */
	class ViewHolder{
		ImageView icon;
        TextView rank;
        TextView name;
        TextView best_avg;
        TextView avg;
        TextView events;
        public ViewHolder(View view) {
        	icon = (ImageView)view.findViewById(R.id.icon);
        	rank = (TextView)view.findViewById(R.id.rank);
        	name = (TextView)view.findViewById(R.id.name);
        	best_avg = (TextView)view.findViewById(R.id.best_avg);
        	avg = (TextView)view.findViewById(R.id.avg);
        	events = (TextView)view.findViewById(R.id.events);
		}
	}
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.jifen_rank_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Example: ungrouped with childPosition 2 reads rank_list.get(2); grouped with
		// groupPosition 1 reads rank_list.get(1).sub_list.get(2).
		JiFen nowjifen = getChild(groupPosition,childPosition);
		viewHolder.rank.setText(nowjifen.rank_order);
		viewHolder.name.setText(nowjifen.realname);
		viewHolder.best_avg.setText(nowjifen.best_scoring_avg);
		// The avg view shows user_city and the events view shows rank_total_score.
		viewHolder.avg.setText(nowjifen.user_city);
		viewHolder.events.setText(nowjifen.rank_total_score);
		// A recycled row may still hold a hidden icon from an earlier entry, so visibility is set
		// in both branches.
		if (tool.isStrEmpty(nowjifen.ico)) {
			viewHolder.icon.setVisibility(View.GONE);
		} else {
			viewHolder.icon.setVisibility(View.VISIBLE);
			xutilsBitmap.downImg(viewHolder.icon,nowjifen.ico,R.drawable.loads);
		}
		
		// Striping restarts in each group: childPosition 0, 2 and 4 are transparent, while 1, 3
		// and 5 use rank_list_red.
		int color = R.color.rank_list_red;
		if (childPosition % 2 == 0) {
			color = android.R.color.transparent;
		}
		convertView.setBackgroundColor(activity.getResources().getColor(color));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Same branching as getChild and getGroupCount; a grouped list with 3 entries yields 3
		// groups, each sized by its own sub_list.
		return ((jifen.is_type.equalsIgnoreCase("y")) ? jifen.rank_list.get(groupPosition).sub_list : jifen.rank_list).size();
	}

	@Override
	public JiFen getChild(int groupPosition, int childPosition) {
		return ((jifen.is_type.equalsIgnoreCase("y")) ? jifen.rank_list.get(groupPosition).sub_list : jifen.rank_list).get(childPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// Ungrouped data still reports 1 group so its rows have a parent.
		return jifen.is_type.equalsIgnoreCase("y") ? jifen.rank_list.size() : 1;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView textView = null;
		if (convertView == null) {
			textView = new TextView(activity);
		} else {
			textView = (TextView)convertView;
		}
		
		// A null or empty rank_list leaves the header text as it was; for ungrouped data group 0
		// shows rank_list.get(0).group_name before being hidden below.
		if (jifen.rank_list != null && jifen.rank_list.size() != 0) {
			textView.setText("  "+jifen.rank_list.get(groupPosition).group_name);
		}
		textView.setBackgroundResource(R.drawable.waikaclub_group_bg);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextColor(Color.WHITE);
		// ungrouped lists hide the group header
		if (!jifen.is_type.equalsIgnoreCase("y")) {
			// Zero height and width plus no background leave the single header taking no visible
			// space.
			textView.setHeight(0);
			textView.setWidth(0);
			textView.setBackgroundResource(0);
		}
		return textView;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

}
