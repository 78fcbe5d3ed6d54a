/*
 * Shows a list of orders, one row per Order, reusing inflated rows through a ViewHolder. Each
 * row's checkbox state lives in a boolean array owned by the caller and indexed by row position.
 * getView reads that array, and the checkbox listener writes each user change back into it. When
 * the static OrderListHomeActivity.isAll flag differs from the value last applied, the array slots
 * covering the list are all set to match it. show_check decides whether checkboxes are visible at
 * all.
 */
package com.mivilia.alipay;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseAdapter{
	private List<Order> data;
	private List<Order> list;
    /**
     * Holds the isAll value last copied into the array. The constructor's value decides whether
     * the first getView rewrites the array: the activity passes false, so a true isAll sets every
     * slot on the first bind.
     */
    private boolean quanxuan;
	private boolean show_check;
	/**
	 * getView reads array[position] without a bounds check, so the array needs a slot for every
	 * row that is displayed; it is shared with the owning activity, which sees every write.
	 */
	private boolean[] array;
	private List<String> lijinglist=new ArrayList<String>();
    private Map<String,String> map=new HashMap<String, String>();
    private boolean lijing=true;
	private int orderStatusType=1;

	public OrderListAdapter(List<Order> list,boolean show_check,boolean[] array,boolean quanxuan,int orderStatusType) {
		this.list = list;
		this.show_check=show_check;
		this.array=array;
		this.quanxuan=quanxuan;
		this.orderStatusType=orderStatusType;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked to bind an order from it.
		return list != null? list.size():0;
	}

	@Override
	public Object getItem(int i) {
		return list != null && i<list.size() ? list.get(i):null;
	}
	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0; the activity's click handler finds the order by position
		// instead.
		return 0;
	}

	@Override
	public View getView(final int arg0, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		View itemView = view;

		if (itemView == null) {
			LayoutInflater inQuFlater = LayoutInflater.from(viewGroup.getContext());//找到一个蓝本
			itemView = inQuFlater.inflate(R.layout.order_list_item, null);//根据第几个蓝本
			holder = new ViewHolder(itemView);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}

		Order order = (Order) getItem(arg0);

		// Recycled rows get the placeholder image first, so an old row's picture is not left in
		// place while the new one loads.
		xutilsBitmap.downImg(holder.icon,order.event_logo,R.drawable.null_loads);
		holder.order_number.setText(order.order_number);
		holder.order_name.setText(order.order_name);
		holder.order_price.setText(order.order_price);
		holder.order_status.setText(order.order_status);
		// order_status_color holds hex digits without the leading '#'; "ff0000" becomes
		// "#ff0000". When it is empty, the row goes back to the layout's status color.
		if (!TextUtils.isEmpty(order.order_status_color)){
			holder.order_status.setTextColor(Color.parseColor("#"+order.order_status_color));
		}else{
			holder.order_status.setTextColor(holder.status_colors);
		}

		if (!show_check){
			holder.checkBox.setVisibility(View.GONE);
		}else{
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		// The tag is reset on every bind, so a recycled checkbox always carries the order_id of
		// the row it now shows.
		holder.checkBox.setTag(order.order_id);

		// The whole array is rewritten from the static flag only when that flag changes (quanxuan
		// holds the value last applied), so per-row checks made since survive a scroll or notify.
		if (OrderListHomeActivity.isAll!=quanxuan){
			quanxuan=OrderListHomeActivity.isAll;
		if (OrderListHomeActivity.isAll){
			Log.e("Adapter-------全选","全选");
			for (int i = 0; i <list.size() ; i++) {
				Log.e("iiiiiiiiii",i+"");
				// Rows past the end of the array are left unchanged.
				if (i<array.length){
					array[i]=true;
				}
			}
		}else{
			Log.e("Adapter-------NONONO全选","全不选nono");
			for (int i = 0; i <list.size() ; i++) {
				if (i<array.length){
					array[i]=false;
				}
			}
		}
		}

		// The row's own listener is set first, so the setChecked below does not reach the listener
		// left over from the recycled row.
		addListener(holder, arg0);
		holder.checkBox.setChecked(array[arg0]);
		return itemView;
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		public ViewHolder(View view) {
			icon=(ImageView)view.findViewById(R.id.icon);
			order_number=(TextView)view.findViewById(R.id.order_number);
			order_name=(TextView)view.findViewById(R.id.order_name);
			order_price=(TextView)view.findViewById(R.id.order_price);
			order_status=(TextView)view.findViewById(R.id.order_status);
			// Captured before any setTextColor call, so it keeps the layout's own status colors
			// for rows without a color of their own.
			status_colors=order_status.getTextColors();
			checkBox =(CheckBox)view.findViewById(R.id.checkBox);
		}
		ImageView icon;
		TextView order_number;
		TextView order_name;
		TextView order_price;
		TextView order_status;
		ColorStateList status_colors;
		CheckBox checkBox;
	}

	/**
	 * The listener captures this bind's position, so a check change lands in that row's slot of
	 * the shared array and in isSelected.
	 */
	private void addListener(final ViewHolder holder, final int arg0) {
		holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				array[arg0]=isChecked;
				if(isChecked){
						if(!isSelected.containsKey(buttonView.getTag())){
							isSelected.put(arg0, isChecked);
					}
				}else{
					isSelected.remove(arg0);
				}
			}
		});
	}
	/**
	 * Maps positions of checked rows to true; unchecking a row removes its entry.
	 */
	private Map<Integer,Boolean> isSelected = new HashMap<Integer, Boolean>();
	public static List<String> lijing_ids=new ArrayList<String>();
}
