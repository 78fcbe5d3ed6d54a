/*
 * Shows a paged list of blog posts in a pull-to-refresh list. The posts are fetched on background
 * threads and handed to the main thread through MHandler as numbered message codes. onCreate sets
 * up the header from intent extras and starts page 1. onRefresh restarts at page 1, and onLoadMore
 * asks for the next page. A page-1 result replaces the list and rebuilds the adapter, while later
 * pages are appended. A row can be opened in a detail screen or, after a confirmation, deleted on
 * the server and then removed locally.
 */
package com.mivilia.homepage_menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lornenex.app.AppListView;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.ad.AdLayoutContainer;
import com.mivilia.math.Event_blogAdapter;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class News_qingshaoActivity extends DefaultActivity implements XListView.XListViewListener {
	XListView lv;
	String title;
	/**
	 * Page number of the last load requested; onLoadMore raises it and message 5 lowers it again
	 * when a later page comes back empty, rollBackPage when it fails.
	 */
	int page = 1;
	/**
	 * Rows shown by the adapter; a page-1 load replaces it wholesale, while later pages and
	 * deletions change it in place from handler messages.
	 */
	List<Bloglist> list;
	BaseAdapter adapter;
	String add = "";
	/**
	 * Stays empty when no user is signed in; it is sent with each page request.
	 */
	String uid = "";
	/**
	 * Taken from the intent; it is passed to the adapter and, when true, also reveals the zimeiti
	 * view.
	 */
	boolean delete = false;
	/**
	 * Created with the activity on the main thread, so its messages are handled there; the worker
	 * threads reach the UI only through it.
	 */
	MHandler mHandler = new MHandler(this);

	private Dialog loadingDialog; 

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Ends both pull indicators and stamps the refresh time without zero padding, so 9:05:07 shows
	 * as 9:5:7.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	/**
	 * Builds the dialog once and reuses it; a second call while it is showing does nothing. Back
	 * may cancel it, but a touch outside may not.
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

	public void delete(View v) {
		// The row's delete button carries its list position as a tag; a tag that is not a number
		// makes parseInt throw.
		int pos = Integer.parseInt(v.getTag().toString());

		new AlertDialog.Builder(News_qingshaoActivity.this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(getResources().getString(R.string.ok), (di, i) -> {
                    // Without a connection the confirmation closes and nothing is sent.
                    if (NetCheckReceiver.isConn(News_qingshaoActivity.this)) {
                        showDialog(News_qingshaoActivity.this);
                        new deleteThread(pos).start();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancle), null).show();
	}

	// 删除数据
	class deleteThread extends Thread {
		int pos;

		public deleteThread(int pos) {
			this.pos = pos;
		}

		@Override
		public void run() {
			super.run();
			try {
				// A null result counts as failure (message 1); any other result removes the row at
				// pos via message 6.
				Object result = NetWorkGetter.news_delete(list.get(pos).blogid);

				if (result == null)
					mHandler.sendEmptyMessage(1);
				else {
					mHandler.sendMessage(mHandler.obtainMessage(6, pos, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	}

	void init() {
		// Runs for each page-1 result, so a refresh gets a fresh adapter over the new list.
		adapter = new Event_blogAdapter(News_qingshaoActivity.this, list, delete);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(News_qingshaoActivity.this, NewsDetailActivity.class);
				// Row positions run one ahead of list indices, so position 1 opens list.get(0).
				intent.putExtra("blogid", list.get(position - 1).blogid);
				intent.putExtra("title", title);
				intent.putExtra("show_vote", false);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storecenter);
		if (User.user != null)
			uid = User.getUidString();
		title = getIntent().getStringExtra("title");
		add = getIntent().getStringExtra("add");
		delete = getIntent().getBooleanExtra("delete", false);
		// When this screen is hosted inside a parent activity, the cover banner is hidden.
		if (this.getParent() != null) {
			this.findViewById(R.id.cover_banner).setVisibility(View.GONE);
		}
		if (tool.isStrEmpty(title)){
			title = getResources().getString(R.string.golf_news_title);
		}
		FrameLayout layout = (FrameLayout)this.findViewById(R.id.imageView1);
		// The app-list title switches the screen to an app list with the banner shown and back
		// hidden; any other title gets an ad container and shows the title.
		if(title.equalsIgnoreCase(getResources().getString(R.string.sys_app_list))){
			layout.addView(new AppListView(this));
			this.findViewById(R.id.cover_banner).setVisibility(View.VISIBLE);
			this.findViewById(R.id.back).setVisibility(View.GONE);
			((TextView)findViewById(R.id.event_blog_subject)).setText(getResources().getString(R.string.field_space_title));
		}else{
			layout.addView(new AdLayoutContainer(this));
			((TextView)findViewById(R.id.event_blog_subject)).setText(title);
		}	
		// A non-empty realtitle extra overrides the header text set above.
		if (!tool.isStrEmpty(getIntent().getStringExtra("realtitle"))){
			((TextView)findViewById(R.id.event_blog_subject)).setText(getIntent().getStringExtra("realtitle"));
		}
		
		((Button)findViewById(R.id.menu1)).setBackgroundResource(R.drawable.bottom6_5s);
		((Button) this.findViewById(R.id.menu1)).setText(getResources().getString(R.string.zixun));
		lv = (XListView) findViewById(R.id.store_list);
		 
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		 
		NetCheckReceiver.isConn(News_qingshaoActivity.this);
		// The dialog stays up until the first handler message dismisses it.
		showDialog(News_qingshaoActivity.this);
		new PageLoadThread(page).start();
		if (delete) {
			Log.e("storecenter_delete", delete + "");
			findViewById(R.id.zimeiti).setVisibility(View.VISIBLE);
		}
	}

	class PageLoadThread extends Thread {
		int page;

		public PageLoadThread(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<Bloglist> list1 = null;
				// Only this title has a data source; for any other title list1 stays null and the
				// load ends as a failure.
				if(title.equals(getResources().getString(R.string.news_qingshaonian))){
					list1 = NetWorkGetter.news_qingshaonian(page, News_qingshaoActivity.this, uid);
				}
				if (list1 != null) {
					// Page 1 replaces the list and rebuilds the adapter (message 0), then resets
					// the pull indicators (message 4).
					if (this.page == 1) {
						list = list1;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, list1));
						mHandler.sendEmptyMessage(4);
						// An empty later page marks the end: message 5 turns off pull-to-load, so
						// a page 3 that comes back empty leaves page at 2.
						if (list1.size() == 0) {
							mHandler.sendEmptyMessage(5);
						}
					}
				} else {
					mHandler.sendEmptyMessage(1);
					mHandler.sendEmptyMessage(4);
					// A failed later page is undone so that the next load-more asks for the same
					// page again.
					if (this.page > 1) rollBackPage(this.page);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(4);
				if (this.page > 1) rollBackPage(this.page);
			}
		}
	}

	private void rollBackPage(final int failed) {
		// Runs on the main thread, where page is changed, and steps back only if no refresh or
		// further load has moved page since; for example, if page 3 fails but a refresh has
		// already set page to 1, page stays at 1.
		mHandler.post(() -> {
			if (page == failed) page--;
		});
	}

	@Override
	public void onRefresh() {
		NetCheckReceiver.isConn(News_qingshaoActivity.this);
		// Pull-to-load is turned back on because message 5 may have turned it off at the end of
		// the data.
		this.page = 1;
		this.lv.setPullLoadEnable(true);
		new PageLoadThread(page).start();
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(News_qingshaoActivity.this)) {
			this.page++;
			new PageLoadThread(page).start();
		} else
			lv.stopLoadMore();
	}

	/**
	 * Holds the activity weakly so queued messages do not keep a closed screen alive; messages for
	 * a destroyed or collected activity are dropped.
	 */
	static class MHandler extends Handler {
		WeakReference<News_qingshaoActivity> mActivity;

		MHandler(News_qingshaoActivity activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			News_qingshaoActivity activity = mActivity.get();
			if (activity == null || activity.isDestroyed()) {
				return;
			}
			super.handleMessage(msg);
			int what = msg.what;
			// Every message first hides the loading dialog, whatever its code.
			activity.dismissDialog();
			switch (what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// A later page that arrives before any page-1 adapter exists is dropped.
				if (activity.adapter != null) {
					activity.list.addAll((List<Bloglist>) msg.obj);
					activity.adapter.notifyDataSetChanged();
					break;
				} else
					return;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.onLoad();
				break;
			case 5:
				activity.lv.setPullLoadEnable(false);
				activity.page--;
				break;
			case 6:
				int pos = msg.arg1;
				// arg1 is the position captured when the delete began.
				activity.list.remove(pos);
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

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics library can time each visit.
		MobclickAgent.onResume(News_qingshaoActivity.this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(News_qingshaoActivity.this);
	}
}
