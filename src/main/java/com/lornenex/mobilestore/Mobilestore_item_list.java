/*
 * Lists the store items of one category in a pull-to-refresh list with load-more, fetching pages
 * and then small thumbnails on background threads. Page 1 replaces items and rebuilds the adapter.
 * Later pages are appended on the main thread through handler.post, and a SmallImageLoader then
 * fetches thumbnails only for the new range. A static handler holding a weak reference applies the
 * message codes and ignores them once the activity is gone. Tapping a row opens the detail screen
 * with a reduced copy of the item.
 */
package com.lornenex.mobilestore;

import app.loading.LoadingDialog;
import app.shop.ItemAdapter;
import app.dialog.LoadingDialogManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Mobilestore_item_list extends Activity implements XListView.XListViewListener {
	
	/**
	 * Category from the "item_cats_id" extra, 0 when absent.
	 */
	int categoryId = 0;
	/**
	 * Current page: raised before a load-more and stepped back when that page comes back empty.
	 */
	int page = 1;
	List<StoreItem> items = new ArrayList<StoreItem>();
	ItemAdapter itemAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Mobilestore_item_list", "onCreate: "+this.getClass().getName());
		this.setContentView(R.layout.mobilestore_item_list);
		// When this activity is embedded in a parent activity, its own top bar is hidden.
		if (this.getParent() != null) {
			this.findViewById(R.id.top).setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.title)).setText(this.getIntent().getStringExtra("title"));
		categoryId = this.getIntent().getIntExtra("item_cats_id", 0);
		listView = (XListView) this.findViewById(R.id.XListView1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		if(NetCheckReceiver.isConn(this)){
		showDialog(this);
		new ItemListLoader(page).start();
		}
	}

	XListView listView;

	class ItemListLoader extends Thread {
		int pageNumber;

		public ItemListLoader(int pageNumber) {
			this.pageNumber = pageNumber;
		}

		@Override
		public void run() {
			try {
				// A null list is treated as failure (code 1); an empty list on a later page means
				// there is nothing more to load.
				List<StoreItem> list = NetWorkGetter.item_list(categoryId, pageNumber);
				if (list != null){
					if(pageNumber==1){
						// Page 1 replaces the items reference; code 0 then builds a new adapter
						// over it.
						items = list;
						handler.sendEmptyMessage(0);
						handler.sendEmptyMessage(4);
					} else {
						// Appending runs on the main thread, and the start index is taken before
						// addAll, so the thumbnail loader covers only the new rows: with 20 rows
						// and 20 new ones it loads indexes 20 to 39.
						handler.post(() -> {
							int start=items.size();
							items.addAll(list);
							handler.sendEmptyMessage(2);
							handler.sendEmptyMessage(4);
							new SmallImageLoader(start, items.size()).start();
						});
						if (list.size() == 0) {
							// Queued after the append runnable, so the empty append runs first,
							// then load-more is disabled and page steps back.
							handler.sendEmptyMessage(5);
						}
					}
				} else{
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = handler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				handler.sendMessage(msg);
				// Code 4 also stops the refresh and load-more indicators after an error.
				handler.sendEmptyMessage(4);
			}
		}
	}

	@Override
	public void onRefresh() {
		// The refresh continues whether or not isConn reports a connection.
		NetCheckReceiver.isConn(this);
		page = 1;
		// Load-more is re-enabled because an earlier empty page may have turned it off.
		listView.setPullLoadEnable(true);
		new ItemListLoader(page).start();
	}

	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
		page++;
		new ItemListLoader(page).start();
		} else{
			// With no connection, page stays unchanged and only the footer indicator is stopped.
			listView.stopLoadMore();
		}
	}

	static class ListHandler extends Handler{
		WeakReference<Mobilestore_item_list> activityRef;
		ListHandler(Mobilestore_item_list activity){
			activityRef = new WeakReference<Mobilestore_item_list>(activity);  
		}
		@Override
		public void handleMessage(Message msg) {
			Mobilestore_item_list activity = activityRef.get();  
            // Messages arriving after the activity was collected or destroyed are dropped.
            if (activity == null || activity.isDestroyed()) {  
                return;  
            }  
			super.handleMessage(msg);
			activity.dismissDialog();
			switch (msg.what) {
			case 0:
				activity.initList();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				activity.itemAdapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.updateRefreshTime();
				break;
			case 5:
				// Turns off load-more and undoes the page increment from onLoadMore.
				activity.listView.setPullLoadEnable(false);
				activity.page--;
				break;
			case 6:
				mToast.OutOfMemoryError(activity);
				break;
			default:
				break;
			}
		}
	}
	
	ListHandler handler = new ListHandler(this);

	void initList() {
		itemAdapter = new ItemAdapter(this, items);
		listView.setAdapter(itemAdapter);
		listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
		new SmallImageLoader(0, items.size()).start();
	}
	
	class SmallImageLoader extends Thread{//把所有小图片加载出来
		int startIndex;
		int endIndex;
		public SmallImageLoader(int start, int end){
			startIndex=start;
			endIndex=end;
		}
		
		@Override
		public void run(){
			super.run();
			try{
				// Walks the range [start, end), skips items without a small URL, and refreshes the
				// list after each bitmap; running out of memory stops the remaining rows.
				for(int i=startIndex;i<endIndex;++i){
					if(tool.isStrEmpty(items.get(i).item_pic_smallUrl))
						continue;
					items.get(i).item_pic_small=tool.getBitmap(items.get(i).item_pic_smallUrl);
					handler.sendEmptyMessage(2);
				}
			} catch (OutOfMemoryError e) {
				handler.sendEmptyMessage(6);
			}
		}
	}
	
	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored and later positions are shifted by one to index the adapter, so
		// tapping position 3 opens adapter item 2.
		if (position != 0) {
			StoreItem materialGroup = itemAdapter.getItem(position - 1);
			// The copy carries only id, intro, name and small URL, so no loaded bitmap goes into
			// the intent.
			StoreItem item=new StoreItem();
			item.item_id=materialGroup.item_id;
			item.item_intro=materialGroup.item_intro;
			item.item_name=materialGroup.item_name;
			item.item_pic_smallUrl=materialGroup.item_pic_smallUrl;
			Intent i = new Intent(this, Mobilestore_item_detail.class).putExtra("item",
					item);
			startActivity(i);
		}
	}

	private void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// Fields are not zero-padded, so 09:05:07 shows as 9:5:7.
		listView.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}
	
	private Dialog loadingDialog;

	/**
	 * Same dialog handling as the detail screen: shown at most once at a time, created lazily and
	 * reused.
	 */
	private void showDialog(Context activity) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(activity, "");
			loadingDialog.setCancelable(true);// 是否可以按“返回键”消失
			loadingDialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域
		}
		LoadingDialogManager.getInstance().show(activity, loadingDialog);
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	public void back(View v){
		finish();
	}
}
