/*
 * Presents the GCCTBean.ScoreList entries as groups, and each entry's PlayerList list as that
 * group's children, for an ExpandableListView. Group rows show rank, name, three round totals and
 * the overall total. Child rows show a player's name and three round scores. Each row is inflated
 * once and reused through a holder stored in the view's tag.
 */
package com.mivilia.game.gcct;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.GCCTBean;

import java.util.List;

public class GCCTAdapter extends BaseExpandableListAdapter {

	/**
	 * Holds the caller's list directly and may be null. A null or empty list reports zero groups.
	 */
	private List<GCCTBean.ScoreList> mList;
    private LayoutInflater mInflater;
    
    public GCCTAdapter(Activity context, List<GCCTBean.ScoreList> list) {
		this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null when the group has no players.
		if (mList.get(groupPosition).list == null || mList.get(groupPosition).list.size() <= 0) {
			return null;
		}
		return mList.get(groupPosition).list.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every id is 0, and hasStableIds returns false, so ids cannot be used to track rows.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View contentView, ViewGroup parent) {

		// A recycled row already carries its holder in the tag, so the findViewById lookups run
		// only on first inflation.
		ChildViewHolder holder = null;
        if (contentView == null) {
            holder = new ChildViewHolder();
            contentView = mInflater.inflate(
                    R.layout.activity_gcct_child_item, null);
            
            holder.mTvChildName = (TextView) contentView.findViewById(R.id.mTvChildName);
            holder.mTvChildR1 = (TextView) contentView.findViewById(R.id.mTvChildR1);
            holder.mTvChildR2 = (TextView) contentView.findViewById(R.id.mTvChildR2);
            holder.mTvChildR3 = (TextView) contentView.findViewById(R.id.mTvChildR3);
            
            contentView.setTag(holder);
        } else {
            holder = (ChildViewHolder) contentView.getTag();
        }
        
		// Indexes the player list without checks. A null or empty list gives a child count of 0,
		// so the list view never asks for such a child.
		GCCTBean.PlayerList playerList = mList.get(groupPosition).list.get(childPosition);

		holder.mTvChildName.setText(playerList.realname);
		holder.mTvChildR1.setText(playerList.total_score_lun1);
		holder.mTvChildR2.setText(playerList.total_score_lun2);
		holder.mTvChildR3.setText(playerList.total_score_lun3);
        
		return contentView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty player list yields 0, so the group shows its header row alone.
		if (mList.get(groupPosition).list == null || mList.get(groupPosition).list.size() <= 0) {
			return 0;
		}
		return mList.get(groupPosition).list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (mList == null || mList.size() <= 0) {
			return null;
		}
		return mList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		if (mList == null || mList.size() <= 0) {
			return 0;
		}
		return mList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View contentView, ViewGroup parent) {
		
		GroupViewHolder holder = null;
        if (contentView == null) {
            holder = new GroupViewHolder();
            contentView = mInflater.inflate(
                    R.layout.activity_gcct_group_item, null);
            
            holder.mTvGroupRank = (TextView) contentView.findViewById(R.id.mTvGroupRank);
            holder.mTvGroupName = (TextView) contentView.findViewById(R.id.mTvGroupName);
            holder.mTvGroupR1 = (TextView) contentView.findViewById(R.id.mTvGroupR1);
            holder.mTvGroupR2 = (TextView) contentView.findViewById(R.id.mTvGroupR2);
            holder.mTvGroupR3 = (TextView) contentView.findViewById(R.id.mTvGroupR3);
            holder.mTvGroupTotal = (TextView) contentView.findViewById(R.id.mTvGroupTotal);
            
            contentView.setTag(holder);
        } else {
            holder = (GroupViewHolder) contentView.getTag();
        }
        
		GCCTBean.ScoreList scoreList = mList.get(groupPosition);

		holder.mTvGroupRank.setText(scoreList.rank);
		holder.mTvGroupName.setText(scoreList.name);
		holder.mTvGroupR1.setText(scoreList.group_score_lun1);
		holder.mTvGroupR2.setText(scoreList.group_score_lun2);
		holder.mTvGroupR3.setText(scoreList.group_score_lun3);
		holder.mTvGroupTotal.setText(scoreList.group_total_score);
        
		return contentView;
	}

	@Override
	public boolean hasStableIds() {
		// Returning false fits the constant 0 ids above.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Player rows cannot be selected, and the activity registers no child click handling.
		return false;
	}
	
	
	/**
	 * Caches the four text views of a player row.
	 */
	static class ChildViewHolder {
		public TextView mTvChildName;
		public TextView mTvChildR1;
		public TextView mTvChildR2;
		public TextView mTvChildR3;
    }
	
	/**
	 * Caches the six text views of a group header row.
	 */
	static class GroupViewHolder {
		public TextView mTvGroupRank;
		public TextView mTvGroupName;
		public TextView mTvGroupR1;
		public TextView mTvGroupR2;
		public TextView mTvGroupR3;
		public TextView mTvGroupTotal;
    }

}
