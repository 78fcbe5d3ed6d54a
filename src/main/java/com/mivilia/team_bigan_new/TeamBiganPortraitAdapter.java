/*
 * Backs an expandable list whose groups are the ShuPingListBean entries handed to the constructor
 * and whose children are the MemberListDataBean items in each group's shuping_list. The count
 * methods tell the list how many rows to ask for, and getGroupView and getChildView then inflate
 * or recycle a row and fill it from the same list by position. One ViewHolder class serves both
 * row kinds, but each method fills and reads only its own fields.
 */
package com.mivilia.team_bigan_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.MemberListDataBean;
import com.mivilia.bean.ShuPingListBean;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeamBiganPortraitAdapter extends BaseExpandableListAdapter {
	/**
	 * Cached row views stored in the row's tag so recycled rows skip findViewById; the Group
	 * fields belong to group rows, the rest to child rows.
	 */
	class ViewHolder{
		public TextView mTvRankGroup;
		public TextView mTvNameGroup;
		public TextView mTvToParGroup;
		public TextView mTvTotalGroup;
		public TextView mTvRank;
		public ImageView mIvCountryIco;
		public TextView mTvName;
		public ImageView mIvZanzhuIco;
	};

	/**
	 * Shared source for every count and row lookup; the adapter keeps the caller's list reference
	 * and may be given null.
	 */
	private List<ShuPingListBean> shuPingListBean;

	public TeamBiganPortraitAdapter(List<ShuPingListBean> shuping_list) {
		this.shuPingListBean=shuping_list;
	}

	@Override
	public MemberListDataBean getChild(int groupPosition, int childPosition) {
		// Yields null when the outer list is null, the group's shuping_list is null or empty, or
		// the chosen entry itself is null, otherwise the member at that position.
		return shuPingListBean!=null&&shuPingListBean.get(groupPosition).shuping_list!=null&&shuPingListBean.get(groupPosition).shuping_list.size()>0&&shuPingListBean.get(groupPosition).shuping_list.get(childPosition)!=null?shuPingListBean.get(groupPosition).shuping_list.get(childPosition):null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row is expected to carry a holder that this same method filled, because only
		// the child fields are read afterwards.
		ViewHolder viewHolder = null;
		if (convertView==null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_bigan_portrait_list_child_item, null);
			viewHolder.mTvRank = (TextView)convertView.findViewById(R.id.tv_rank);
			viewHolder.mIvCountryIco = (ImageView)convertView.findViewById(R.id.iv_country_ico);
			viewHolder.mTvName = (TextView)convertView.findViewById(R.id.tv_name);
			viewHolder.mIvZanzhuIco = (ImageView)convertView.findViewById(R.id.iv_zanzhu_ico);

			convertView.setTag(viewHolder);
		}
		else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.mTvName.setText(shuPingListBean.get(groupPosition).shuping_list.get(childPosition).realname);
		// Flag images are fetched through xutilsBitmap into the holder's view, so a recycled row
		// gets the image for its new position.
		xutilsBitmap.downImg(viewHolder.mIvCountryIco, shuPingListBean.get(groupPosition).shuping_list.get(childPosition).country_ico, 0);
		xutilsBitmap.downImg(viewHolder.mIvZanzhuIco, shuPingListBean.get(groupPosition).shuping_list.get(childPosition).zanzhu_ico, 0);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Gives 0 when the outer list is null or empty or the group's shuping_list is null or
		// empty; a group holding three members gives 3.
		return shuPingListBean!=null&&shuPingListBean.size()>0&&shuPingListBean.get(groupPosition).shuping_list!=null&&shuPingListBean.get(groupPosition).shuping_list.size()>0?shuPingListBean.get(groupPosition).shuping_list.size():0;
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// A null list is reported as zero groups, so the list view never calls the row methods.
		return shuPingListBean!=null&&shuPingListBean.size()>0?shuPingListBean.size():0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView==null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_bigan_portrait_list_group_item, null);
			viewHolder.mTvRankGroup = (TextView)convertView.findViewById(R.id.tv_rank_group);
			viewHolder.mTvNameGroup = (TextView)convertView.findViewById(R.id.tv_name_group);
			viewHolder.mTvToParGroup = (TextView)convertView.findViewById(R.id.tv_to_par_group);
			viewHolder.mTvTotalGroup = (TextView)convertView.findViewById(R.id.tv_total_group);


			convertView.setTag(viewHolder);
		}
		else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.mTvRankGroup.setText(shuPingListBean.get(groupPosition).rank);
		viewHolder.mTvNameGroup.setText(shuPingListBean.get(groupPosition).name);
		viewHolder.mTvToParGroup.setText(shuPingListBean.get(groupPosition).group_total_ju_par);
		viewHolder.mTvTotalGroup.setText(shuPingListBean.get(groupPosition).group_total_score);

		// Group rows show the group's rank, name, to-par and total fields straight from its
		// ShuPingListBean.
		return convertView;	}

	@Override
	public boolean hasStableIds() {
		// Every id is 0, so ids cannot be stable and the list must rebind rows by position.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
