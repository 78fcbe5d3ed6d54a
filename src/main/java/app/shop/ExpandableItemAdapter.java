/*
 * Binds store items as groups, each with an optional list of sub items as children, to an
 * expandable list. It inflates a list-line layout for groups and a detail-line layout for
 * children, and keeps each row's looked-up views in a holder stored as the row's tag so recycled
 * rows skip the lookups. When editable is set, holders reveal checkboxes, plus plus and minus
 * buttons on children. Each bind then tags those controls with the row's group and child positions
 * under R.id.group_key and R.id.child_key, so click handlers attached elsewhere can find the item.
 */
package app.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.mobilestore.StoreItem;
import com.lornenex.mobilestore.StoreSub;
import com.mivilia.R;
import com.mivilia.tool.tool;

import java.util.List;

public class ExpandableItemAdapter extends BaseExpandableListAdapter {

	/**
	 * Kept by reference, so group positions index straight into the caller's list.
	 */
	List<StoreItem> items;
	LayoutInflater inflater;
	/**
	 * Read both when a holder is built and on every bind, so changing it after rows exist leaves
	 * their control visibility as it was.
	 */
	boolean editable = false;
	/**
	 * Applied only to group rows, once, when their holder is created.
	 */
	int backgroundColor;

	public ExpandableItemAdapter (Activity activity, List<StoreItem> items, boolean editable, int backgroundColor) {
		super();
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
		this.editable = editable;
		this.backgroundColor = backgroundColor;
	}

	@Override
	public StoreSub getChild(int groupPosition, int childPosition) {
		// A group with a null list has no children, so null is returned instead of indexing into
		// it.
		if(items.get(groupPosition).list != null) {
			return items.get(groupPosition).list.get(childPosition);
		}
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Returns 0 when the group has no list, the position is past its end, or the entry is
		// null; otherwise the sub item's item_id.
		if((items.get(groupPosition).list==null) || (childPosition >= items.get(groupPosition).list.size()) || (items.get(groupPosition).list.get(childPosition)==null)) {
			return 0;
		}
		return items.get(groupPosition).list.get(childPosition).item_id;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder holder = null;
		// No recycled row: inflate one and cache its views in a holder tag. Otherwise reuse the
		// holder already stored on the recycled view.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.mobilestore_item_detail_line, null);
			holder = new ChildHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ChildHolder) convertView.getTag();
		}

		StoreSub item = getChild(groupPosition, childPosition);
		holder.title.setText(item.item_name);
		holder.intro.setText(item.item_intro);
		// Shows the line total, not the unit price. For example, a unit price of 5 with num 3
		// shows 15 between the currency signs.
		holder.price.setText("￥"+(item.item_price*item.num)+"元");
		holder.num.setText(item.num+"");
		// Positions and check state are rewritten on every bind because a recycled row may have
		// shown another position. Without this, a button press or check would act on the wrong
		// item.
		if(editable) {
		holder.addButton.setTag(R.id.group_key, groupPosition);
		holder.addButton.setTag(R.id.child_key, childPosition);
		holder.minusButton.setTag(R.id.group_key, groupPosition);
		holder.minusButton.setTag(R.id.child_key, childPosition);
		holder.checkBox.setChecked(item.checked);
		holder.checkBox.setTag(R.id.group_key, groupPosition);
		holder.checkBox.setTag(R.id.child_key, childPosition);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Zero children when the group's list is null.
		if(items.get(groupPosition).list != null) {
			return items.get(groupPosition).list.size();
		}
		return 0;
	}

	@Override
	public StoreItem getGroup(int groupPosition) {
		// A null list yields null here, and getGroupCount reports 0, so no group is then
		// requested.
		if(items != null) {
			return items.get(groupPosition);
		}
		return null;
	}

	@Override
	public int getGroupCount() {
		if(items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		if(items != null) {
			// Group ids come from item_id, which backs the stable-id claim below.
			return items.get(groupPosition).item_id;
		}
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {

		GroupHolder holder = null;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.mobilestore_item_list_line, null);
			holder = new GroupHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (GroupHolder) convertView.getTag();
		}
		
		StoreItem item = items.get(groupPosition);
		holder.title.setText(item.item_name);
		holder.intro.setText(item.item_intro);
		// Icon choice: the loaded small bitmap if present; a bundled image if only a non-empty URL
		// is known; otherwise the icon is removed from layout.
		if(item.item_pic_small != null) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageBitmap(item.item_pic_small);
		}
		else if(!tool.isStrEmpty(item.item_pic_smallUrl)) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(R.drawable.loads);
		}
		else {
		    holder.icon.setVisibility(View.GONE);
		}
		if(editable) {
			holder.checkBox.setChecked(item.checked);
			holder.checkBox.setTag(R.id.group_key, groupPosition);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches group-row views; the checkbox is only made visible when editable.
	 */
	class GroupHolder {
		TextView title;
		TextView intro;
		ImageView icon;
		CheckBox checkBox;
		public GroupHolder(View convertView) {
			this.title = (TextView) convertView.findViewById(R.id.title);
			this.intro = (TextView) convertView.findViewById(R.id.intro);
			this.icon = (ImageView) convertView.findViewById(R.id.icon);
			this.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			if(editable) {
				this.checkBox.setVisibility(View.VISIBLE);
			}
			// The background is set here rather than per bind, so it stays on the row across
			// reuse.
			convertView.setBackgroundColor(backgroundColor);
		}
	}

	class ChildHolder {
		TextView title;
		TextView intro;
		TextView price;
		TextView num;
		Button addButton;
		Button minusButton;
		CheckBox checkBox;
		public ChildHolder(View convertView) {
			this.title = (TextView) convertView.findViewById(R.id.title);
			this.intro = (TextView) convertView.findViewById(R.id.intro);
			this.price = (TextView) convertView.findViewById(R.id.price);
			this.num = (TextView) convertView.findViewById(R.id.num);
			this.addButton = (Button) convertView.findViewById(R.id.jia);
			this.minusButton = (Button) convertView.findViewById(R.id.jian);
			this.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			// Non-editable rows leave these controls at whatever visibility the layout gives them.
			if(editable) {
				this.checkBox.setVisibility(View.VISIBLE);
				this.addButton.setVisibility(View.VISIBLE);
				this.minusButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
