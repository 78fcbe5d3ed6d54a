/*
 * Shows paged search results for the "keyword" extra in an XListView with pull to refresh and load
 * more. Each fetch runs on a SearchResultThread that carries its own page number and reports
 * through the static SearchResultHandler, which holds the activity and dialog weakly and drops
 * messages once the activity is destroyed. Page 1 replaces results and rebinds the adapter; later
 * pages append items, and an empty page disables load more and moves the page counter back.
 * reSearch reads a new keyword and restarts from page 1 through onRefresh.
 */
package com.lornenex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import app.data.AppListInfo;
import app.data.SearchResultAdapter;
import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collection;

public class AppSearchResultActivity extends Activity implements XListView.XListViewListener {
	/**
	 * Last requested page: at page 3, load more requests 4; if page 4 comes back empty, message 5
	 * returns it to 3 and disables load more.
	 */
	int page=1;
	SearchResultAdapter adapter;
	XListView listView;
	/**
	 * Replaced on the worker thread for page 1; for later pages it is appended on the main thread
	 * in case 2.
	 */
	AppListInfo results;
	String keyword;
	/**
	 * Created in onCreate; without a connection at start it has no loading dialog to dismiss.
	 */
	SearchResultHandler handler =null;
	private Dialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_searchresult);
		keyword=getIntent().getStringExtra("keyword");
		((EditText)findViewById(R.id.searchET)).setText(keyword);
		listView = (XListView) findViewById(R.id.xListView1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		if(NetCheckReceiver.isConn(AppSearchResultActivity.this)){
			if (loadingDialog != null && loadingDialog.isShowing()){
				return;
			}
			if(loadingDialog==null){
				loadingDialog=LoadingDialog.create(this, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);

			}
			LoadingDialogManager.getInstance().show(this,loadingDialog);
            // The handler must exist before the thread starts, because the thread posts to it.
            handler=new SearchResultHandler(this,loadingDialog);
			new SearchResultThread(page).start();
		}else {
			// Without a connection no fetch starts, but a handler is still created so a later
			// refresh or load more can post to it.
			handler=new SearchResultHandler(this,null);
		}

	}
	/**
	 * 绑定搜索结果列表项
	 * 
	 */
	void bindAdapter() {
		adapter = new SearchResultAdapter(this,results.apps);
		listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                AppSearchResultActivity.this.onItemClicked(parent, view, position, id));

	}

    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        // Position 0 is ignored and the rest shift by one, so tapping position 1 opens
        // results.apps.get(0).
        if(position!=0){
            startActivity(new Intent(this,AppDetailActivity.class).putExtra("field_uid", results.apps.get(position-1).uid));

        }
    }

    /**
     * 结束加载样子是停留在上次更新时间
     * 
     */
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar c=Calendar.getInstance();
		// Fields are not zero-padded, so 9:05:07 is shown as 9:5:7.
		String time=c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND);
		listView.setRefreshTime(time);
	}
	@Override
	public void onRefresh() {
		NetCheckReceiver.isConn(AppSearchResultActivity.this);
		if(NetCheckReceiver.isConn(AppSearchResultActivity.this)){
			// A refresh restarts at page 1 and re-enables load more, which an empty page may have
			// disabled.
			page=1;
			listView.setPullLoadEnable(true);
			new SearchResultThread(page).start();
		}else {
			listView.stopRefresh();
		}
	}
	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(AppSearchResultActivity.this)){
			// The thread copies page in its constructor, so later changes to the field do not
			// affect a fetch already running.
			page=page+1;
			new SearchResultThread(page).start();
		}else {
			listView.stopLoadMore();
		}
	}
	
	/**
	 * 获取搜索结果
	 * 
	 */
	class SearchResultThread extends Thread {
		int page;
		public SearchResultThread(int page) {
			this.page=page;
		}
		@Override
		public void run() {
			try {
				AppListInfo list=NetWorkGetter.search_result(tool.urlCode(keyword), page);
				if(list!=null){
					// Page 1 assigns results before posting 0 to bind the adapter, then 4 to stop
					// the refresh spinners.
					if (page == 1) {
						results = list;
						handler.sendEmptyMessage(0);
						handler.sendEmptyMessage(4);

					} else {
						// The new items are handed to the main thread, which appends them to
						// results and the adapter's list before notifyDataSetChanged.
						handler.sendMessage(handler.obtainMessage(2, list.apps));
						handler.sendEmptyMessage(4);
						// Posted after 2 and 4, so the items are appended and loading stops before
						// load more is disabled.
						if(list.apps.size()==0){
							handler.sendEmptyMessage(5);
						}
					}
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// Errors use code 3 on this screen rather than 2, followed by 4 to stop the
				// spinners.
				Message msg = handler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				handler.sendMessage(msg);
				handler.sendEmptyMessage(4);
			}
		}
	}

	/**
	 * 按点了搜索后重新搜索
	 * 
	 */
	public void reSearch(View view){
		// Overwrites the keyword field, so later load more requests also use the new keyword.
		keyword=((EditText)findViewById(R.id.searchET)).getText().toString();
		if(tool.isStrEmpty(keyword)){
			mToast.show(this, R.string.app_no_keyword);
		}else{
			onRefresh();
		}
	}
	/**
	 * 点取消结果
	 * 
	 */
	public void finish(View v){
		finish();
	}
	static class SearchResultHandler extends Handler {

        WeakReference<AppSearchResultActivity> activityRef;
        WeakReference<Dialog> dialogRef;

        SearchResultHandler(AppSearchResultActivity loadingDialogFragment, Dialog loadingDialog) {

            activityRef=new WeakReference<AppSearchResultActivity>(loadingDialogFragment);
            dialogRef=new WeakReference<Dialog>(loadingDialog);

        }

        @Override
        public void handleMessage(Message msg) {

            AppSearchResultActivity activity = activityRef.get();
            // Messages arriving after the activity is collected or destroyed are dropped.
            if (activity==null||
                    activity.isDestroyed()){
                return;
            }
            super.handleMessage(msg);
            Dialog loadingDialog = dialogRef.get();
            // The dialog is dismissed on every message; it is null when the screen opened without
            // a connection.
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

            switch (msg.what) {
                case 0:
                    activity.bindAdapter();
                    break;
                case 1:
                    mToast.error(activity);
                    break;
                case 2:
                    // obj is the apps list of a later page, added to the end of results.apps.
                    activity.results.apps.addAll((Collection) msg.obj);
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    mToast.show(activity, msg.obj.toString());
                    break;
                case 4:
                    activity.finishLoading();
                    break;
                case 5:
                    activity.listView.setPullLoadEnable(false);
                    // Undoes the increment made by onLoadMore for the empty page.
                    --activity.page;
                    break;
                case 6:
                    mToast.OutOfMemoryError(activity);
                    break;

            }
        }
    }

}
