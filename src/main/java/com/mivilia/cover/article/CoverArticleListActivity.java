/*
 * Lists the articles of the user whose uid comes in the intent, with XListView pull-to-refresh and
 * load-more. Every load runs ArticleListLoadThread, which fetches page `page` and posts a code to
 * mHandler. Page 1 replaces list and rebuilds the adapter through init, later pages are appended,
 * and an empty later page steps page back and turns load-more off. onResume reloads page 1 behind
 * a loading dialog. Row buttons reach delete and cover through view tags set by the adapter.
 */
package com.mivilia.cover.article;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.ExpandKt;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.CoverActivity;
import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.cover.message.privates.CoverMessagePrivateDetailActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.zimeiti.ZimeitiActivity;

import java.util.Calendar;
import java.util.List;

import logging.AppLogger;

import app.loading.LoadingDialog;

public class CoverArticleListActivity extends DefaultActivity implements
		XListView.IXListViewListener {
    private static final String TAG = "CoverArticleListActivit";
    CoverArticleListAdapter adapter;
	XListView listView;
	int page = 1;
	List<Article> list;
	String uid;
	String name;
	Dialog selectDialog;
	UserInfo user;
	
	//点击的是在去掉更多按钮的刪除按钮
	boolean delete=false;

	/**
	 * Set only after a follow request succeeds, so later more sheets hide the focus button. It is
	 * not saved, so a new instance starts false.
	 */
	boolean hasFocus=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("CoverArticleListActivit", "onCreate: "+ this.getClass().getName() );
		setContentView(R.layout.cover_articlelist);
		uid = getIntent().getStringExtra("uid");
		name = getIntent().getStringExtra("name");
		user = (UserInfo) getIntent().getSerializableExtra("user");
		((TextView)findViewById(R.id.title)).setText(name);
		// Release stays visible only on the current user's own list, and only when comments are
		// shown.
		if(	!SharedPreferencesUtils.isMe(uid)||!ExpandKt.isShowComment()){
			findViewById(R.id.release).setVisibility(View.GONE);
		}
		

		// Delete mode shows release and hides more even for another user's list. The isShowComment
		// check below runs last and can hide release again.
		delete=getIntent().getBooleanExtra("delete",false);
		if(delete){
			findViewById(R.id.release).setVisibility(View.VISIBLE);
			findViewById(R.id.more).setVisibility(View.GONE);
		}
		if(!ExpandKt.isShowComment()){
			findViewById(R.id.release).setVisibility(View.GONE);
		}

		listView = (XListView) findViewById(R.id.xlistview);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

	}

	// ##,刷新,加载
	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			// Reset before the thread starts, because the thread reads page. Load-more is
			// re-enabled because code 4 turns it off.
			page = 1;
			listView.setPullLoadEnable(true);
			new ArticleListLoadThread().start();
		} else {
			listView.stopRefresh();
		}

	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			// Advanced before the fetch. The thread or code 4 steps it back when that page brings
			// nothing.
			page++;
			new ArticleListLoadThread().start();
		} else {
			listView.stopLoadMore();
		}
	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// Fields are not zero-padded, so 09:05:03 shows as 9:5:3.
		listView.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			onRefresh();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(CoverArticleListActivity.this);
				break;
			case 2:
				mToast.show(CoverArticleListActivity.this,
						msg.obj.toString());
				break;
			case 3:
				onLoad();
				// Code 3 arrives with new rows, or with no object after a failure only to stop the
				// indicators. On a failed first page list may be null, and the null check skips
				// it.
				if (msg.obj != null) {
					list.addAll((List<Article>) msg.obj);
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case 4:
				// An empty later page: the thread kept the advanced page, so it is stepped back
				// here and load-more stays off until the next refresh.
				page--;
				listView.setPullLoadEnable(false);
				break;
			case 6:
				int pisition = msg.arg1;
				list.remove(pisition);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	void init() {
		onLoad();
		// A new adapter is needed because a page-1 load replaces list with a new object that the
		// old adapter would not see.
		adapter = new CoverArticleListAdapter(list, delete, this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent();
				intent.setClass(CoverArticleListActivity.this, NewsDetailActivity.class);
				// position-1 assumes one row sits before the items, so list index i arrives as
				// position i+1. The title extra is realname, a full-width colon, then the title.
				intent.putExtra("blogid",list.get(position-1).blogid);
				intent.putExtra("title",list.get(position-1).realname+"："+list.get(position-1).title);
				intent.putExtra("is_zimeiti",true);
				intent.putExtra("click_more",true);
				startActivity(intent);
			}
		});
	}

	// ##,获取最新新闻列表
	class ArticleListLoadThread extends Thread {
		@Override
		public void run() {
			try {
				List<Article> list1 = NetWorkGetter.friend_arc_list(uid,"my", page);
				if (list1 != null) {
					// Page 1 swaps in the fetched list whole and lets init rebuild the adapter. An
					// empty first page therefore shows an empty list instead of sending code 4.
					if (page == 1) {
						list = list1;
						mHandler.sendEmptyMessage(0);
					} else {
						if (list1.size() != 0) {
							mHandler.sendMessage(mHandler.obtainMessage(3, list1));
						} else {
							mHandler.sendEmptyMessage(4);
						}
					}
				} else {
					// On failure a later page is stepped back so the next load-more asks for it
					// again. Code 3 with no object then stops the indicators.
					if (page > 1) page--;
					mHandler.sendEmptyMessage(1);
					mHandler.sendEmptyMessage(3);
				}
			} catch (NetWorkError e) {
				if (page > 1) page--;
				mHandler.sendMessage(mHandler.obtainMessage(2,
						e.message));
				mHandler.sendEmptyMessage(3);
			}
		}
	}

	private Dialog loadingDialog;

	public void release(View v){
		startActivity(new Intent(this, ZimeitiActivity.class));
		AppLogger.log(TAG,"release到底zoumeizoua 走了");
	}

	// ## dialog控制
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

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
	
	/**
	 * The tag is the row position written by the adapter, and a missing or empty tag ends the
	 * call. After the user confirms, that position picks the blogid passed to News_delete.
	 */
	public void delete(final View v){
		if(v.getTag()==null)return;
		String i = v.getTag().toString();
		if(tool.isStrEmpty(i))return;
		final int position=Integer.parseInt(i);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);//初始化AlertDialog
		builder.setTitle(getResources().getString(R.string.prompt)).setIcon(android.R.drawable.ic_dialog_info).setMessage(getResources().getString(R.string.ok_delete))
                .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> new News_delete(CoverArticleListActivity.this, (message, responseCode) -> {
                    mToast.show(CoverArticleListActivity.this, message);
                    list.remove(responseCode);
                    adapter.notifyDataSetChanged();
                }, list.get(position).blogid, position))
                .setNegativeButton(getResources().getString(R.string.cancle), null).show();

	}
	public void cover(View v){
		if(v.getTag()==null)return;
		String i = v.getTag().toString();
		if(tool.isStrEmpty(i))return;
		// Here the tag is the author uid that the adapter stores on the avatar, passed on as uid.
		startActivity(new Intent(this, CoverActivity.class).putExtra("uid",v.getTag().toString()));
	}
	
	public void more(View v){
 		// A fresh sheet is made on each call and kept in selectDialog so cancel can dismiss it.
 		selectDialog= new Dialog(this,R.style.dialog);
 		selectDialog.setContentView(R.layout.cover_articlelist_dialog);
		Window window=selectDialog.getWindow();
		window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		selectDialog.setCanceledOnTouchOutside(true);
		selectDialog.show();

		selectDialog.findViewById(R.id.homepage).setOnClickListener(v1 -> finish());
		if(hasFocus){
			selectDialog.findViewById(R.id.focus).setVisibility(View.GONE);
		}
		selectDialog.findViewById(R.id.focus).setOnClickListener(this::focus);
		selectDialog.findViewById(R.id.message).setOnClickListener(this::message);
		selectDialog.findViewById(R.id.cancel).setOnClickListener(this::cancel);
	}
	public void cancel(View v){
		if(selectDialog!=null&&selectDialog.isShowing()){
			selectDialog.dismiss();
		}
	}
	public void focus(View v){
		if(User.user==null){
			startActivity(new Intent(this,LoginActivity.class));
			return;
		}
		// DataLoader calls net for the friend_add request and hands its result to suc. suc casts
		// it to NetWorkError for the message and sets hasFocus.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.friend_add(User.getUidString(), uid);
			}

			@Override
			public void suc(Object o) {
				mToast.show(CoverArticleListActivity.this, ((NetWorkError)o).message);
				hasFocus=true;

			}

		}).client(this);
		// The sheet closes at once, without waiting for the request.
		cancel(v);
	}
	public void message(View v){
		if(User.user==null){
			startActivity(new Intent(this,LoginActivity.class));
			return;
		}
		startActivity(new Intent(this, CoverMessagePrivateDetailActivity.class).putExtra("uid", User.getUidString()).putExtra("to_uid", uid).putExtra("title", name));
		cancel(v);
	}
	
	
	
}
