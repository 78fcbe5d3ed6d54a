package com.mivilia.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.lornenex.view.xlistview.XListView.XListViewListener;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Topic;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

/**
 * @我的、评论我的
 */
public class CommunityMessageAtAndCommentActivity extends Activity implements  XListViewListener{
	
	TopicAdapter adapter;
	XListView lv;
	int page = 1;
	String title = "";

	public void finish(View view){
		finish();
	}
	
	void init(){
		 
		adapter = new TopicAdapter(this,list);
		lv.setAdapter(adapter);
	}
	private Dialog loadingDialog;
	
	/**
	 * The dialog is created once and reused. A second call while it is showing does nothing.
	 */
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
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	List<Topic> list;
	MHandler mHandler = new MHandler(this);
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar now= Calendar.getInstance();
		// The fields are not zero-padded, so 9:05:03 shows as "9:5:3".
		lv.setRefreshTime(now.get(Calendar.HOUR_OF_DAY)+":"+now.get(Calendar.MINUTE)+":"+now.get(Calendar.SECOND));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_4_1);
		findViewById(R.id.LinearLayout1).setVisibility(View.GONE);
		title = getIntent().getStringExtra("title");
		TextView title = (TextView)findViewById(R.id.event_name);
		title.setText(this.title);
		lv = (XListView)findViewById(R.id.mathcenter_4_1_list);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
	}
	static class MHandler extends Handler{
		/**
		 * Holds the activity weakly so queued messages do not keep a finished activity alive.
		 * Messages that arrive after it is gone or destroyed are dropped.
		 */
		WeakReference<CommunityMessageAtAndCommentActivity> mActivity;
		MHandler(CommunityMessageAtAndCommentActivity activity){
			mActivity = new WeakReference<CommunityMessageAtAndCommentActivity>(activity);
		}
		public void handleMessage(Message msg) {
			CommunityMessageAtAndCommentActivity activity = mActivity.get();
			super.handleMessage(msg);
			if(activity==null||activity.isDestroyed()){
				return;
			}
			// Every message code hides the loading dialog, including the list-finishing code 4.
			activity.dismissDialog();
			// Message codes: 0 means the first page loaded and the adapter is built, 1 is a
			// generic error, 2 appends a later page of rows, 3 is a server error text in obj, 4
			// stops the refresh/load-more spinners, and 5 means the last page was empty.
			switch (msg.what) {
			case 0:
				// Page 1 in obj replaces the list so a refresh or resume starts clean, and init
				// creates a new adapter on it. This runs here on the UI thread, where the adapter
				// reads the list.
				activity.list = (List<Topic>) msg.obj;
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// A later page in obj is appended to the list the adapter already holds.
				activity.list.addAll((List<Topic>) msg.obj);
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.onLoad();
				break;
			case 5:
				// no more pages: undo the page increment and stop loading more
				activity.page--;
				activity.lv.setPullLoadEnable(false);
				break;
			default:
				break;
			}
		}
	}
	class AtmeCommentLoader extends Thread{
		/**
		 * The page is copied into the thread when it is created, so later changes to the
		 * activity's counter do not affect a request already running.
		 */
		int page;
		public AtmeCommentLoader(int page){
			this.page = page;
		}
		public void run() {
			try {
				List<Topic> tmp = NetWorkGetter.AtmeAndCommentme(page,title);
				// The page goes to the handler, which replaces the list with page 1 or appends a
				// later page on the UI thread.
				if(tmp != null){
					if(page ==1){
						mHandler.sendMessage(mHandler.obtainMessage(0,tmp));
						mHandler.sendEmptyMessage(4);
					}else{
						mHandler.sendMessage(mHandler.obtainMessage(2,tmp));
						mHandler.sendEmptyMessage(4);
					}
				}else{
					mHandler.sendEmptyMessage(1);
				}
				// This runs after the success or error message above, so the handler first reloads
				// or appends and then reverts the page counter and turns off pull-to-load.
				if(page!= 1&&tmp.size() ==0){
					mHandler.sendEmptyMessage(5);
				}
			}catch (NetWorkError e) {
				// A failed later page is asked for again by the next load more, unless a refresh
				// has reset the counter since.
				if(page != 1 && CommunityMessageAtAndCommentActivity.this.page == page)
					CommunityMessageAtAndCommentActivity.this.page--;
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
		if(NetCheckReceiver.isConn(this)){
			page =1;
			// A refresh re-enables load-more, which code 5 may have turned off.
			lv.setPullLoadEnable(true);
			new AtmeCommentLoader(page).start();
		}else{
			// With no connection, only the spinner is stopped, and page is left unchanged.
			lv.stopRefresh();
		}
	}
	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
			// The page is incremented before the request. If that page comes back empty, code 5
			// decrements it again.
			++page;
			new AtmeCommentLoader(page).start();
		}else{
			lv.stopLoadMore();
		}
	}
	
	boolean running = false;
	@Override
	protected void onResume() {
		super.onResume();
		if(NetCheckReceiver.isConn(this)){
			// Each resume reloads from page 1, so returning to this screen discards any pages
			// loaded with load-more.
			showDialog(this);
			page = 1;
			new AtmeCommentLoader(page).start();
		}
		running = true;
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		MobclickAgent.onPause(this);
	}
	
}
