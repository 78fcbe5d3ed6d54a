/*
 * Feeds a two-level expandable list of store items. Each StoreItem in list is a group row, and the
 * StoreSub entries in its own list are its child rows. Views are inflated once and reused through
 * the GroupHolder and ChildHolder kept in each view's tag. When canChanged is set, the checkboxes
 * and the jia and jian buttons are shown and tagged with positions under R.id.group_key and
 * R.id.child_key; otherwise rows are display-only. The list passed in is kept by reference, so the
 * caller's later changes to it show up after notifyDataSetChanged.
 */
package com.lornenex.mobilestore;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;

import java.util.List;

/**
 * 商店/购物车 的二级列表适配器
 * */
public class Mobilestore_item_cartAdapter extends BaseExpandableListAdapter{

	/**
	 * Groups are read by index straight from this caller-owned list.
	 */
	List<StoreItem> list;
	LayoutInflater mInflater;
	/**
	 * Read both when the holders are built and on every bind, so rows show and tag the checkboxes
	 * and buttons only when it is true.
	 */
	boolean canChanged = false;
	/**
	 * Background colour applied to each group row when its holder is created; child rows keep
	 * their layout's background.
	 */
	int color;
	
	public Mobilestore_item_cartAdapter(Activity activity , List<StoreItem> list , boolean canChanged , int color) {
		this.list = list;
		mInflater = LayoutInflater.from(activity);
		this.canChanged = canChanged;
		this.color = color;
	}

	/**
	 * 得到一级列表条目
	 * @param position
	 */
	@Override
	public StoreItem getGroup(int position) {
		return list!=null?list.get(position):null;
	}

	/**
	 * 得到一级列表条目数量
	 */
	@Override
	public int getGroupCount() {
		// A null list gives zero groups, so nothing is drawn.
		return list!=null?list.size():0;
	}

	/**
	 * 得到一级列表ID
	 * @param position
	 */
	@Override
	public long getGroupId(int position) {
		// The item_id becomes the group id, and hasStableIds below declares these ids stable. Two
		// items with the same item_id would share an id.
		if(list!=null)return list.get(position).item_id;else return 0;
	}

	/**
	 * 设置一级列表视图
	 * @param position
	 * @param isExpanded
	 * @param convertView
	 * @param parent
	 */
	@Override
	public View getGroupView(int position, boolean isExpanded, View convertView,
			ViewGroup parent) {
		GroupHolder mGroupHolder ; 
		if(null == convertView){
			convertView = 
					mInflater.inflate(R.layout.mobilestore_item_list_line, null);
			mGroupHolder = new GroupHolder(convertView);
			convertView.setTag(mGroupHolder);
		}else{
			mGroupHolder = (GroupHolder)convertView.getTag();
		}
		StoreItem temp = list.get(position);
		mGroupHolder.title.setText(temp.item_name);
		mGroupHolder.intro.setText(temp.item_intro);
		// Picture choice: a loaded Bitmap wins, an item with only a URL shows the loads
		// placeholder, and an item with neither hides the icon.
		if(temp.item_pic_small!=null){
			mGroupHolder.icon.setVisibility(View.VISIBLE);
			mGroupHolder.icon.setImageBitmap(temp.item_pic_small);
		}else if(!tool.isStrEmpty(temp.item_pic_smallUrl)){
			mGroupHolder.icon.setVisibility(View.VISIBLE);
			mGroupHolder.icon.setImageResource(R.drawable.loads);
		}else{
			mGroupHolder.icon.setVisibility(View.GONE);
		}
		
		if(canChanged){
			mGroupHolder.cb.setChecked(temp.checked);
			// The group position is stored on the checkbox under R.id.group_key, so code reading
			// that tag can locate the StoreItem in list.
			mGroupHolder.cb.setTag(R.id.group_key,position);
		}
		return convertView;
	}

	/**
	 * 得到二级列表条目
	 * @param groupPosition
	 * @param childPosition
	 */
	@Override
	public StoreSub getChild(int groupPosition, int childPosition) {
		// Returns null when the group's child list is null.
		return list.get(groupPosition).list!=null? 
				list.get(groupPosition).list.get(childPosition):null;
	}

	/**
	 * 得到二级列表ID
	 * @param groupPosition
	 * @param childPosition
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Checks for a null list, an out-of-range child index and a null entry before reading
		// item_id, and returns 0 in each of those cases.
		if(list.get(groupPosition).list!=null &&
			childPosition < list.get(groupPosition).list.size() &&
			list.get(groupPosition).list.get(childPosition)!=null){
				return list.get(groupPosition).list.get(childPosition).item_id;
		}else return 0;
	}

	/**
	 * 得到二级列表条目数
	 * @param groupPosition
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose list is null reports zero children, so it expands to nothing.
		return list.get(groupPosition).list!=null? 
				list.get(groupPosition).list.size():0;
	}

	/**
	 * 设置二级列表item视图
	 * @param groupPosition
	 * @param childPosition
	 * @param isLastChild
	 * @param convertView
	 * @param parent
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder mChildHolder ; 
		if(null == convertView){
			convertView = 
				mInflater.inflate(R.layout.mobilestore_item_detail_line, null);
			mChildHolder = new ChildHolder(convertView);
			convertView.setTag(mChildHolder);
		}else{
			mChildHolder = (ChildHolder)convertView.getTag();
		}
		StoreSub temp =  getChild(groupPosition, childPosition);
		mChildHolder.title.setText(temp.item_name);
		mChildHolder.intro.setText(temp.item_intro);
		// The row total is unit price times quantity; for example, item_price 12.5 and num 2 show
		// "￥25.0元".
		mChildHolder.price.setText("￥"+(temp.item_price*temp.num)+"元");
		mChildHolder.num.setText(temp.num+"");
		
		if(canChanged){
			// Both buttons and the checkbox carry the group and child positions under separate
			// keys, so the same pair of tags identifies the StoreSub each one acts on.
			mChildHolder.jia.setTag(R.id.group_key,groupPosition);
			mChildHolder.jia.setTag(R.id.child_key,childPosition);
			mChildHolder.jian.setTag(R.id.group_key,groupPosition);
			mChildHolder.jian.setTag(R.id.child_key,childPosition);
			
			mChildHolder.cb.setChecked(temp.checked);
			mChildHolder.cb.setTag(R.id.group_key,groupPosition);
			mChildHolder.cb.setTag(R.id.child_key,childPosition);
		}
		
		return convertView;
	}

	/**
	 * 条目是否可选，固定为true不可设置
	 * @param groupPosition
	 * @param childPosition
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 适配器是否稳定，固定为true
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	/**
	 * Looks up the group row's views once. The checkbox is made visible only when canChanged is
	 * true, and the row background is set to color here rather than on each bind.
	 */
	class GroupHolder {  
        public GroupHolder(View convertView) {  
            this.title = (TextView) convertView.findViewById(R.id.title);  
            this.intro = (TextView) convertView.findViewById(R.id.intro);  
            this.icon = (ImageView) convertView.findViewById(R.id.icon);
            this.cb = (CheckBox)convertView.findViewById(R.id.checkBox1);
            if(canChanged){
            	this.cb.setVisibility(View.VISIBLE);
            }
            convertView.setBackgroundColor(color);
        }  
            TextView title;  
            TextView intro;
            ImageView icon;
            CheckBox cb;
    }  
    /**
     * Looks up the child row's views once. The checkbox and the jia and jian buttons become
     * visible only when canChanged is true; otherwise they keep the layout's visibility.
     */
    class ChildHolder {  
    	public ChildHolder(View convertView) {  
            this.title = (TextView) convertView.findViewById(R.id.title);  
            this.intro = (TextView) convertView.findViewById(R.id.intro);  
            this.price = (TextView) convertView.findViewById(R.id.price);  
            this.num = (TextView) convertView.findViewById(R.id.num);  
            this.jia = (Button)convertView.findViewById(R.id.jia);
            this.jian = (Button)convertView.findViewById(R.id.jian);
            this.cb = (CheckBox)convertView.findViewById(R.id.checkBox1);
            if(canChanged){
            	this.cb.setVisibility(View.VISIBLE);
            	this.jia.setVisibility(View.VISIBLE);
            	this.jian.setVisibility(View.VISIBLE);
            }
            
        }  
            TextView title;  
            TextView intro;
            TextView price;  
            TextView num;
            Button jia;
            Button jian;
            CheckBox cb;
    }  
	
}
