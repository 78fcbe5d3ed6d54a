/*
 * Binds overall totals into an expandable list, one group per entry of
 * QingshaoScoreLiveDetailActivity.sr.group_list. Like the round adapter, it counts rows from sr
 * and reads each row from sortList when that list is non-empty. Each row shows rank, name, score
 * status, pars, total and up to eight per-round strings, with cells past lun_num hidden. The star
 * icon toggles focus on the uid, re-sorts and redraws. Both total activities use this adapter.
 */
package com.mivilia.qingshaonian;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.game.scorelive.focus.Focus;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

public class QingshaoTotalAdapter extends BaseExpandableListAdapter{
	Activity activity;
	LayoutInflater mInflater;
	public QingshaoTotalAdapter(Activity activity) {
		this.activity=activity;
		 mInflater=LayoutInflater.from(activity);
	}
	class ViewHolder{
		public ViewHolder(View view) {
			// Finds each view once per inflated row, including eight round cells tv_r1 to tv_r8,
			// so recycled rows skip the lookups.
			tv_rank=(TextView) view.findViewById(R.id.tv_rank);
			tv_name=(TextView) view.findViewById(R.id.tv_name);
			tv_thru=(TextView) view.findViewById(R.id.tv_thru);
			tv_to_par=(TextView) view.findViewById(R.id.tv_to_par);
			tv_total=(TextView) view.findViewById(R.id.tv_total);
			country_ico=(ImageView)view.findViewById(R.id.country_ico);
			start=(ImageView)view.findViewById(R.id.start);
			views[0]=(TextView) view.findViewById(R.id.tv_r1);
			views[1]=(TextView) view.findViewById(R.id.tv_r2);
			views[2]=(TextView) view.findViewById(R.id.tv_r3);
			views[3]=(TextView) view.findViewById(R.id.tv_r4);
			views[4]=(TextView) view.findViewById(R.id.tv_r5);
			views[5]=(TextView) view.findViewById(R.id.tv_r6);
			views[6]=(TextView) view.findViewById(R.id.tv_r7);
			views[7]=(TextView) view.findViewById(R.id.tv_r8);
		}
		TextView tv_rank,tv_name,tv_thru,tv_to_par,tv_total,views[]=new TextView[8];
		ImageView country_ico,start;
	}
	
	
	@Override
	public QingshaoScore getChild(int groupPosition, int childPosition) {
		// The sr lookup always runs, so sr must contain this position even when sortList supplies
		// the result.
		QingshaoScore score=QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list.get(childPosition);
		if (QingshaoScoreLiveDetailActivity.sortList!=null&&QingshaoScoreLiveDetailActivity.sortList.group_list!=null&&QingshaoScoreLiveDetailActivity.sortList.group_list.size()!=0) {
			score=QingshaoScoreLiveDetailActivity.sortList.group_list.get(groupPosition).list.get(childPosition);
		}
		return score;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView==null) {
			// A new row is inflated only when no recycled view is given; otherwise the stored
			// holder is reused.
			convertView=mInflater.inflate(R.layout.scorelive_detail_total_line, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder)convertView.getTag();
		}
		QingshaoScore item=getChild(groupPosition, childPosition);
		
		holder.tv_rank.setText(item.order);
		holder.tv_name.setText(item.username);
		holder.tv_thru.setText(item.score_status);
		holder.tv_to_par.setText(item.pars);
		holder.tv_total.setText(item.total_score);
		// Iterates over item.r, so r may hold at most eight entries: any index reaches views[i].
		// With lun_num = 3 and four entries, cells 0–2 show text and cell 3 is hidden.
		for (int i = 0; i < item.r.length; i++) {
			if (i+1>QingshaoScoreLiveDetailActivity.sr.lun_num&&i<holder.views.length) {
				holder.views[i].setVisibility(View.GONE);
			}else {
			holder.views[i].setVisibility(View.VISIBLE);
			holder.views[i].setText(item.r[i]);
			}
		}
		// Placed after tv_rank is set so that "WIN" overwrites the rank.
		if (item.jiadong_status==1) {
			holder.tv_rank.setText("WIN");
		}
		// Unlike the round adapter, this call passes 0 for both drawable arguments.
		xutilsBitmap.downImg(holder.country_ico, item.country_icoUrl, 0, 0);
		holder.start.setImageResource(Focus.isFocused(QingshaoScoreLiveDetailActivity.focus_list, item.uid)? R.drawable.start_se:R.drawable.start);
		// The click handler parses the uid back from this tag.
		holder.start.setTag(item.uid);
		holder.start.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int uid=Integer.parseInt(v.getTag().toString());
				Context context=v.getContext();
				// A uid of 0 only shows a toast, and focus stays unchanged.
				if (uid==0) {
					mToast.show(context, R.string.can_not_focus);
					return ;
				}
				// Focus changes first so that Sort orders by the updated focus, and then the list
				// redraws.
				QingshaoScoreLiveDetailActivity.changeFocus(context, uid);
				QingshaoScoreLiveDetailActivity.Sort();
				QingshaoTotalAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when sr, its group list, or this group's list is null.
		if (QingshaoScoreLiveDetailActivity.sr!=null&&QingshaoScoreLiveDetailActivity.sr.group_list!=null)
			if (QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition)!=null) {
				if (QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list!=null)
					return QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list.size();
			}
		return 0;
	}
	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}
	@Override
	public int getGroupCount() {
		    if (QingshaoScoreLiveDetailActivity.sr!=null&&QingshaoScoreLiveDetailActivity.sr.group_list!=null)
		    	return QingshaoScoreLiveDetailActivity.sr.group_list.size();
		    else {
				return 0;
			}
	}
	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Reuses convertView as a TextView, and the header text is the group name after two tabs.
		TextView text=null;
		if (convertView==null) {
			text=new TextView(activity);
		}
		else {
			text=(TextView) convertView;
		}
		text.setText("\t\t"+QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).name);
		text.setTextColor(Color.parseColor("#97c6f0"));
		return text;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	
}
