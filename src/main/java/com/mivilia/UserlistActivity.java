/*
 * Shows a paged, pull-to-refresh list of users of a given kind for the uid passed in the intent. A
 * tap either opens that user's profile or, in at-mode, returns "@name " to the caller. Pages are
 * fetched on LoadUserListThread and reported to MHandler: page 1 replaces the shared list and
 * triggers init, which builds the adapter over it, while later pages are appended to that same
 * list. The page field holds the last page requested; refresh resets it, load-more advances it,
 * and an empty page rolls it back.
 */
package com.mivilia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.community.CommunityAddfriendActivity;
import com.mivilia.community.CommunityMessageActivity;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.User_info;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class UserlistActivity extends Activity implements XListView.XListViewListener{

	UserlistAdapter adapter;
	XListView listView;
	/**
	 * Read from the intent in onCreate, which calls methods on it, so the "kind" extra must be
	 * present.
	 */
	String kind;
	int uid;
	List<User_info> list;
	int page = 1;
	/**
	 * Set from the "at" extra; makes a tap return a mention instead of opening a profile.
	 */
	boolean atMode=false;
	private Dialog loadingDialog;
	MHandler mHandler = new MHandler(this);
	private static final String TAG = "UserlistActivity";
	/**
	 * Codes: 0 first page loaded, 1 null result, 2 later page with the list in obj, 3 error text,
	 * 4 stop the refresh indicators, 5 out-of-memory notice. Every message closes the loading
	 * dialog, including 4.
	 */
	static class MHandler extends Handler{
		WeakReference<UserlistActivity> mActivity;
		MHandler(UserlistActivity activity){
			mActivity = new WeakReference<UserlistActivity>(activity);
		}

			@Override
			public void handleMessage(Message msg) {
				UserlistActivity activity = mActivity.get();
				if(activity !=null && !activity.isDestroyed()){
					super.handleMessage(msg);
					activity.dismissDialog();
					switch (msg.what) {
						case 0:
							activity.init();
							break;
						case 1:
							mToast.error(activity );
							break;
						case 2:
							// Appends into the list the adapter already wraps, so no new adapter
							// is needed.
							activity.list.addAll((List<User_info>) msg.obj);
							activity.adapter.notifyDataSetChanged();
							break;
						case 3:
							mToast.show(activity , msg.obj.toString());
							break;
						case 4:
							activity.onLoad();
							break;
						case 5:
							mToast.OutOfMemoryError(activity );
							break;
					}
				}


			}
	}


	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Shows the refresh time without zero padding, e.g. 9:05:03 appears as 9:5:3.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar calendar = Calendar.getInstance();
		listView.setRefreshTime(calendar.get(Calendar.HOUR_OF_DAY)
				+ ":" + calendar.get(Calendar.MINUTE)
				+ ":" + calendar.get(Calendar.SECOND));

	}

	private void showDialog(final Context context) {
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
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName() );
		this.setContentView( R.layout.communitycenter_myfocus);
		listView =  findViewById(R.id.communitycenter_myfocus_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		((TextView)this.findViewById(R.id.event_blog_subject)).setText(getIntent().getStringExtra("title"));
		uid = getIntent().getIntExtra("uid", 0);
		kind = getIntent().getStringExtra("kind");
		atMode=getIntent().getBooleanExtra("at",false);
		// The bottom bars stay only when uid matches the signed-in user and kind is "guanzhu".
		if(uid!=User.getUid()||!kind.equalsIgnoreCase("guanzhu")){
			((RelativeLayout)this.findViewById(R.id.math_bottom)).setVisibility(View.GONE);
			((TableRow)this.findViewById(R.id.bottom)).setVisibility(View.GONE);
		}
		if(kind.equalsIgnoreCase("fans")){
			((Button)this.findViewById(R.id.communitycenter_message_line_del)).setVisibility(View.GONE);
		}
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new LoadUserListThread(page).start();
		}

	}

	/**
	 * Runs on every page-1 load, including each refresh, so it rebuilds the adapter over the list
	 * just replaced.
	 */
	void init(){

		adapter = new UserlistAdapter(UserlistActivity.this, list);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
			Log.d("size,arg2", list.size()+","+arg2);
			// Rows are offset by one: position p shows list entry p-1, and position list.size()+1,
			// the row after the last user, asks for more. With 10 users, positions 1 to 10 open
			// entries 0 to 9 and position 11 loads more.
			if (arg2 == list.size()+1) {
				onLoadMore();
			} else {
				if(atMode ){
					Intent intent = new Intent();
					intent.putExtra("resultAt", "@"+list.get(arg2 - 1).username+" ");
					setResult(Activity.RESULT_OK, intent);
					finish();
				}else {
					Intent intent = new Intent();
					if(User.user == null){
						intent.setClass(UserlistActivity.this, LoginActivity.class);
						intent.putExtra("cls", getClass());
					}else
					{
						intent.setClass(UserlistActivity.this, UserCenterActivity.class);
						intent.putExtra("uid", list.get(arg2 - 1).uid+"");
						intent.putExtra("name", list.get(arg2-1).username);
					}
					startActivity(intent);
				}
			}
		});

	}

	class LoadUserListThread extends Thread{
		/**
		 * A copy of the page number taken at start; the activity's own page field is written only
		 * in the empty-page rollback.
		 */
		int page;
		public LoadUserListThread(int page){
			this.page = page;
		}

		@Override
		public void run() {
			List<User_info> infos =  null;
			try {
				infos = NetWorkGetter.list_info(kind, uid, page);
				// Page 1 replaces the list here; later pages are appended on the main thread when
				// message 2 is handled.
				if(page == 1){
					list = infos;
				}
				
				if(infos != null){
					if(page == 1){
						mHandler.sendEmptyMessage(0);
					}else{
						mHandler.sendMessage(mHandler.obtainMessage(2, infos));
					}
				}else{
					mHandler.sendEmptyMessage(1);
				}
				// The refresh and load-more indicators are stopped after each fetch.
				mHandler.sendEmptyMessage(4);
				// An empty later page rolls the page counter back, so the next load-more asks for
				// the same page again.
				if(page != 1 && infos != null && infos.size() == 0){
					UserlistActivity.this.page = page-1;
				}
				
			} catch (NetWorkError e) {
				// On a network error the text is toasted and the indicators are stopped; the list
				// is left unchanged, and page keeps the value load-more gave it.
				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(4);
			}
		}
		
	}
	
	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			// Reloading page 1 replaces the whole list through message 0.
			page = 1;
			new LoadUserListThread(page).start();
		}else
			listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			page++;
			new LoadUserListThread(page).start();
		}else
			listView.stopLoadMore();
	}
	public void addfriend(View v){
		Intent intent = new Intent();
		intent.setClass(this, CommunityAddfriendActivity.class);
		startActivity(intent);
	}
	/**
	 * These navigation handlers close this screen after starting the next one; without a signed-in
	 * user, msg and weibo open the login screen instead.
	 */
	public void msg(View v){
		Intent intent = new Intent();
		if(User.user == null){
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("cls", getClass());
		}else
		{
			intent.setClass(UserlistActivity.this, CommunityMessageActivity.class);
		}
		startActivity(intent);
		finish();
	}
	public void Community(View v){
		Intent intent = new Intent();
		intent.setClass(this, PersoncenterActivity.class);
		startActivity(intent);
		finish();
	}
	public void weibo(View v){
		Intent intent = new Intent();
		if(User.user == null){
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("cls", getClass());
		}else
		{
			intent.setClass(this, CommunityReleaseActivity.class);
			intent.putExtra("cls", PersoncenterActivity.class);
			intent.putExtra("title", getResources().getString(R.string.publish_weibo));
		}
		startActivity(intent);
		finish();
	}
	

	public void finish(View v){
		finish();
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
}
