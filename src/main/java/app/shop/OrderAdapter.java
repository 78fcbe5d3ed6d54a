/*
 * Binds a list of orders to rows showing time and status text. Each row styles its status by
 * numeric code and shows a repay button for some codes. It embeds a non-editable expandable list
 * of the order's items. Repay buttons and level3 views carry the row position as their tag so
 * handlers set elsewhere can locate the order.
 */
package app.shop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.view.mExpandableListView;
import com.mivilia.R;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	
	/**
	 * Static, so it applies to every instance. When false, getView leaves each child list's
	 * visibility as the layout sets it.
	 */
	public static boolean showExpandable = true;

	List<OrderInfo> orders;
	LayoutInflater inflater;
	Activity activity;
	int paidColor;
	int pendingColor;
	int defaultColor;
	int backgroundColor;
	
	public OrderAdapter (Activity activity, List<OrderInfo> orders, int backgroundColor) {
		super();
		this.inflater = LayoutInflater.from(activity);
		this.orders = orders;
		this.activity = activity;
		this.backgroundColor = backgroundColor;
	}
	
	/**
	 * Until called, all three colors are 0.
	 */
	public void setStatusColors(int pending, int paid, int def) {
		this.pendingColor = pending;
		this.paidColor = paid;
		this.defaultColor = def;
	}
	
	@Override
	public int getCount() {
		if(orders == null) {
			return 0;
		}
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		if(orders == null) {
			return null;
		}
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A fresh row is inflated on every call and convertView is ignored. As a result,
		// holder.childAdapter is always null below and a new child adapter is built per bind.
		View view = inflater.inflate(R.layout.mobilestore_order_list_line, null);
		OrderHolder holder = new OrderHolder(view);
		view.setTag(holder);

		OrderInfo order = orders.get(position);
		holder.time.setText(order.time);
		holder.status.setText(order.status);
		holder.repayButton.setTag(position);
		// status codes 0 and 3 show the repay button; 1 and 2 do not
		if(order.statusCode == 1 || order.statusCode == 2) {
		    holder.repayButton.setVisibility(View.GONE);
		    holder.status.setGravity(Gravity.RIGHT);
		    if(order.statusCode == 1) {
		        holder.status.setTextColor(paidColor);
		    }
		    else {
		        holder.status.setTextColor(defaultColor);
		    }
		}
		else if(order.statusCode == 0 || order.statusCode == 3) {
		    holder.status.setTextColor(pendingColor);
		    holder.repayButton.setVisibility(View.VISIBLE);
		    holder.status.setGravity(Gravity.CENTER);
		}
		else {
		    holder.status.setTextColor(defaultColor);
		    holder.repayButton.setVisibility(View.GONE);
		    holder.status.setGravity(Gravity.RIGHT);
		}
		if(holder.childAdapter == null) {
			holder.childAdapter = new ExpandableItemAdapter(activity, order.items, false, backgroundColor);
		}
		// Non-editable child adapter, so item rows show no checkboxes or quantity buttons.
		holder.childList.setAdapter(holder.childAdapter);
		holder.childAdapter.notifyDataSetChanged();
		holder.level3.setTag(position);
		// order.expanded toggles the embedded item list; expanded starts as true in OrderInfo, so
		// lists show until something clears it.
		if(showExpandable) {
			if(order.expanded) {
				holder.childList.setVisibility(View.VISIBLE);
			}
			else {
				holder.childList.setVisibility(View.GONE);
			}
		}
		return view;
	}
	
	
	class OrderHolder {
		public TextView time;
		public TextView status;
		public mExpandableListView childList;
		public ExpandableItemAdapter childAdapter;
		public Button repayButton;
		public View level3;
		public OrderHolder(View view) {
			this.time = (TextView) view.findViewById(R.id.time);
			this.status = (TextView) view.findViewById(R.id.status);
			this.repayButton = (Button) view.findViewById(R.id.repay);
			this.childList = (mExpandableListView) view.findViewById(R.id.mExpandableListView1);
			// Removes the default expand arrow from the embedded list.
			this.childList.setGroupIndicator(null);
			this.level3 = view.findViewById(R.id.level3);
		}
	}

}
