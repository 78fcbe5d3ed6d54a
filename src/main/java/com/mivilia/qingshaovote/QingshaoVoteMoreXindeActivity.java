/*
 * Pages a list of articles for field_uid and value. XindePageLoader threads fetch each page and
 * post message codes to MHandler, which applies them on the main thread. page holds the last
 * requested page: onRefresh resets it to 1, onLoadMore raises it, and failed or empty later pages
 * step it back. Page 1 replaces xinde and init rebuilds the adapter, while later pages are
 * appended. Tapping a row opens the article detail.
 */
package com.mivilia.qingshaovote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.loading.LoadingDialog;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class QingshaoVoteMoreXindeActivity extends DefaultActivity implements XListView.XListViewListener {

	QingshaoXinde xinde;
	String field_uid;
	int value;
	String title;
	QingshaoVote_more_Adapter adapter;
	XListView lv;
	/**
	 * Shared between the main thread and loader threads, which step it back on a failed page.
	 */
	int page = 1;
	/**
	 * Created with the activity and holds it only weakly.
	 */
	MHandler mHandler = new MHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshao_vote_xinde_more);
		lv = (XListView) findViewById(R.id.myxlistView);
		field_uid = getIntent().getStringExtra("field_uid");
		value = getIntent().getIntExtra("value",0);
		title = getIntent().getStringExtra("title");
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		((TextView)findViewById(R.id.title)).setText(title);
		NetCheckReceiver.isConn(this);
		// The dialog stays up until the first message is handled, because handleMessage dismisses
		// it on every message.
		showDialog(this);
		new XindePageLoader(page).start();
	}
	
	//用户主页
	public void more_usercenter(View v) {
		startActivity(new Intent(QingshaoVoteMoreXindeActivity.this,
				UserCenterActivity.class).putExtra("uid", v.getTag().toString()));
	}

	void init() {
		adapter = new QingshaoVote_more_Adapter(xinde.list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions are offset by one for the list header, so position 1 maps to index 0.
				// arc_id must parse as an int or parseInt throws.
				startActivity(new Intent(QingshaoVoteMoreXindeActivity.this, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(xinde.list.get(position - 1).arc_id)).putExtra("title", "").putExtra("show_vote", false));
				
			}
		});
	}
	
	/**
	 * Stops both indicators and stamps the time without zero padding, for example 9:5:3 for
	 * 09:05:03.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar mc = Calendar.getInstance();
		int hour = mc.get(Calendar.HOUR_OF_DAY);
		int mim = mc.get(Calendar.MINUTE);
		int second = mc.get(Calendar.SECOND);
		lv.setRefreshTime(hour+":"+mim+":"+second);
	}
	
	/**
	 * Each loader keeps its own page number, so later changes to the activity's page do not change
	 * what it fetches.
	 */
	class XindePageLoader extends Thread {
		int page;
		public XindePageLoader(int page) {
			this.page = page;
		}
		@Override
		public void run() {
			try {
				QingshaoXinde m_xinde = NetWorkGetter.arc_xinde(field_uid, value, page);
				if(m_xinde != null) {
					// Page 1 replaces xinde, then code 0 runs init and code 4 runs onLoad.
					if(page == 1) {
						xinde = m_xinde;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						// The page's rows go to MHandler, which appends them to xinde.list on the
						// main thread, where the adapter reads it.
						mHandler.sendMessage(mHandler.obtainMessage(2, m_xinde.list));
						mHandler.sendEmptyMessage(4);
						// An empty page sends code 5, which turns off load-more and steps page
						// back. For example, an empty page 3 leaves page at 2.
						if(m_xinde.list.size() == 0){
							mHandler.sendEmptyMessage(5);
						}
					}
				} else {
					
					// A null result shows the generic error toast through code 1.
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// A failed later page is asked for again by the next load more, unless a refresh
				// has reset the counter since.
				if(page != 1 && QingshaoVoteMoreXindeActivity.this.page == page)
					QingshaoVoteMoreXindeActivity.this.page--;
				// The error text goes out as code 3, and code 4 then stops the indicators.
				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(4); 
			}
		}
	}
	
	DataLoader defaultthread;
	
	@Override
	public void onRefresh() {
		NetCheckReceiver.isConn(this);
		boolean is_connect = NetCheckReceiver.isConn(this);
		if(is_connect){
			// Refresh resets to page 1 and turns load-more back on after code 5 may have disabled
			// it. Old rows stay until page 1 arrives and init swaps the adapter.
			page = 1;
			lv.setPullLoadEnable(true);
			new XindePageLoader(page).start();
		}else{
			lv.stopRefresh();
		}
	}
	
	@Override
	public void onLoadMore() {
		boolean is_connect = NetCheckReceiver.isConn(this);
		if(is_connect){
			// page is raised before the thread starts, so the loader gets the new number. For
			// example, 2 becomes 3, and a NetWorkError takes it back to 2.
			page = page + 1;
			new XindePageLoader(page).start();
		}else{
			lv.stopLoadMore();
		}
	}


	//等待dialog相关------------start--------------
	private Dialog loadingDialog;

	/**
	 * Dismisses only a dialog that exists and is showing, so repeated calls are harmless.
	 */
	private void dismissDialog(){
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * Reuses one dialog, created on first use. Back can cancel it but an outside touch cannot, and
	 * it returns early if already showing.
	 */
	private void showDialog(Context context){
		if(loadingDialog != null && loadingDialog.isShowing()){
			return;
		}
		if(loadingDialog == null){
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	/**
	 * Static with a weak reference, so queued messages do not hold the activity. Messages after it
	 * is destroyed are dropped.
	 */
	static class MHandler extends Handler {
		
		WeakReference<QingshaoVoteMoreXindeActivity> mActivity;

		MHandler(QingshaoVoteMoreXindeActivity activity) {
			mActivity = new WeakReference<QingshaoVoteMoreXindeActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			QingshaoVoteMoreXindeActivity activity = mActivity.get();
            if (activity != null && !activity.isDestroyed()) {
				super.handleMessage(msg);
			} else {
				return;
			}
			// Every handled message dismisses the loading dialog, whatever its code.
			activity.dismissDialog();
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// msg.obj is the row list sent by XindePageLoader with code 2.
				activity.xinde.list.addAll((java.util.List) msg.obj);
				if(null != activity.adapter)
					activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.onLoad();
				break;
			case 5:
				activity.lv.setPullLoadEnable(false);
				// Pairs with an empty later page, so the next load-more asks for the same number
				// again.
				activity.page = activity.page - 1;
				break;
			case 6:
				// arg1 is the index removed from xinde.list before the adapter is notified.
				int postion = msg.arg1;
				activity.xinde.list.remove(postion);
				activity.adapter.notifyDataSetChanged();
				break;
			case 7:
				mToast.OutOfMemoryError(activity);
				break;
			default:
				break;
			}
		}
	}
	//等待dialog相关------------end--------------
}
