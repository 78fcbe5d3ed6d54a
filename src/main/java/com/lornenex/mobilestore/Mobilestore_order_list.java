/*
 * Shows the user's orders in a paged pull-to-refresh list. LoadOrdersThread workers fetch the
 * pages and pass them to OrderHandler, which holds the activity weakly and is the only place
 * orders is replaced or extended, all on the UI thread. Page 1 rebuilds the adapter; later pages
 * are appended, and LoadOrderPicsThread then fills in thumbnails for the new index range. pageNo
 * is advanced before a load and stepped back when a page fails or comes back empty. Resuming
 * refreshes the list for a logged-in user or otherwise opens login, and repay reopens an order in
 * the checkout screen.
 */
package com.lornenex.mobilestore;

import app.loading.LoadingDialog;
import app.shop.OrderAdapter;
import app.shop.OrderInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dialog.LoadingDialogManager;

public class Mobilestore_order_list extends Activity implements XListView.IXListViewListener{

	List<OrderInfo> orders;
	int pageNo = 1;
	XListView orderListView;
	OrderAdapter orderAdapter;
     
	
	/**
	 * Cleared when the login screen is launched; onRestart resets it to whether a user now exists.
	 * A user who backs out of login is therefore not sent there again on the very next resume.
	 */
	public static boolean loginChecked = true;
	OrderHandler handler = new OrderHandler(this);
	
	/**
	 * The weak reference keeps pending messages from holding a finished activity; messages that
	 * arrive after destruction are dropped.
	 */
	static class OrderHandler extends Handler{
		WeakReference<Mobilestore_order_list> activityRef;
		OrderHandler(Mobilestore_order_list activity){
			activityRef = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			Mobilestore_order_list activity = activityRef.get();
			if(activity==null||activity.isDestroyed())return;
			super.handleMessage(msg);
			activity.dismissProgress();
			switch (msg.what) {
			case 0:{
				activity.orders = (List<OrderInfo>) msg.obj;
				activity.bindOrders();
				break;
			}
			case 1:{
				mToast.error(activity);
				break;
			}
			case 2:{
				// A later page comes in msg.obj and joins orders here, on the UI thread, where the
				// adapter reads it; a refresh that has cleared orders since drops it.
				if (msg.obj != null && activity.orders != null) {
					int addFrom = activity.orders.size();
					activity.orders.addAll((List<OrderInfo>) msg.obj);
					activity.new LoadOrderPicsThread(addFrom, activity.orders.size()).start();
				}
				// Code 2 also arrives with a null obj from LoadOrderPicsThread, only to redraw
				// rows with new thumbnails.
				activity.orderAdapter.notifyDataSetChanged();
				break;
			}
			case 3:{
				mToast.show(activity, msg.obj.toString());
				break;
			}
			// Code 4 stops both pull indicators after any list load, successful or failed.
			case 4:{
				activity.finishListLoad();
				break;
			}
			// Code 5: an empty later page means there are no more orders, so the counter steps
			// back and load more stays off until the next refresh.
			case 5:{
				--activity.pageNo;
				activity.orderListView.setPullLoadEnable(false);
				break;
			}
			case 6:{
				mToast.OutOfMemoryError(activity);
				break;
			}
			default:
				break;
			}
		
		}
	}
	private Dialog progressDialog;
	private void dismissProgress(){
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	private void showProgress(Context ctx){
		if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}
		if(progressDialog==null){
			progressDialog = LoadingDialog.create(ctx, "");
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		LoadingDialogManager.getInstance().show(ctx,progressDialog);
	}
	/**
	 * Called for each page 1, so a refresh always gets a new adapter, and thumbnails load for the
	 * whole new list.
	 */
	void bindOrders() {
		orderAdapter = new OrderAdapter(this, orders, getResources()
				.getColor(R.color.mobilestore_item_cart_color));
		orderAdapter.setStatusColors(getResources().getColor(R.color.red),
				getResources().getColor(R.color.green), getResources()
						.getColor(R.color.black));
		orderListView.setAdapter(orderAdapter);
		new LoadOrderPicsThread(0,orders.size()).start();
	}
	/**
	 * Nulling orders makes any later page still in flight be dropped in code 2, and makes level3
	 * and repay show the loading toast until page 1 arrives.
	 */
	public void refreshOrders() {
		if (!NetCheckReceiver.isConn(this)) {
			return;
		}
		showProgress(this);
		orders = null;
		pageNo = 1;
		new LoadOrdersThread(pageNo).start();
	}
	/**
	 * The view tag holds the row index. The row toggles only when the adapter's static
	 * showExpandable is set.
	 */
	public void level3(View v) {
		if (orders == null) {
			mToast.loading(this);
			return;
		}
		if(!OrderAdapter.showExpandable) return ;
		int selected = Integer.parseInt(v.getTag().toString());
		orders.get(selected).expanded = !orders.get(selected).expanded;
		orderAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobilestore_order_list);
		orderListView = (XListView) findViewById(R.id.xListView1);
		orderListView.setPullLoadEnable(true);
		orderListView.setXListViewListener(this);
		refreshOrders();
	}

	/**
	 * Load more works only after page 1 has loaded; otherwise the indicator is stopped at once.
	 */
	@Override
	public void onLoadMore() {
		if (orders != null && NetCheckReceiver.isConn(this)) {
			pageNo++;
			new LoadOrdersThread(pageNo).start();
		} else {
			this.orderListView.stopLoadMore();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Unlike refreshOrders, this keeps the current list on screen and re-enables load more.
	 */
	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			pageNo = 1;
			orderListView.setPullLoadEnable(true);
			new LoadOrdersThread(pageNo).start();
		} else {
			this.orderListView.stopRefresh();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loginChecked = (User.user != null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loginChecked) {
			if (User.user == null) {
				loginChecked = false;
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				refreshOrders();
			}
		} else {
			loginChecked = true;
		}
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Copies the tapped order's items and passes them as "num" plus extras "0" to "num-1",
	 * together with the old order id, which the checkout screen uses to prefill and re-number the
	 * order.
	 */
	public void repay(View v) {
		if (orders == null) {
			mToast.loading(this);
			return;
		}
		int pos = Integer.parseInt(v.getTag().toString());
		List<StoreItem> items = new ArrayList<StoreItem>();
		for (int i = 0; i < orders.get(pos).items.size(); i++) {
			items.add(orders.get(pos).items.get(i).copy());
		}

		if (items.size() == 0) {
			mToast.show(this,
					 getResources().getString(R.string.no_item_error));
			return;
		}
		Intent it = new Intent(this, Mobilestore_new_order.class);
		it.putExtra("num", items.size());
		for (int i = 0; i < items.size(); i++) {
			it.putExtra(i + "", (Serializable) items.get(i));
		}
		it.putExtra("old_order_sn", orders.get(pos).orderId);
		startActivity(it);
	}

	class LoadOrdersThread extends Thread {
		int pageNo;

		public LoadOrdersThread(int pageNo) {
			this.pageNo = pageNo;
		}

		@Override
		public void run() {
			try {
				List<OrderInfo> orders_temp = NetWorkGetter.order_list(pageNo);
				// The page goes to OrderHandler in msg.obj; orders is only set or grown there.
				if (orders_temp != null) {
					if (pageNo == 1) {
						handler.sendMessage(handler.obtainMessage(0, orders_temp));
						handler.sendEmptyMessage(4);
					}else {
						handler.sendMessage(handler.obtainMessage(2, orders_temp));
						handler.sendEmptyMessage(4);
					}
				} else {
					failedPage();
					handler.sendEmptyMessage(1);
				}
				// An empty later page raises code 5 after code 4 has already stopped the
				// indicator.
				if(pageNo!=1&&orders_temp!=null&&orders_temp.size()==0){
					handler.sendEmptyMessage(5);
				} 
			} catch (NetWorkError e) {
				failedPage();
				Message msg = handler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				handler.sendMessage(msg);
				handler.sendEmptyMessage(4);
			}

		}

		// A failed later page is asked for again by the next load more, unless a refresh has
		// reset the counter since.
		void failedPage() {
			if (pageNo != 1 && Mobilestore_order_list.this.pageNo == pageNo)
				Mobilestore_order_list.this.pageNo--;
		}
	}
	/**
	 * Reads from the list captured at creation, so indices stay valid even if a refresh replaces
	 * orders meanwhile.
	 */
	class LoadOrderPicsThread extends Thread {
		int startIndex;
		int endIndex;
		// The list these pictures were started for; a refresh that replaces orders does not shorten it.
		List<OrderInfo> items = orders;
		public LoadOrderPicsThread(int startFrom,int endBefore) {
			this.startIndex = startFrom;
			this.endIndex = endBefore;
		}

		@Override
		public void run() {
			super.run();
			try {
				for (int i = startIndex; i < endIndex; i++) {
					OrderInfo order = items.get(i);
					for (int j = 0; j < order.items.size(); j++) {
						order.items.get(j).item_pic_small = tool
								.getBitmap(order.items.get(j).item_pic_smallUrl);
						handler.sendEmptyMessage(2);
					}
				}
			} catch (OutOfMemoryError e) {
				handler.sendEmptyMessage(6);
			}
		}
	}

	/**
	 * The time is written without zero padding; for example, 9:05:03 shows as "9:5:3".
	 */
	private void finishListLoad() {
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		Calendar c = Calendar.getInstance();
		orderListView.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

}
