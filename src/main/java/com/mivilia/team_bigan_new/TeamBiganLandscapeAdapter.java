/*
 * Binds an expandable list in which each group is one HengPingListBean and each child row shows
 * members taken from that group's hengping_list. The group's fenzhan_rule string picks one of
 * three row layouts that all live in the same inflated child view: rules "100" and "101" put two
 * members in each row, and any other rule puts one member in each row. getChildrenCount and
 * getChildView both read the rule from the same group, so the row count has to match the pairing
 * that getChildView uses. Score cells are found through parallel id arrays, and each cell is
 * styled by the numeric code at the same index of the member's color array, which indexes the
 * color table. setData refills the adapter's own list and triggers a redraw.
 */
package com.mivilia.team_bigan_new;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.HengPingListBean;
import com.mivilia.bean.MemberListDataBean;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

/*
 ****************************************
 * @功能 横平 列表adapter
 ****************************************
 */
public class TeamBiganLandscapeAdapter extends BaseExpandableListAdapter {
	/**
	 * Holds the group entries. It is null until a list is passed in or setData runs, and
	 * getGroupCount and getChildrenCount report 0 while it is null or empty.
	 */
	private List<HengPingListBean> list = null;
	/**
	 * Background table indexed by the number in each member's color string, so code 0 gives index
	 * 0 and code 5 gives R.color.d5. Indexes 0, 4 and 7 are transparent. A code above 7, or a
	 * string that is not a number, throws when it is parsed and indexed.
	 */
	private int[] color = { android.R.color.transparent, R.color.d1,
			R.color.d2, R.color.d3,android.R.color.transparent,
			R.color.d5, R.color.d6,android.R.color.transparent };
	/**
	 * View ids of the 18 score cells in the single-member layout, in order, so cell i receives
	 * score[i].
	 */
	private int[] id = {R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
			R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
			R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18,
			R.id.t19, R.id.t20 };
	
	/**
	 * Top-member score cell ids for the "100" layout, with the same 18 positions as id.
	 */
	private int[] id100Top = {R.id.t3_100_top, R.id.t4_100_top, R.id.t5_100_top, R.id.t6_100_top, R.id.t7_100_top,
			R.id.t8_100_top, R.id.t9_100_top, R.id.t10_100_top, R.id.t11_100_top, R.id.t12_100_top, R.id.t13_100_top,
			R.id.t14_100_top, R.id.t15_100_top, R.id.t16_100_top, R.id.t17_100_top, R.id.t18_100_top,
			R.id.t19_100_top, R.id.t20_100_top
	};
	/**
	 * Bottom-member score cell ids for the "100" layout, matching id100Top position for position.
	 */
	private int[] id100Bottom = {R.id.t3_100_bottom, R.id.t4_100_bottom, R.id.t5_100_bottom, R.id.t6_100_bottom, R.id.t7_100_bottom,
			R.id.t8_100_bottom, R.id.t9_100_bottom, R.id.t10_100_bottom, R.id.t11_100_bottom, R.id.t12_100_bottom, R.id.t13_100_bottom,
			R.id.t14_100_bottom, R.id.t15_100_bottom, R.id.t16_100_bottom, R.id.t17_100_bottom, R.id.t18_100_bottom,
			R.id.t19_100_bottom, R.id.t20_100_bottom
	};
	
	/**
	 * Score cell ids for the "101" layout. Only the top member's scores are written into them.
	 */
	private int[] id101 = {R.id.t3_101, R.id.t4_101, R.id.t5_101, R.id.t6_101, R.id.t7_101, R.id.t8_101, R.id.t9_101, R.id.t10_101,
			R.id.t11_101, R.id.t12_101, R.id.t13_101, R.id.t14_101, R.id.t15_101, R.id.t16_101,
			R.id.t17_101, R.id.t18_101, R.id.t19_101, R.id.t20_101};
	

	/**
	 * Scratch field holding the rule of the group last read by getChildrenCount or getChildView.
	 * getChildView overwrites it from its own group before branching.
	 */
	private String fenzhan_rule = "";

	public TeamBiganLandscapeAdapter() {
		
		list = null;
	}

	/**
	 * Keeps the caller's list object itself, so a later setData clears and refills that same
	 * object.
	 */
	public TeamBiganLandscapeAdapter(List<HengPingListBean> list) {
		
		this.list = list;
		
	}

	// 获取指定位置的子项
	@Override
	public MemberListDataBean getChild(int groupPosition, int childPosition) {
		// Returns null, and getChildView reads child data straight from list instead.
		return null;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return 0;
	}
	/**
	 * Shared across calls. getChildView sets both only for rules "100" and "101", to the members
	 * at indexes 2*childPosition and 2*childPosition+1.
	 */
	private MemberListDataBean top, bottom;
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Read from this group on every call, because groups can use different layouts and a
		// recycled row can come from another group.
		fenzhan_rule = list.get(groupPosition).fenzhan_rule;
		if( fenzhan_rule.equalsIgnoreCase("100") || fenzhan_rule.equalsIgnoreCase("101") ){
			// Pairs the members. With 5 entries, child row 2 takes entry 4 as top, and bottom
			// becomes null because the size is not above 5.
			if(list.get(groupPosition).hengping_list.size() > childPosition*2){
				top = list.get(groupPosition).hengping_list.get(childPosition*2);//取上面一组
			} else{
				top = null;
			}
			
			if(list.get(groupPosition).hengping_list.size() > childPosition*2+1){
				bottom = list.get(groupPosition).hengping_list.get(childPosition*2+1);//取下面一组
			} else{
				bottom = null;
			}
		}
		
		Viewholder viewholder;
		// Inflates only for a new row and looks up the cells of all three layouts, so a recycled
		// row can switch layout through visibility alone.
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_bigan_landscape_list_child_item_test, null);
			viewholder.mTr100Item = (LinearLayout) convertView.findViewById(R.id.tr_100_item);
			viewholder.mTrChild100TopLayout = (TableRow) convertView.findViewById(R.id.tr_child_100_top_layout);
			viewholder.mIvCountryIcoChild100Top = (ImageView) convertView.findViewById(R.id.iv_country_ico_child_100_top);
			viewholder.nameTop = (TextView) convertView.findViewById(R.id.t2_100_top);
			// Each loop fills the holder array from the id array at the same index, so the two
			// arrays must stay the same length.
			for(int i=0; i < viewholder.d100Top.length; i++){
				viewholder.d100Top[i] = (TextView) convertView.findViewById(id100Top[i]);
			}
			viewholder.mTvRChild100 = (TextView) convertView.findViewById(R.id.tv_r_child_100);
			viewholder.mTrChild100BottomLayout = (TableRow) convertView.findViewById(R.id.tr_child_100_bottom_layout);
			viewholder.mIvCountryIcoChild100Bottom = (ImageView) convertView.findViewById(R.id.iv_country_ico_child_100_bottom);
			viewholder.nameBottom = (TextView) convertView.findViewById(R.id.t2_100_bottom);
			for(int i=0; i < viewholder.d100Bottom.length; i++){
				viewholder.d100Bottom[i] = (TextView) convertView.findViewById(id100Bottom[i]);
			}
			viewholder.mV100Line = convertView.findViewById(R.id.v_100_line);
			
			viewholder.mTr101Item = (LinearLayout) convertView.findViewById(R.id.tr_101_item);
			viewholder.mIvCountryIcoChild101Top = (ImageView) convertView.findViewById(R.id.iv_country_ico_child_101_top);
			viewholder.name101Top = (TextView) convertView.findViewById(R.id.t2_101_top);
			viewholder.mIvCountryIcoChild101Bottom = (ImageView) convertView.findViewById(R.id.iv_country_ico_child_101_bottom);
			viewholder.name101Bottom = (TextView) convertView.findViewById(R.id.t2_101_bottom);
			for(int i=0; i < viewholder.d101.length; i++){
				viewholder.d101[i] = (TextView) convertView.findViewById(id101[i]);
			}
			viewholder.mTvRChild101 = (TextView) convertView.findViewById(R.id.tv_r_child_101);
			viewholder.mV101Line = convertView.findViewById(R.id.v_101_line);
			
			viewholder.mTr102Item = (TableRow) convertView.findViewById(R.id.tr_102_item);
			viewholder.mIvCountryIcoChild = (ImageView) convertView.findViewById(R.id.iv_country_ico_child);
			viewholder.name = (TextView) convertView.findViewById(R.id.t2);
			for(int i=0; i < viewholder.d.length; i++){
				viewholder.d[i] = (TextView) convertView.findViewById(id[i]);
			}
			viewholder.mTvRChild = (TextView) convertView.findViewById(R.id.tv_r_child);
			convertView.setTag(viewholder);
		} else {
			// 复用缓存的view
			viewholder = (Viewholder) convertView.getTag();
		}
		// Exactly one of the three row layouts is made visible. The else branch covers every rule
		// other than "100" and "101".
		if( fenzhan_rule.equalsIgnoreCase("100")){
			Log.e("加载的是100的布局*****************","100");
			viewholder.mTr100Item.setVisibility(View.VISIBLE);
			viewholder.mTr101Item.setVisibility(View.GONE);
			viewholder.mTr102Item.setVisibility(View.GONE);
		} else if(fenzhan_rule.equalsIgnoreCase("101")){
			Log.e("加载的是101的布局*****************","101");
			viewholder.mTr100Item.setVisibility(View.GONE);
			viewholder.mTr101Item.setVisibility(View.VISIBLE);
			viewholder.mTr102Item.setVisibility(View.GONE);
		} else{
			Log.e("加载的是102的布局*****************","102");
			viewholder.mTr100Item.setVisibility(View.GONE);
			viewholder.mTr101Item.setVisibility(View.GONE);
			viewholder.mTr102Item.setVisibility(View.VISIBLE);
		}
		
		if( fenzhan_rule.equalsIgnoreCase("100")){
			if(top != null){
				xutilsBitmap.downImg(viewholder.mIvCountryIcoChild100Top, top.country_ico, 0);
				viewholder.nameTop.setText(top.realname);
				
				// Cells past the member's score count show a dash on a transparent background.
				// Scored cells take their background from the color code, with black text for
				// codes 0 and 4 and white text for every other code. For example, a score length
				// of 9 leaves cells 9 to 17 as dashes.
				for (int i = 0; i < viewholder.d100Top.length; i++) {
					if (i < top.score.length) {
						viewholder.d100Top[i].setText(top.score[i]);
						// Expects color to have at least as many entries as score, because
						// color[i] is read for every scored cell.
						viewholder.d100Top[i].setBackgroundResource(color[Integer.parseInt(top.color[i])]);
						if (top.color[i].equalsIgnoreCase("0") || top.color[i].equalsIgnoreCase("4")) {
							viewholder.d100Top[i].setTextColor(Color.BLACK);
						} else {
							viewholder.d100Top[i].setTextColor(Color.WHITE);
						}
					} else {
						viewholder.d100Top[i].setText("-");
						viewholder.d100Top[i].setBackgroundResource(color[0]);
						viewholder.d100Top[i].setTextColor(Color.BLACK);
					}
					// This check also runs for cells with no score when the color array has an
					// entry for them. Code 1 overrides the styling set
					// above with blue text on a transparent background.
					if (i < top.color.length && top.color[i].equalsIgnoreCase("1")) {
						viewholder.d100Top[i].setTextColor(Color.parseColor("#0463e2"));
						viewholder.d100Top[i].setBackgroundResource(
								color[0]);
					}
				}
				// The round figure comes from the top member only, since this layout has one
				// figure cell for the pair.
				viewholder.mTvRChild100.setText(top.lun_ju_par);
			} else{
				// With no top member, the whole top row is hidden.
				viewholder.mTrChild100TopLayout.setVisibility(View.GONE);
			}
			
			if(bottom != null){
				// Made visible again here because this row may be recycled from one where a
				// missing bottom member hid it.
				viewholder.mTrChild100BottomLayout.setVisibility(View.VISIBLE);
				xutilsBitmap.downImg(viewholder.mIvCountryIcoChild100Bottom, bottom.country_ico, 0);
				viewholder.nameBottom.setText(bottom.realname);
				for (int i = 0; i < viewholder.d100Bottom.length; i++) {
					if (i < bottom.score.length) {
						viewholder.d100Bottom[i].setText(bottom.score[i]);
						viewholder.d100Bottom[i].setBackgroundResource(color[Integer.parseInt(bottom.color[i])]);
						if (bottom.color[i].equalsIgnoreCase("0")||bottom.color[i].equalsIgnoreCase("4")) {
							viewholder.d100Bottom[i].setTextColor(Color.BLACK);
						} else {
							viewholder.d100Bottom[i].setTextColor(Color.WHITE);
						}
						
					} else {
						viewholder.d100Bottom[i].setText("-");
						viewholder.d100Bottom[i].setBackgroundResource(color[0]);
						viewholder.d100Bottom[i].setTextColor(Color.BLACK);
					}
					if (i < bottom.color.length) {
						Log.e("color数组--------bottom.color[i]--------------",bottom.color[i]);
					}
					if (i < bottom.color.length && bottom.color[i].equalsIgnoreCase("1")) {
						viewholder.d100Bottom[i].setTextColor(Color.parseColor("#0463e2"));
						viewholder.d100Bottom[i].setBackgroundResource(color[0]);
					}
				}
			}else{
				viewholder.mTrChild100BottomLayout.setVisibility(View.GONE);
			}
			// The divider is hidden only for child row 1, whatever the group's child count is.
			if(childPosition == 1){
				viewholder.mV100Line.setVisibility(View.GONE);
			} else{
				viewholder.mV100Line.setVisibility(View.VISIBLE);
			}
		} else if(fenzhan_rule.equalsIgnoreCase("101")){
			// In the "101" layout only the top member's scores fill the cells. The bottom member
			// shows just its icon and name.
			if(top != null){
				xutilsBitmap.downImg(viewholder.mIvCountryIcoChild101Top, top.country_ico, 0);
				viewholder.name101Top.setText(top.realname);
				
				for (int i = 0; i < viewholder.d101.length; i++) {
					if (i < top.score.length) {
						viewholder.d101[i].setText(top.score[i]);
						viewholder.d101[i].setBackgroundResource(color[Integer.parseInt(top.color[i])]);
						if (top.color[i].equalsIgnoreCase("0")|| top.color[i].equalsIgnoreCase("4")) {
							viewholder.d101[i].setTextColor(Color.BLACK);
						} else {
							viewholder.d101[i].setTextColor(Color.WHITE);
						}
					} else {
						viewholder.d101[i].setText("-");
						viewholder.d101[i].setBackgroundResource(color[0]);
						viewholder.d101[i].setTextColor(Color.BLACK);
					}
					if (i < top.color.length && top.color[i].equalsIgnoreCase("1")) {
						viewholder.d101[i].setTextColor(Color.parseColor("#0463e2"));
						viewholder.d101[i].setBackgroundResource(
								color[0]);
					}
				}
				viewholder.mTvRChild101.setText(top.lun_ju_par);
			}
			
			if(bottom != null){
				xutilsBitmap.downImg(viewholder.mIvCountryIcoChild101Bottom, bottom.country_ico, 0);
				viewholder.name101Bottom.setText(bottom.realname);
			} else {
				// Blanks the bottom name and icon so a recycled row does not keep the previous
				// member's.
				viewholder.name101Bottom.setText("");
				viewholder.mIvCountryIcoChild101Bottom.setImageDrawable(null);
			}
			if(childPosition == 1){
				viewholder.mV101Line.setVisibility(View.GONE);
			} else{
				viewholder.mV101Line.setVisibility(View.VISIBLE);
			}
		}else{
			// One member per row, so childPosition maps straight to the list index, matching the
			// unpaired count from getChildrenCount.
			MemberListDataBean bean = list.get(groupPosition).hengping_list.get(childPosition);
			// 封装数据
			xutilsBitmap.downImg(viewholder.mIvCountryIcoChild, bean.country_ico, 0);
			viewholder.name.setText(bean.realname);
			for (int i = 0; i < viewholder.d.length; i++) {
				if (i < bean.score.length) {
					viewholder.d[i].setText(bean.score[i]);
					viewholder.d[i].setBackgroundResource(color[Integer.parseInt(bean.color[i])]);
					
					if (bean.color[i].equalsIgnoreCase("0")||bean.color[i].equalsIgnoreCase("4")) {
						viewholder.d[i].setTextColor(Color.BLACK);
					} else {
						viewholder.d[i].setTextColor(Color.WHITE);
					}
				
				} else {
					//缺洞
					viewholder.d[i].setText("-");
					viewholder.d[i].setBackgroundResource(color[0]);
					viewholder.d[i].setTextColor(Color.BLACK);
				}
				if (i < bean.color.length && bean.color[i].equalsIgnoreCase("1")) {
					viewholder.d[i].setTextColor(Color.parseColor("#0463e2"));
					viewholder.d[i].setBackgroundResource(
							color[0]);
				}
			}
			// This layout shows ju_par, while the two paired layouts show lun_ju_par.
			viewholder.mTvRChild.setText(bean.ju_par);
		}
		return convertView;
	}

	// 获取组中包含子项的个数
	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 for a null or empty list, and also for a group whose hengping_list is null or
		// empty.
		if (list != null && list.size() > 0) {
			if (list.get(groupPosition).hengping_list != null
					&& list.get(groupPosition).hengping_list.size() > 0) {
				// The group's rule is stored here, and getChildView reads it again from its own
				// group before it builds that group's children. Rule "100"
				// or "101" shows two entries per child row. Any other rule shows one entry per
				// row.
				fenzhan_rule = list.get(groupPosition).fenzhan_rule;
				if( fenzhan_rule.equalsIgnoreCase("100") || 
						fenzhan_rule.equalsIgnoreCase("101") ){
					// Rounding up pairs the entries. For example, 5 entries give 3 child
					// rows, and the last row shows entry 4 alone.
					return ((list.get(groupPosition).hengping_list.size() + 1) /2 );
				} else{
					return list.get(groupPosition).hengping_list.size();
				}
				
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	// 获取指定位置的分组项
	@Override
	public Object getGroup(int arg0) {
		return null;
	}

	// 获取分组的个数
	@Override
	public int getGroupCount() {
		// Treats a null list the same as an empty one, so the list view shows no groups.
		if (list != null && list.size() > 0) {
			return list.size();
		} else {
			return 0;
		}

	}

	// 获取指定分组的ID
	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	// 分组项显示的View
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Viewholder viewholder;
		// Group rows use their own layout but the same holder class, and only the four group
		// fields are looked up here.
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_bigan_landscape_list_group_item, null);
			viewholder.mTvRankGroup = (TextView) convertView.findViewById(R.id.tv_rank_group);
			viewholder.mTvNameGroup = (TextView) convertView.findViewById(R.id.tv_name_group);
			viewholder.mTvRGroup = (TextView) convertView.findViewById(R.id.tv_r_group);
			viewholder.mTvTotalGroup = (TextView) convertView.findViewById(R.id.tv_total_group);
			convertView.setTag(viewholder);
		} else {
			// 复用缓存的view
			viewholder = (Viewholder) convertView.getTag();
		}
		// Shows rank, name, group score and group total from the group bean as plain text.
		HengPingListBean bean = list.get(groupPosition);
		viewholder.mTvRankGroup.setText(bean.rank);
		viewholder.mTvNameGroup.setText(bean.name);
		viewholder.mTvRGroup.setText(bean.group_score);
		viewholder.mTvTotalGroup.setText(bean.group_total_ju_par);
		return convertView;
	}

	// ID是否稳定
	@Override
	public boolean hasStableIds() {
		// Ids are reported as unstable, and getGroupId and getChildId return 0 for every item.
		return false;
	}

	// 子项是否可以选中
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * One holder class serves both group and child rows. Each row fills only the fields its own
	 * layout needs and leaves the rest null.
	 */
	class Viewholder {
		public TextView name;
		public ImageView mIvCountryIcoChild;
		/**
		 * Arrays are sized from the matching id arrays, so the lookup loops in getChildView reach
		 * every cell.
		 */
		public TextView[] d = new TextView[id.length];
		public TextView mTvRChild;
		public TextView mTvRankGroup;
		public TextView mTvNameGroup;
		public TextView mTvRGroup;
		public TextView mTvTotalGroup;
		public LinearLayout mTr100Item;
		public TableRow mTrChild100TopLayout;
		public ImageView mIvCountryIcoChild100Top;
		public TextView mTvRChild100;
		public TextView nameTop;
		public TextView[] d100Top = new TextView[id100Top.length];
		public TextView nameBottom;
		public TextView[] d100Bottom = new TextView[id100Bottom.length];
		public TableRow mTrChild100BottomLayout;
		public ImageView mIvCountryIcoChild100Bottom;
		public LinearLayout mTr101Item;
		public ImageView mIvCountryIcoChild101Top;
		public TextView name101Top;
		public TextView name101Bottom;
		public TextView mTvRChild101;
		public ImageView mIvCountryIcoChild101Bottom;
		public TextView[] d101 = new TextView[id101.length];
		public TableRow mTr102Item;
		public View mV100Line;
		public View mV101Line;
	}

	/**
	 * Refills the adapter's list in place instead of replacing the reference. Passing the list the
	 * adapter already holds skips the clear, so it is not wiped and then read back empty. Passing
	 * null leaves an empty list. notifyDataSetChanged runs in every case, so the view always
	 * redraws.
	 */
	public void setData(List<HengPingListBean> list) {
		if (this.list == null) {
			this.list = new ArrayList<HengPingListBean>();
		}
		if (list != this.list) {
			this.list.clear();
			if(list!=null){
				this.list.addAll(list);
			}
		}
		this.notifyDataSetChanged();
	}
}
