/*
 * Shows a paged list of the signed-in user's orders of one type. Pages are fetched on background
 * threads and handed to the UI thread through a handler keyed by message codes. Broadcasts switch
 * checkbox mode, select every order, or trigger a delete. Checked order ids collect in the
 * comma-terminated string ids, which deleteOrder sends to the server before reloading from page 1.
 * The page counter is shared by the refresh and load-more callbacks and the handler, which steps
 * it back when a later page comes back empty.
 */
package com.mivilia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.lornenex.Super.DefaultThread;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.alipay.Order;
import com.mivilia.alipay.OrderListAdapter;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class OrderListContentActivity extends Activity implements XListView.IXListViewListener  {
	private OrderListAdapter adapter;
	private XListView mXlvOrderList;
	public List<Order> list;
	/**
	 * Static, so every instance of this activity shares one flags array; init replaces it and each
	 * adapter receives it.
	 */
	public static boolean barray[];
	/**
	 * One-based number of the last page requested; onLoadMore raises it before fetching.
	 */
	private int page = 1 ;
	/**
	 * Read from the launching intent, defaulting to 100, and passed to both the network call and
	 * each adapter.
	 */
	private int order_type;
	/**
	 * Each selected order id followed by a comma, e.g. "4,9,"; empty means nothing is selected.
	 */
	private String ids ="";
	private DefaultThread deleteThread = new DefaultThread();
	/**
	 * Decides whether init builds an adapter with checkboxes; set by the edit broadcasts and
	 * cleared before a delete.
	 */
	private boolean isShowCheck = false;
	
	public MyHandler mHandler = new MyHandler(this);
	
	/**
	 * Holds the activity only weakly. Message codes: 0 rebuilds the adapter, 1 stops the pull
	 * indicators, 2 appends a page, 3 turns off loading more.
	 */
	static class MyHandler extends Handler{
		WeakReference<OrderListContentActivity> mActivity;
		
		public MyHandler(OrderListContentActivity activity) {
			mActivity = new WeakReference<OrderListContentActivity>(activity);
		}
		public void handleMessage(Message msg){
			OrderListContentActivity activity = mActivity.get();
			super.handleMessage(msg);
			// Every message, whatever its code, closes the loading dialog opened in onCreate.
			mDialog.dismiss(activity);
			switch(msg.what){
			case 0:
				activity.init();
				break;
			case 1:
				activity.onLoad();
				break;
			case 2:
				// The page travels in the message and joins the list here, on the UI thread.
				activity.list.addAll((List<Order>) msg.obj);
				if(activity.adapter!=null)
					activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				activity.mXlvOrderList.setPullLoadEnable(false);
				// Undoes the increment from onLoadMore, so the next load-more asks for the same
				// page again.
				activity.page--;
				break;
			}
		}
	}
	/**
	 * Fetches one page off the UI thread; every outcome reaches the views only through mHandler.
	 */
	class MyThread extends Thread{
		int page;
		public MyThread(int page){
			this.page =page;
		}
		@Override
		public void run() {
			try {
				List<Order>temp = NetWorkGetter.order_pay_list(User.user.uid+"", page, order_type);
				if(temp!=null)
				{
					// Page 1 replaces the list and rebuilds the adapter (code 0); later pages
					// are sent with code 2, whose handler appends them and refreshes the adapter.
					if(page==1){
						// Assigned before message 0 is queued, so init reads the new list when the
						// handler runs.
						list = temp;
						mHandler.sendEmptyMessage(0);
						// Queued after code 0 on the same handler, so the indicators stop once the
						// new adapter is set.
						mHandler.sendEmptyMessage(1);
					}
					else
					{
						mHandler.obtainMessage(2, temp).sendToTarget();
						mHandler.sendEmptyMessage(1);
						// An empty later page appends nothing, then code 3 disables loading more
						// and rolls page back by one.
						if(temp.size()==0)
							mHandler.sendEmptyMessage(3);
					}
				}
				else
				{
					// A null result or a network error only stops the indicators; the current list
					// stays as it was.
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendEmptyMessage(1);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list_content);
		Intent intent=getIntent();
		order_type=intent.getIntExtra("order_type", 100);
		mXlvOrderList = (XListView)findViewById(R.id.xlv_order_list);	
		
		mXlvOrderList.setPullLoadEnable(true);
		mXlvOrderList.setXListViewListener(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("bianji");
		intentFilter.addAction("quxiao");
		intentFilter.addAction("select_all");
		intentFilter.addAction("delete");
		
		// Registered for the four edit actions here and unregistered in onDestroy.
		registerReceiver(receiver, intentFilter);
		
		mDialog.show(OrderListContentActivity.this);
		// Requests page 1; the handler closes the dialog shown just before.
		new MyThread(page).start();
	}
	
	public void init(){
		// Each page-1 load starts a new flags array, so earlier checkbox states are dropped.
		barray = new boolean[100];
		for(int i = 0; i < list.size(); i++){
			barray[i] = false;
		}
		Log.e("barray.length0000000000000", barray.length+"");
		if(list==null)
			adapter = new OrderListAdapter(null, false, barray, false, order_type);
		else
		{
			Log.e("order_list--------", list.toString());
			if(isShowCheck)
				adapter = new OrderListAdapter(list, true, barray, false, order_type);
			else
				adapter = new OrderListAdapter(list, false, barray, false, order_type);
		}
		mXlvOrderList.setAdapter(adapter);
		// Positions are shifted down by one, so position 3 opens list.get(2).
		mXlvOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(OrderListContentActivity.this, OrderPayDetailActivity.class)
					.putExtra("order_price", list.get(position - 1).order_price)
					.putExtra("order_name", list.get(position - 1).order_name)
					.putExtra("order_id", list.get(position - 1).order_id)
					.putExtra("order_number", list.get(position - 1).order_number)
				);
			}
		});
	}
	
	/**
	 * Ends both pull animations and stamps the time without zero padding, e.g. "9:5:7".
	 */
	private void onLoad() {
		mXlvOrderList.stopRefresh();
		mXlvOrderList.stopLoadMore();
		Calendar c = Calendar.getInstance();
		mXlvOrderList.setRefreshTime(c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
	}
	@Override
	public void onRefresh() {
		// Goes back to page 1 and re-enables loading more, which code 3 may have turned off; the
		// result replaces the whole list.
		page =1 ;
		mXlvOrderList.setPullLoadEnable(true);
		new MyThread(page).start();
	}
	@Override
	public void onLoadMore() {
		// The page only advances when a connection exists; otherwise the spinner stops and page
		// keeps its value.
		if(NetCheckReceiver.isConn(this))
		{
			page++;
			new MyThread(page).start();	
		}
		else
		{
			mXlvOrderList.stopLoadMore();
		}
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("bianji")){
				Log.e("intent.getAction()+++++++", intent.getAction());
				isShowCheck = true; 
				// A new adapter with the checkbox flag set shows checkboxes while reusing the same
				// list and flags.
				adapter = new OrderListAdapter(list, true, barray, false, order_type);
				mXlvOrderList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}else if(intent.getAction().equals("quxiao")){
				Log.e("intent.getAction()+++++++", intent.getAction());
				isShowCheck = false; 
				adapter = new OrderListAdapter(list, false, barray, false, order_type);
				mXlvOrderList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}else if(intent.getAction().equals("select_all")){
				Log.e("intent.getAction()+++++++", intent.getAction());
				// "true" rebuilds ids from every loaded order, e.g. orders 4 and 9 give "4,9,";
				// "false" empties it; any other value leaves ids unchanged.
				if(intent.getStringExtra("is_select_all").equals("true")){
					ids = "";
					for(int i = 0; i < list.size(); i++){
						ids += list.get(i).order_id + ",";
					}
				}else if(intent.getStringExtra("is_select_all").equals("false")){
					ids = "";
				}
				adapter.notifyDataSetChanged();
			}else if(intent.getAction().equals("delete")){
				Log.e("intent.getAction()+++++++", intent.getAction());
				// Nothing happens with no selection; isShowCheck is cleared first so the page-1
				// reload after deleting shows no checkboxes.
				if(ids.length()!=0)
				{
					isShowCheck = false; 
					deleteOrder();
				}
			}
		}
	};
	
	private void deleteOrder() {
		// net() supplies the delete request; suc() receives its result cast to NetWorkError, shows
		// its message, broadcasts "delete_succes" and reloads from page 1.
		deleteThread.setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {
			
			@Override
			public void suc(Object result) {
				NetWorkError error = (NetWorkError)result;
				mToast.show(OrderListContentActivity.this, error.message);
				
				Intent intent = new Intent();
				intent.setAction("delete_succes");
				sendBroadcast(intent);
				
				onRefresh();
			}
			
			@Override
			public Object net() {
				// drop the trailing comma from the id list
				return NetWorkGetter.order_delete(ids.substring(0, ids.length()-1), User.user.uid+"");
			}
		}).client(this);
	}
	
	/**
	 * Click handler for a row; the clicked view's tag holds the order id. Checking adds the id
	 * unless present, unchecking removes it. Wrapping both sides in commas matches whole ids only:
	 * with ids "12,1,", the search for ",1," in ",12,1," finds only the 1.
	 */
	public void lijing(View view){
		Log.e("**********oclicklijing************", "onclicklijing");
		CheckBox cb = (CheckBox)view.findViewById(R.id.checkBox);
		if(cb.isChecked()){
			Log.e("aaaa.add", view.getTag().toString());
			if((","+ids).indexOf(","+view.getTag().toString()+",")!=-1){
				Log.e("包含", "包含");
			}else{
				Log.e("不包含，添加", "不包含，添加");
				ids = ids + view.getTag().toString() + ",";
				
			}
		}else{
			if((","+ids).indexOf(","+view.getTag().toString()+",")!=-1){
				Log.e("包含---------", "包含");
				// Removal example: unchecking 9 in "4,9,7," turns ",4,9,7," into ",4,7," and
				// substring(1) leaves "4,7,".
				ids = (","+ids).replace(","+view.getTag().toString()+",", ",").substring(1);
				Log.e("ids----------", ids);
			}else{
				Log.e("不包含，添加----", "不包含，添加");
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
