/*
 * Binds one round's hole-by-hole scores into an expandable list, one group per entry of
 * QingshaoScoreLiveDetailActivity.sr.group_list and one row per player. Counts come from sr, but
 * each row's data comes from sortList when that list is non-empty, so sortList must keep the same
 * group and row layout as sr. Each row shows up to eighteen score cells coloured by per-cell
 * codes, plus the round total and overall total. A star icon toggles focus on the player's uid,
 * re-sorts the shared lists and redraws.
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

public class QingshaoRoundAdapter extends BaseExpandableListAdapter{
	@Override
	public boolean hasStableIds() {
		return true;
	}
	LayoutInflater mInflater;
	Activity activity;
	/**
	 * The round index is fixed here and used as item.round[round] for every row, so one adapter
	 * shows one round.
	 */
	public QingshaoRoundAdapter(Activity activity,int round) {
		mInflater=LayoutInflater.from(activity);
		this.activity=activity;
		this.round=round;
	}
	int round;
	/**
	 * Maps a cell's colour code to a background. Codes 0, 4 and 7 give a transparent background.
	 * Codes must stay within 0–7 because they index this eight-entry array.
	 */
	int color[]={
    		android.R.color.transparent,R.color.d1,R.color.d2,R.color.d3,android.R.color.transparent,
    		R.color.d5,R.color.d6,android.R.color.transparent
	};
    /**
     * Eighteen score cell ids, t3 to t20; scoreViews is sized from this array, so the cell count
     * follows its length.
     */
    int id[]={
    	R.id.t3,R.id.t4,R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14,
    	R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,R.id.t20
    };
	class ViewHolder{
		/**
		 * Looks up every cell once per inflated row so rebinding a recycled row needs no further
		 * findViewById calls.
		 */
		public ViewHolder(View view) {
			order=(TextView) view.findViewById(R.id.t1);
			username=(TextView) view.findViewById(R.id.t2);
			for (int i = 0; i < scoreViews.length; i++) {
				scoreViews[i]=(TextView) view.findViewById(id[i]);
			}
			lun=(TextView) view.findViewById(R.id.t21);
			total=(TextView) view.findViewById(R.id.t22);
			country_ico=(ImageView)view.findViewById(R.id.country_ico);
			start=(ImageView)view.findViewById(R.id.start);
		}
		TextView order,username, lun,total,scoreViews[]=new TextView[id.length];
		ImageView country_ico,start;
	}
	@Override
	public QingshaoScore getChild(int groupPosition, int childPosition) {
		// The lookup in sr always runs first, so sr must hold this position even when sortList
		// supplies the row.
		QingshaoScore score=QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list.get(childPosition);
		// A null or empty sortList leaves the unsorted row from sr in place.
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
			// Views are built only when no recycled row is passed in; the holder is stored as the
			// tag and read back on reuse.
			convertView=mInflater.inflate(R.layout.scorelive_detail_round_line, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder)convertView.getTag();
		}
		QingshaoScore item=getChild(groupPosition, childPosition);
		
		holder.order.setText(item.order);
		holder.username.setText(item.username);
		for (int i = 0; i < holder.scoreViews.length; i++) {
			// A player without this round shows "-" in every score cell.
			if (item.round.length>round) {
				// A round with, say, nine scores fills cells 0–8 and shows "-" in cells 9–17. This
				// branch reads color[i] for each score, so the colour array needs at least as many
				// entries as the score array.
				if (i<item.round[round].score.length) {
					holder.scoreViews[i].setText(item.round[round].score[i]);
					holder.scoreViews[i].setBackgroundResource(color[item.round[round].color[i]]);
					// Codes 0 and 4 sit on a transparent or light background and get black text;
					// every other code gets white text.
					if (item.round[round].color[i]==0||item.round[round].color[i]==4) {
						holder.scoreViews[i].setTextColor(Color.BLACK);
					}else {
						holder.scoreViews[i].setTextColor(Color.WHITE);
					}
				}else{
					holder.scoreViews[i].setText("-");
					holder.scoreViews[i].setBackgroundResource(color[0]);
					holder.scoreViews[i].setTextColor(Color.BLACK);
				}
				// Code 1 overrides the colored background with a transparent one and blue text;
				// this reads color[i] only where the color array has an entry for i.
				if(i<item.round[round].color.length&&item.round[round].color[i]==1){
					holder.scoreViews[i].setTextColor(Color.parseColor("#0463e2"));
					holder.scoreViews[i].setBackgroundResource(color[0]);
				}
			}else{
				holder.scoreViews[i].setText("-");
				holder.scoreViews[i].setBackgroundResource(color[0]);
				holder.scoreViews[i].setTextColor(Color.BLACK);
			}
		}
		// The round total is set when this round index exists for the player, and cleared otherwise.
		if(item.round.length!=0&&item.round.length>round)
		holder.lun.setText(item.round[round].lun_score);
		else
		holder.lun.setText("");
		// Runs after the round cells, so the "WIN" text below can still overwrite the rank set at
		// the top.
		holder.total.setText(item.total);
		// This check must follow the line that sets order, because it replaces that text with
		// "WIN".
		if (item.jiadong_status==1) {
			holder.order.setText("WIN");
		}
		xutilsBitmap.downImg(holder.country_ico, item.country_icoUrl,R.drawable.country_ico,R.drawable.country_ico);
		// The star shows the selected image when the row's uid is in focus_list, and it is
		// recomputed on every bind.
		holder.start.setImageResource(Focus.isFocused(QingshaoScoreLiveDetailActivity.focus_list, item.uid)? R.drawable.start_se:R.drawable.start);
		// The uid is kept on the view's tag, and the click handler reads it back from there.
		holder.start.setTag(item.uid);
		holder.start.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int uid=Integer.parseInt(v.getTag().toString());
				Context context=v.getContext();
				// A uid of 0 cannot be focused; the user sees a toast and nothing else changes.
				if (uid==0) {
					mToast.show(context, R.string.can_not_focus);
					return ;
				}
				// Focus is changed before Sort so the re-sorted list reflects the new focus, and
				// only then is the list redrawn.
				QingshaoScoreLiveDetailActivity.changeFocus(context, uid);
				QingshaoScoreLiveDetailActivity.Sort();				
				QingshaoRoundAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when sr, its group_list, or this group's list is null.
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
		    // Returns 0 when sr or its group list is missing, which leaves the list empty.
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
		// The group header is a plain TextView. It is reused when one is passed in, so convertView
		// must be a TextView.
		TextView text=null;
		if (convertView==null) {
			text=new TextView(activity);
		}
		else {
			text=(TextView) convertView;
		}
		// The header text is two tabs followed by the group name, drawn in bold with a fixed
		// colour.
		text.setText("\t\t"+QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).name);
		text.getPaint().setFakeBoldText(true);
		text.setTextColor(Color.parseColor("#97c6f0"));
		return text;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
