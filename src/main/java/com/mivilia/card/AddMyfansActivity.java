/*
 * Lists the current user's "fensi" users from NetWorkGetter.list_info page by page in an
 * XListView, with pull-to-refresh and load-more, and returns the tapped User_info as the "user"
 * extra with RESULT_OK. FetchFansThread fetches a page off the UI thread and posts to MHandler,
 * which rebinds the adapter for page 1, appends later pages, shows errors and ends the refresh
 * animation. Typing in the search box swaps in a filtered copy from stringTool.search and disables
 * both pull gestures until the box is empty again.
 */
package com.mivilia.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistAdapter;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.stringTool;
import com.mivilia.vo.User_info;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class AddMyfansActivity extends Activity implements XListView.IXListViewListener{
	
	XListView listView;
	/**
	 * Full fetched list; page 1 replaces it wholesale from the fetch thread, which is why MHandler
	 * then rebinds the adapter through init.
	 */
	List<User_info> list=new ArrayList<User_info>();
	UserlistAdapter adapter;
	/**
	 * Result of the latest search; while a query is active, row positions index into this list,
	 * not into list.
	 */
	List<User_info> search_list;
	private Dialog loadingDialog ;
	
	
	void closeInput(){
		phoneTool.closeInput(this);
	}
	
	void init2(final String search){
		search_list=stringTool.search(list, search);
		Log.e("search", search);
		Log.e("result", search_list.size()+"");
		adapter= new UserlistAdapter(this, search_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Hides the keyboard left open by the search box before finishing.
				closeInput();
				// Rows are offset by one from the list, so position 1 is index 0.
				User_info user_info=search_list.get(position-1);
				Intent intent = new Intent();
				intent.putExtra("user", user_info);
				AddMyfansActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	
	void init(){
		
		// A new adapter is built because list may be a different object from the one the old
		// adapter held.
		adapter= new UserlistAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				User_info user_info=list.get(position-1);
				Intent intent = new Intent();
				intent.putExtra("user", user_info);
				AddMyfansActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar cal=Calendar.getInstance();
        // Fields are not zero-padded, so 9:05:03 shows as 9:5:3.
        listView.setRefreshTime(cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+cal.get(Calendar.SECOND));
    }

    class FetchFansThread extends Thread{
    	int page;
    	public FetchFansThread(int page) {
    		this.page=page;
    	}
    	public void run() {
    		try {
    			List<User_info> list2=NetWorkGetter.list_info("fensi", User.getUid(),page);
    			if(list2!=null){
    				// Page 1 replaces the list and asks for a rebind (what 0); later pages are
    				// handed over as what 2.
    				if(page==1){
    					list=list2;
    					mHandler.sendEmptyMessage(0);
    				}else{
    					// Later pages are appended on the UI thread, where the adapter reads the list.
    					mHandler.sendMessage(mHandler.obtainMessage(2, list2));
    				}
    				// what 4 follows on every outcome, so the refresh or load-more indicator
    				// always stops.
    				mHandler.sendEmptyMessage(4);
    			}else{
    				mHandler.sendEmptyMessage(1);
    				mHandler.sendEmptyMessage(4);
    			}
    			// An empty later page rolls the counter back: if page 3 comes back empty, page
    			// becomes 2, so the next load-more asks for page 3 again.
    			if(page != 1 && list2 != null && list2.size() == 0){
    				AddMyfansActivity.this.page = page-1;
    			}
    		} catch (NetWorkError e) {
    			Message message=mHandler.obtainMessage();
    			message.what=3;
    			message.obj=e.message;
    			mHandler.sendMessage(message);
    			mHandler.sendEmptyMessage(4);
    		}
    	}
    }
	
	/**
	 * Last page requested; onRefresh resets it to 1 and onLoadMore increments it before fetching.
	 */
	int page=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.v2add_myfocus);
		listView=(XListView) this.findViewById(R.id.xListView1);
		listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
		init();
		EditText et=(EditText) this.findViewById(R.id.editText1);
		et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String search=s.toString();
				// A non-empty query shows only matches and turns off both pull gestures; clearing
				// the box rebinds the full list and turns them back on.
				if(search.length()>0){
					init2(search);
					listView.setPullLoadEnable(false);
					listView.setPullRefreshEnable(false);
				}else{
					init();
					listView.setPullLoadEnable(true);
					listView.setPullRefreshEnable(true);
				}
			}
		});
		// The dialog is shown only for the first fetch; refresh and load-more rely on the list's
		// own indicators.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			new FetchFansThread(page).start();
		}
	}
	
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	public void finish(View v) {
		finish();
	}
	
	@Override
	public void onRefresh() {
		if(NetCheckReceiver.isConn(this)){
			page=1;
			new FetchFansThread(page).start();
		}else{
			listView.stopRefresh();
		}
	}
	
	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
			page++;
			new FetchFansThread(page).start();
		}else{
			listView.stopLoadMore();
		}
	}
	MHandler mHandler=new MHandler(this) ;
	static class MHandler extends Handler{
		WeakReference<AddMyfansActivity> mActivity ;
		MHandler(AddMyfansActivity activity){
			mActivity=new WeakReference<AddMyfansActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			AddMyfansActivity theActivity = mActivity.get();
			// Messages arriving after the activity is gone are dropped, and the weak reference
			// keeps a pending message from holding the activity.
			if(theActivity == null || theActivity.isDestroyed())
				return ;	
			super.handleMessage(msg);
			// Any message closes the first-load dialog.
			theActivity.dismissDialog();
			switch (msg.what) {
			case 0:
				theActivity.init();
				break;
			case 1:
				mToast.error(theActivity);
				break;
			case 2:
				theActivity.list.addAll((List<User_info>) msg.obj);
				theActivity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(theActivity, msg.obj.toString());
				break ;
			case 4:
				theActivity.onLoad() ;
				break ;
			case 5:
				mToast.OutOfMemoryError(theActivity) ;
				break ;
			}
		}
		
	}
	
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}

		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}

		loadingDialog.show();

	}
}
