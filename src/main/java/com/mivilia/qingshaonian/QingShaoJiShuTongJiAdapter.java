/*
 * Adapts the statistics groups for an ExpandableListView: each group is a ListInfo whose nested
 * list holds the PlayerList rows shown as children. Group headers are plain bold TextViews created
 * in code, while child rows are inflated once and reused through a ViewHolder. A null or empty
 * group list gives zero groups, and a null or empty nested list gives zero children.
 */
package com.mivilia.qingshaonian;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.QingShaoJiShuTongJiBean;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class QingShaoJiShuTongJiAdapter extends BaseExpandableListAdapter{
	
	private List<QingShaoJiShuTongJiBean.ListInfo> list;
	private Activity activity;
	private LayoutInflater mInflater;
	
	public QingShaoJiShuTongJiAdapter(Activity activity,List<QingShaoJiShuTongJiBean.ListInfo> list) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}
	
	@Override
	public QingShaoJiShuTongJiBean.PlayerList getChild(int groupPosition, int childPosition) {
		if(list.get(groupPosition).list == null || list.get(groupPosition).list.size() <= 0){
			return null;
		}
		// childPosition is used as given. Callers get positions from getChildrenCount, which is 0
		// for a null or empty nested list.
		return list.get(groupPosition).list.get((int) childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every id is 0 and hasStableIds is false, so the list cannot tell rows apart by id.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout once and stores its views in a ViewHolder tag; a recycled
		// row reads them back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.qingshao_activity_list_child_item, null);
			holder.mTvPaiMing = (TextView) convertView.findViewById(R.id.mTvPaiMing);
			holder.mTvName = (TextView) convertView.findViewById(R.id.mTvName);
			holder.mIvClubIcon = (ImageView) convertView.findViewById(R.id.mIvClubIcon);
			holder.mTvTypeName = (TextView) convertView.findViewById(R.id.mTvTypeName);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		QingShaoJiShuTongJiBean.PlayerList data = list.get(groupPosition).list.get(childPosition);
		holder.mTvPaiMing.setText(data.order);
		holder.mTvName.setText(data.realname);
		if(!tool.isStrEmpty(data.club)){
			xutilsBitmap.downImg(holder.mIvClubIcon, data.club,0);
		}else{
			// Clearing the image keeps a recycled row from still showing the previous row's club
			// icon.
			holder.mIvClubIcon.setImageDrawable(null);
		}
		// The row shows the rank from order, the name from realname, and the score in mTvTypeName.
		holder.mTvTypeName.setText(data.score);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if(list.get(groupPosition).list == null || list.get(groupPosition).list.size() <= 0){
			return 0;
		}
		return list.get(groupPosition).list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if(list == null || list.size() <= 0){
			return null;
		}
		return list.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		if(list == null || list.size() <= 0){
			return 0;
		}
		return list.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new TextView(activity);
		}
		((TextView) convertView).setText("\t\t"+list.get((int) groupPosition).group);
		((TextView) convertView).setPadding(10, 5, 5, 5);
		((TextView) convertView).getPaint().setFakeBoldText(true);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children must be selectable for the list's child click listener to be called.
		return true;
	}
	
	/**
	 * Caches the four views of a child row so they are looked up only once per inflated row.
	 */
	static class ViewHolder{
		public ImageView mIvClubIcon;
		public TextView mTvName;
		public TextView mTvPaiMing;
		public TextView mTvTypeName;
    }

}
