/*
 * Shows the user's collected articles in a pull-to-refresh list with search, paging and deletion.
 * Resume, search and pull-down all go through onRefresh, which resets page to 1, while pull-up
 * raises page in onLoadMore. LoadCollectionThread fetches using the shared page and add fields and
 * posts to mHandler. On the main thread, mHandler hides the loading dialog and then rebuilds or
 * extends list. Deleting passes the row index to Del_user_collection, whose callback removes that
 * entry.
 */
package com.mivilia.cover.personcollection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.article.Article;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import java.util.Calendar;
import java.util.List;

/**
 *
 * 个人中心收藏
 *
 */
public class CoverPersonCollectionActivity extends Activity implements XListView.XListViewListener {

	/**
	 * Written and read on the main thread only. The load thread passes its results to the
	 * handler, which updates it.
	 */
	XListView listView;
	/**
	 * Replaced on page 1 and appended to for later pages; the adapter holds this same object.
	 */
	List<Article> list;
	CoverPersonCollectionAdapter adapter;
	EditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+ this.getClass().getName());
		setContentView(R.layout.cover_person_collection);
		MobclickAgent.onEvent(this, "per_Collection");
		listView = (XListView) findViewById(R.id.XListView1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		searchInput = (EditText) findViewById(R.id.editText1);
	}

	/**
	 * LoadCollectionThread reads both when it runs, so they are set before each thread starts.
	 */
	int page = 1;
	String add = "";

	class LoadCollectionThread extends Thread {
		@Override
		public void run() {
			try {
				List<Article> collections = NetWorkGetter.get_user_collection_list(page, add);
				if (collections != null){
					// Page 1 always replaces the list, even if it is empty; an empty later page
					// means there is no more data.
					if (page == 1) {
						mHandler.sendMessage(mHandler.obtainMessage(0, collections));
					}else{
						if (collections.size() != 0){
							mHandler.sendMessage(mHandler.obtainMessage(3, collections));
						}else{
							mHandler.sendEmptyMessage(4);
						}
					}
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// The error text is toasted, then message 3 without payload stops the spinners and
				// leaves the list unchanged.
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
				mHandler.sendEmptyMessage(3);
			}
		}

	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				list = (List<Article>) msg.obj;
				init();
				break;
			case 1://加载失败
				onLoad();
				mToast.error(CoverPersonCollectionActivity.this);
				break;
			case 2://有报错信息
				mToast.show(CoverPersonCollectionActivity.this, msg.obj.toString());
				break;
			case 3:
				onLoad();
				if (msg.obj != null)
					list.addAll((List<Article>) msg.obj);
				if (adapter == null)
					return;
				adapter.notifyDataSetChanged();
				break;
			case 4://数据加载完毕
				// Undoes the increment from onLoadMore, e.g. an empty page 4 leaves page at 3;
				// load-more stays off until onRefresh turns it back on.
				page --;
				listView.setPullLoadEnable(false);
				break;
			case 6:
				int pos = msg.arg1;
				list.remove(pos);
				adapter.notifyDataSetChanged();
			default:
				break;
			}
		};
	};

	private Dialog loadingDialog;

	/** 隐藏菊花 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	/** 停止刷新和加载，并更新刷新时间 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar now = Calendar.getInstance();
		// Not zero-padded, so 9:05:07 shows as 9:5:7.
		listView.setRefreshTime(now.get(Calendar.HOUR_OF_DAY)+":"+now.get(Calendar.MINUTE)+":"+now.get(Calendar.SECOND));
	}

	/** 显示菊花 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	void init() {
		onLoad();
		adapter = new CoverPersonCollectionAdapter(list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent = new Intent();
			intent.setClass(CoverPersonCollectionActivity.this, NewsDetailActivity.class);
			// Click positions run one ahead of list indices, so position 1 maps to index 0.
			int pos = position - 1;
			intent.putExtra("blogid", list.get(pos).blogid);
			// Prefixes the author when present and not the literal text null, e.g. realname A and
			// title B give A：B.
			String title = list.get(pos).realname != null && !list.get(pos).realname.equals("null")?(list.get(pos).realname + "：" + list.get(pos).title):list.get(pos).title;
			intent.putExtra("title", title);
			intent.putExtra("show_vote", false);
			if (list.get(pos).is_firstline()) {
				intent.putExtra("is_zimeiti", true);
				intent.putExtra("click_more", true);
			}
			startActivity(intent);
		});
	}

	/**
	 * 搜索
	 * @param v
	 */
	public void search(View v) {
		// The encoded term stays in add for every later load, including load-more and resume,
		// until search runs again.
		add = "&key="+tool.urlCode(searchInput.getText().toString());
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
		}
		onRefresh();
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			listView.setPullLoadEnable(true);
			new LoadCollectionThread().start();
		}else{
			listView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			// Raised before the thread starts, since the thread reads page when it runs.
			page++;
			new LoadCollectionThread().start();
		}else{
			listView.stopLoadMore();
		}
	}

	public void delete(View v) {
		// The tag is the row position set in the adapter's getView, so it indexes list directly.
		final int pos = Integer.parseInt(v.getTag().toString());
		new AlertDialog.Builder(CoverPersonCollectionActivity.this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> new Del_user_collection(CoverPersonCollectionActivity.this, (message, pos1) -> {
					mToast.show(CoverPersonCollectionActivity.this, message);
					list.remove(pos1);
					adapter.notifyDataSetChanged();
				}, list.get(pos).collection_id,pos))
				.setNegativeButton(getResources().getString(R.string.cancle),null).show();
	}

	public void finish(View v) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Each return to the foreground reloads page 1 with the current search suffix.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
		}
		onRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	private static final String TAG = "CoverPersonCollectionAc";
}
