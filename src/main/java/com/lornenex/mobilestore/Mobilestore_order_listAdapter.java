/*
 * Backs the my-orders list. Each StoreOrder becomes a row showing its time and status text, a
 * repay button for some statuses, and a nested expandable list of its items. That nested list is
 * built with a display-only Mobilestore_item_cartAdapter. Status colours come from initColor, so
 * it should be called before the list is shown, since all three colours are 0 until then. The
 * static showChild switch, together with each order's own showChild, decides whether the nested
 * list is visible.
 */
package com.lornenex.mobilestore;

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

/**
 * 我的订单适配器
 * */
public class Mobilestore_order_listAdapter extends BaseAdapter {

	List<StoreOrder> list;
	LayoutInflater mInflater;
	Activity activity;
   /**
    * Static, so every instance of this adapter shares it. When it is false, getView leaves the
    * nested list's visibility as inflated.
    */
   public static boolean showChild = true;//订单是否需要整体展开的，true需要展开
   /**
    * Status text colours set through initColor: waitOrFail for statuses 0 and 3, suc for 1, and
    * ing for 2 and any other value.
    */
   int waitOrFail;
   int suc;
   int ing; 
   int color;
	
	public Mobilestore_order_listAdapter(Activity activity, List<StoreOrder> list , int color) {
		this.mInflater = LayoutInflater.from(activity);
		this.list = list;
		this.activity = activity;
		this.color = color;
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list==null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// view starts as null, so each call inflates a new row and builds a new OrderHolder;
		// convertView is not read.
		View view = null;
		OrderHolder mOrderHolder ; 
		if(null == view){
			view = mInflater.inflate(R.layout.mobilestore_order_list_line, null);
			mOrderHolder = new OrderHolder(view);
			view.setTag(mOrderHolder);
		}else{
			mOrderHolder = (OrderHolder)view.getTag();
		}
		StoreOrder temp = list.get(position);
		mOrderHolder.time.setText(temp.order_addtime);
		mOrderHolder.status.setText(temp.order_status_text);
		// The row position is stored on the repay button and, further down, on level3, so code
		// reading those tags can map a tap back to the order in list.
		mOrderHolder.repay.setTag(position);
		// Statuses 1 and 2 hide repay and right-align the text, while 0 and 3 show repay and
		// centre it. Any other value is styled like 2.
		if(temp.order_status == 1 || temp.order_status == 2){
			mOrderHolder.repay.setVisibility(View.GONE);
			mOrderHolder.status.setGravity(Gravity.RIGHT);
			if(temp.order_status == 1)mOrderHolder.status.setTextColor(suc);
			else mOrderHolder.status.setTextColor(ing);
		}else if(temp.order_status == 0 || temp.order_status == 3){
			mOrderHolder.status.setTextColor(waitOrFail);
			mOrderHolder.repay.setVisibility(View.VISIBLE);
			mOrderHolder.status.setGravity(Gravity.CENTER);
		}else{
			mOrderHolder.status.setTextColor(ing);
			mOrderHolder.repay.setVisibility(View.GONE);
			mOrderHolder.status.setGravity(Gravity.RIGHT);
		}
		// Because the holder is new on each call, a fresh nested adapter over temp.list is created
		// every time, with canChanged false and the row colour.
		if(mOrderHolder.adapter == null){
			mOrderHolder.adapter = new Mobilestore_item_cartAdapter(activity, temp.list , false , color);
		}
		mOrderHolder.exlv.setAdapter(mOrderHolder.adapter);
		mOrderHolder.adapter.notifyDataSetChanged();

		mOrderHolder.level3.setTag(position);
		
		// The per-order flag applies only when the static switch is on; for example, static
		// showChild true with temp.showChild false hides the nested list.
		if(showChild){
			if(temp.showChild){
				mOrderHolder.exlv.setVisibility(View.VISIBLE);
			}else{
				mOrderHolder.exlv.setVisibility(View.GONE);
			}
		}
		
		return view;
	}
	
	/**
	 * Stores the three status colours. getView reads them only while binding, so rows already
	 * shown keep their old colours until they are drawn again.
	 */
	public void initColor(int waitOrFail , int suc , int ing){
		this.waitOrFail =waitOrFail;
		this.suc=suc;
		this.ing= ing;
	}
	
    class OrderHolder {  
        public OrderHolder(View convertView) {  
            this.time= (TextView) convertView.findViewById(R.id.time);  
            this.status = (TextView) convertView.findViewById(R.id.status);  
            this.repay = (Button) convertView.findViewById(R.id.repay);
            this.exlv = (mExpandableListView) convertView.findViewById(R.id.mExpandableListView1);
            this.exlv.setGroupIndicator(null);
            this.level3 = convertView.findViewById(R.id.level3);
        }   
           public TextView time;  
           public TextView status;
           public Button repay;  
           public mExpandableListView exlv;
           public Mobilestore_item_cartAdapter adapter;
           public View level3;
    }  

}
