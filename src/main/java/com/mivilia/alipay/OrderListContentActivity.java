/*
 * Shows the orders of one order_type in a pull-to-refresh XListView and lets them be selected and
 * deleted. MyThread fetches a page off the UI thread and posts the result to MyHandler. On the UI
 * thread the handler either replaces the list and rebuilds the adapter through init, or appends
 * rows. Broadcasts switch edit mode on and off, select or clear everything, or trigger a delete;
 * lijing updates the selection as single rows are clicked. The selection is kept in ids, a
 * comma-terminated string of order ids that deleteOrder sends. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.mivilia.alipay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OrderListContentActivity extends Activity implements XListView.IXListViewListener {
    private static final String TAG="OrderListContentActivit";
	private XListView mXlvOrderList;

	private OrderListAdapter adapter;
	/**
	 * Created by init with a fixed 300 slots and handed to the adapter. tabBarray points to the
	 * same array, so adapters rebuilt by broadcasts keep the same check states.
	 */
	public static boolean[] barray;
	private boolean[] tabBarray;

	private Dialog loadingDialog;
	//记录页码
	private int page=1;
	private int order_type;
	
	public List<Order> list;

	/**
	 * Each id is followed by a comma, e.g. "7,9,". deleteOrder strips the final comma before
	 * sending.
	 */
	private String ids="";
	private DataLoader deleteThread=new DataLoader();
	
	private boolean isShowCheck=false;

	/**
	 * Holds the activity only weakly, so a pending fetch does not keep a closed activity alive.
	 */
	public MyHandler mHandler = new MyHandler(this);

	static class MyHandler extends Handler {
		WeakReference<OrderListContentActivity> mActivity;

		public MyHandler(OrderListContentActivity activity) {
			mActivity = new WeakReference<OrderListContentActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			OrderListContentActivity theActivity = mActivity.get();
			// A fetch can finish after the activity is gone; its results are dropped here.
			if (theActivity==null||theActivity.isDestroyed()){
				return;
			}
			super.handleMessage(msg);
			// Every message closes the loading dialog that onCreate showed.
			theActivity.dismissDialog();
			switch (msg.what) {
				case 0:
					theActivity.list = (List<Order>) msg.obj;
					theActivity.init();
					break;
				case 1:
					theActivity.onLoad();
					break;
				case 2:
					// The rows travel in the message; a page that no longer matches the current
					// page was started before a refresh and is ignored.
					if (theActivity.adapter != null && msg.arg1 == theActivity.page) {
						theActivity.list.addAll((List<Order>) msg.obj);
						theActivity.adapter.notifyDataSetChanged();
					}
					break;
				case 3:
					if (msg.arg1 == theActivity.page) {
						theActivity.mXlvOrderList.setPullLoadEnable(false);
						theActivity.page--;
					}
					break;
				case 4:
					// Page 1 is never decremented on failure, so a refresh retries from the first
					// page. Example: page 3 fails, page becomes 2, and the next load-more asks for
					// 3 again.
					if (msg.arg1 == theActivity.page && msg.arg1 > 1) {
						theActivity.page--;
					}
					mToast.show(theActivity, ((NetWorkError) msg.obj).message);
					break;
			}

		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName() );
		this.setContentView(R.layout.activity_order_list_content);

		// The type defaults to 100 when the intent carries no order_type.
		order_type = getIntent().getIntExtra("order_type",100);

		mXlvOrderList = (XListView) this.findViewById(R.id.xlv_order_list);
		mXlvOrderList.setPullLoadEnable(true);
		mXlvOrderList.setXListViewListener(this);

		IntentFilter filter=new IntentFilter();
		filter.addAction("bianji");
		filter.addAction("quxiao");
		filter.addAction("select_all");
		filter.addAction("delete");
		// From API 33 a runtime receiver must declare whether it is exported; NOT_EXPORTED limits
		// it to broadcasts from this app and the system.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver,filter);
		}

		showDialog(this);
		new MyThread(page).start();
	}
	
	
	private BroadcastReceiver receiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
				
				if(intent.getAction().equals("bianji")){
					Log.e(TAG,intent.getAction());
					isShowCheck=true;
					// Entering edit mode rebuilds the adapter with checkboxes shown over the same
					// shared array.
					adapter=new OrderListAdapter(list, true, tabBarray,false,order_type);
					mXlvOrderList.setAdapter(adapter);
				}else if(intent.getAction().equals("quxiao")){
					Log.e(TAG,intent.getAction());
					isShowCheck=false;
					// Leaving edit mode (cancel or a tab switch) drops the selection with the checks.
					ids="";
					if(tabBarray!=null) Arrays.fill(tabBarray,false);
					adapter=new OrderListAdapter(list, false, tabBarray,false,order_type);
					mXlvOrderList.setAdapter(adapter);
				}else if(intent.getAction().equals("select_all")){
					Log.e(TAG,intent.getAction());
					// The extra is compared as the strings "true" and "false"; any other value
					// leaves ids unchanged.
					if(intent.getStringExtra("is_select_all").equals("true")){
						ids="";
						for(int i=0;i<list.size();i++){
							// Select-all lists every loaded order, e.g. ids 7 and 9 give "7,9,".
							ids+=list.get(i).order_id+",";
						}
					}else if(intent.getStringExtra("is_select_all").equals("false")){
						ids="";
					}
				}else if(intent.getAction().equals("delete")){
					Log.e(TAG,intent.getAction());
					// A delete with nothing selected does nothing and keeps edit mode.
					if(ids.length()==0){
						return;
					}
					isShowCheck=false;
					deleteOrder();
					// Returns before notifyDataSetChanged; a successful delete reloads the list
					// through onRefresh instead.
					return;
				}else{
					return;
				}
				
			adapter.notifyDataSetChanged();
		}
	};
	
	private void deleteOrder(){
		deleteThread.setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				// The receiver only calls this when ids is non-empty, so the substring is safe to
				// take: "7,9," is sent as "7,9".
				return NetWorkGetter.order_delete(ids.substring(0,ids.length()-1), User.getUidString());
			}

			@Override
			public void suc(Object s) {
				mToast.show(OrderListContentActivity.this, ((NetWorkError)s).message);
				
				Intent intent=new Intent();
				intent.setAction("delete_succes");
				sendBroadcast(intent);
				
				ids="";
				// Reloads page 1, whose message 0 rebuilds the adapter through init with fresh,
				// all-false check states.
				onRefresh();
			}
		}).client(this);
	}

	public void init() {
		barray=new boolean[300];
		tabBarray=barray;
    	for (int i = 0; i < list.size(); i++) {
    		barray[i] = false;
    	}
    	Log.e(TAG, barray.length+"");
    	if(list==null){
    		adapter = new OrderListAdapter(null, false, barray,false,order_type);
    	}else{
    		Log.e("order_list--------", list.toString());

    		if(isShowCheck){
    			adapter = new OrderListAdapter(list, true, barray,false,order_type);
    		}else{
    			adapter = new OrderListAdapter(list, false, barray,false,order_type);
    		}
    	}
		
		mXlvOrderList.setAdapter(adapter);
		// Positions are offset by one: a click at position i opens item i - 1 of the list.
		mXlvOrderList.setOnItemClickListener((view, view1, i, l) -> startActivity(new Intent(OrderListContentActivity.this, OrderPayDetailActivity.class).putExtra("order_price", list.get(i - 1).order_price).putExtra("order_name", list.get(i - 1).order_name).putExtra("order_id", list.get(i - 1).order_id).putExtra("order_number", list.get(i - 1).order_number)));
	}
	
	/**
	 * Adds or removes one row's tag in ids. Membership is tested with commas on both sides so that
	 * "1" does not match "11". Example: ids "11,1," becomes ",11,1,", ",1," is found, replaced by
	 * "," to give ",11,", and substring(1) leaves "11,".
	 */
	public void lijing(View v){
    	Log.e(TAG,"onclicklijing");
    	CheckBox checkBox=(CheckBox) v.findViewById(R.id.checkBox);
    	if(checkBox.isChecked()){
    		Log.e("aaaa.add",v.getTag().toString());
    		if((","+ids).indexOf(","+v.getTag().toString()+",")!=-1){
    			Log.e("包含", "包含");
    		}else{
    			Log.e("不包含，添加", "不包含，添加");
				ids += v.getTag().toString() + ",";
    		}
    	}else{
    		if((","+ids).indexOf(","+v.getTag().toString()+",")!=-1){
    			Log.e("包含---------", "包含");
				ids=(","+ids).replace(","+v.getTag().toString()+",",",").substring(1);
        		Log.e("ids----------",ids);
        	}else{
        		Log.e("不包含，添加----", "不包含，添加");
        	}
    	}
    }
	
	 /**
	  * Fetches one page off the UI thread and reports through mHandler: 0 first page ready, 2 more
	  * rows, 3 no more rows, 4 fetch failed, 1 stop the refresh indicators.
	  */
	 class MyThread extends Thread {
			int page;
		 public MyThread(int page) {
			 this.page = page;
		 }	 

		 @Override
		 public void run() {
			 try {
				 List<Order> result = NetWorkGetter.order_pay_list(User.getUidString(), page, order_type);
				 // A null result sends no data message, only message 1 to stop the indicators.
				 if(result!=null){
				 	// Page 1 replaces the list wholesale through message 0; later pages are
				 	// appended through message 2, both on the UI thread.
				 	if(page==1){
						mHandler.sendMessage(mHandler.obtainMessage(0, result));
					}else{
				 		if(result.size()==0){
							mHandler.sendMessage(mHandler.obtainMessage(3, page, 0));
							return;
						}
						mHandler.sendMessage(mHandler.obtainMessage(2, page, 0, result));
					}
				 }
				 // Posted after the data message on the same queue, so rows are applied before the
				 // indicators stop.
				 mHandler.sendEmptyMessage(1);
			 } catch (NetWorkError e) {
					mHandler.sendMessage(mHandler.obtainMessage(4, page, 0, e));
					mHandler.sendEmptyMessage(1);
			 }
		 }
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public void onRefresh() {
		// Resetting the page makes the handler drop the results of older load-more fetches, whose
		// messages carry a different page number.
		page = 1;
		mXlvOrderList.setPullLoadEnable(true);
		new MyThread(page).start();
	}

	@Override
	public void onLoadMore() {
		// Without a connection the spinner stops and page stays unchanged, so the next attempt
		// asks for the same page.
		if (!NetCheckReceiver.isConn(this)) {
			mXlvOrderList.stopLoadMore();
		} else {
			page++;
            new MyThread(page).start();
		}
	}
	
	private void onLoad() {
	    	
			mXlvOrderList.stopRefresh();
			mXlvOrderList.stopLoadMore();

			Calendar calendar = Calendar.getInstance();
			int h = calendar.get(calendar.HOUR_OF_DAY);
			int m = calendar.get(calendar.MINUTE);
			int s = calendar.get(calendar.SECOND);
			// Fields are not zero-padded: 9:05:03 shows as "9:5:3".
			mXlvOrderList.setRefreshTime(h + ":" + m + ":" + s);
	}

	private void showDialog(Context context) {
		// The dialog is created once and reused; a second call while it is showing does nothing.
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			return;
		}
		if (this.loadingDialog == null) {
			this.loadingDialog = LoadingDialog.create(context, "");
			this.loadingDialog.setCancelable(true);
			this.loadingDialog.setCanceledOnTouchOutside(false);
		}
		LoadingDialogManager.getInstance().show(context, this.loadingDialog);
	}

	private void dismissDialog() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
        }
    }
}
