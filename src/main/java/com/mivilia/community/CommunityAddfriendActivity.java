/*
 * Builds a screen of suggested friends in three sections, each filled by a background thread that
 * fetches one list and posts it to a main-thread Handler. At startup the qiuchang thread starts
 * the city thread, which starts the saishi thread, and that one starts a suiji fetch only if all
 * three lists came back null or empty. Each result arrives as message 0 carrying its type string,
 * and init uses that string to pick which grid to fill or hide. The list fields are written by the
 * worker threads and read by init on the main thread, and message 1 dismisses the loading dialog
 * that is shown before each fetch.
 */
package com.mivilia.community;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.view.mGridView;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.User_info;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.loading.LoadingDialog;

public class CommunityAddfriendActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_addfriend);
		// Without a connection nothing is fetched and the dialog is never shown, so the layout
		// stays as inflated.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			Method method = new Method();
			new FriendListThread(method.friend_type.qiuchang).start();
		}
	}
	
	/**
	 * Created on the first showDialog call and reused for every later fetch.
	 */
	private Dialog loadingDialog;
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
        }
    }
    private void showDialog(Context context) {
        // Returning early lets overlapping fetches, such as a change tap while the startup chain
        // runs, share one visible dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
        }
        if(loadingDialog==null){
                loadingDialog = LoadingDialog.create(context, "");
                // The back key can cancel the dialog, but a touch outside it cannot.
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
	
	/**
	 * Each list is filled by the worker thread for its type and read on the main thread by init
	 * and the adapters built from it; search holds the latest search result.
	 */
	List<User_info> qiuchang;
	List<User_info> city;
	List<User_info> saishi;
	List<User_info> search;
	List<User_info> suiji;
	
	CommunityAddfriendAdapter adapter1;
	CommunityAddfriendAdapter adapter2;
	CommunityAddfriendAdapter adapter3;
	
	/**
	 * Runs on the main thread: 0 fills a section through init, 1 hides the dialog, 2 shows a
	 * generic error toast, 3 reports a type with no users, 4 refreshes a grid, 5 shows a server
	 * message and 6 reports running out of memory.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			Method method = new Method();
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				init(msg.obj.toString());
				break;
			case 1:
				dismissDialog();
				break;
			case 2:
				mToast.error(CommunityAddfriendActivity.this);
				break;
			case 3: 
				// obj is the bare type string, so replacing it with the matching resource turns it
				// into a readable not-found message for that section.
				mToast.show(CommunityAddfriendActivity.this, msg.obj.toString().replace(method.friend_type.qiuchang, getResources().getString(R.string.addfriend_nofind_samefans_park))
						.replace(method.friend_type.city, getResources().getString(R.string.addfriend_nofind_samefans_city))
						.replace(method.friend_type.saishi, getResources().getString(R.string.addfriend_nofind_samefans_game)));
				break;
			case 4:
				// Picks the adapter for the type in obj, falling back to adapter1 for any other
				// type, and redraws its grid.
				CommunityAddfriendAdapter adapter = adapter1;
				Log.d("search", msg.obj.toString());
				if(msg.obj.toString() == method.friend_type.city){
					adapter = adapter2;
				}else if(msg.obj.toString() == method.friend_type.saishi){
					adapter = adapter3;
				}
				adapter.notifyDataSetChanged();
				break;
			case 5: 
				mToast.show(CommunityAddfriendActivity.this, msg.obj.toString());
				break;
			case 6:
				mToast.OutOfMemoryError(CommunityAddfriendActivity.this);
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * The View parameter gives this the signature Android requires for click handlers named in
	 * layout XML.
	 */
	public void finish(View v){
		finish();
	}
	
	/**
	 * With change set it asks friend_huan for a new batch, passing the list currently shown for
	 * that type; otherwise it fetches afresh and continues the startup chain.
	 */
	class FriendListThread extends Thread{
		public FriendListThread(String type) {
			this.type = type;
		}
		public FriendListThread(String type,boolean change) {
			this.type = type;
			this.change = change;
		}
		public String type;
		boolean change = false;
		@Override
		public void run() {
			super.run();
			Method method = new Method();
			try {
				List<User_info> t = null;
				if(change){
					t = NetWorkGetter.friend_huan(type,
							type ==method.friend_type.qiuchang?qiuchang:
								type == method.friend_type.city?city:
									type == method.friend_type.saishi?saishi:suiji);
				}else{
				t = NetWorkGetter.friend(type);
				}
				Message msg = new Message();
				msg.what = 0;
				msg.obj = type;
				// A null list turns the message into 3, so init is skipped and a not-found toast
				// shows; an empty list still goes to init, which hides the section.
				if(type == method.friend_type.qiuchang){
					qiuchang = t;
					if(qiuchang == null)
						msg.what = 3;
					mHandler.sendMessage(msg);
					// Startup continues with the next type, while a change request ends here by
					// dismissing the dialog.
					if(!change){
						new FriendListThread(method.friend_type.city).start();
					}else{
						mHandler.sendEmptyMessage(1);
					}
				}else if(type == method.friend_type.city){
					city = t;
					if(city == null)
						msg.what = 3;
					mHandler.sendMessage(msg);
					if(!change)
						new FriendListThread(method.friend_type.saishi).start();
					else{
						mHandler.sendEmptyMessage(1);
					}
				}else if(type == method.friend_type.saishi){
					saishi = t;
					if(saishi == null)
						msg.what = 3;
					mHandler.sendMessage(msg);
					if(!change){
					// Falls back to the suiji list only when all three sections are empty, e.g.
					// qiuchang null, city of size 0 and saishi null; otherwise the chain ends by
					// dismissing the dialog.
					if((qiuchang == null || qiuchang.size() == 0) && (city == null || city.size() ==0) && (saishi == null || saishi.size()==0)){
						new FriendListThread(method.friend_type.suiji).start();
					}else{
						mHandler.sendEmptyMessage(1);
					}
					}else
						mHandler.sendEmptyMessage(1);
				}else {
					// The dialog is dismissed before the result is posted, and a non-null list
					// reaches init as message 0.
					suiji = t;
					mHandler.sendEmptyMessage(1);
					if(suiji != null)
						mHandler.sendMessage(msg);
					else{
						mHandler.sendEmptyMessage(1);
					}
					mHandler.sendEmptyMessage(2);
				}
			} catch (final NetWorkError e) {
				// The toast shows the error's own message text, and the chain stops here, so later
				// types are not fetched.
				mHandler.sendMessage(mHandler.obtainMessage(5, e.message));
			}
		}
	}
	
	/**
	 * Matches the type string from a message against the friend_type constants and either fills
	 * that grid or hides the grid and its header when its list is null or empty.
	 */
	void init(String name){
		//判断那块儿执行了数据
		Method.Friend_type type = new Method().friend_type;
		
		if(name == type.qiuchang){
			mGridView listView = (mGridView) findViewById(R.id.community_addfriend_onestadiumGrid);
			if((qiuchang == null)||(qiuchang.size()==0)){
					listView.setVisibility(View.GONE);
				RelativeLayout re = (RelativeLayout) findViewById(R.id.kind1);
				re.setVisibility(View.GONE);
				return;
			}
            // The change button is wired only when the section has data, and it re-fetches this
            // type with change set.
            adapter1 = new CommunityAddfriendAdapter(this, qiuchang);
            listView.setAdapter(adapter1);
            Button change = (Button) findViewById(R.id.change1);
            change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetCheckReceiver.isConn(CommunityAddfriendActivity.this)){
					Method method = new Method();
					showDialog(CommunityAddfriendActivity.this);
					new FriendListThread(method.friend_type.qiuchang,true).start();
				}
			}
		});
		}
		else if(name == type.city){
			mGridView listView = (mGridView) findViewById(R.id.community_addfriend_onecityGrid);
			if((city == null)||(city.size()==0)){
				listView.setVisibility(View.GONE);
				RelativeLayout re = (RelativeLayout) findViewById(R.id.kind2);
				re.setVisibility(View.GONE);
				return;
			}
            adapter2 = new CommunityAddfriendAdapter(this, city);
            listView.setAdapter(adapter2);
            Button change = (Button) findViewById(R.id.change2);
            change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetCheckReceiver.isConn(CommunityAddfriendActivity.this)){
					Method method = new Method();
					showDialog(CommunityAddfriendActivity.this);
					new FriendListThread(method.friend_type.city,true).start();
				}
			}
		});
		}else if(name == type.saishi){
			mGridView listView = (mGridView) findViewById(R.id.community_addfriend_onemathGrid);
			if((saishi == null)||(saishi.size()==0)){
				listView.setVisibility(View.GONE);
				RelativeLayout re = (RelativeLayout) findViewById(R.id.kind3);
				re.setVisibility(View.GONE);
				return;
			}
            adapter3 = new CommunityAddfriendAdapter(this, saishi);
            listView.setAdapter(adapter3);
            Button change = (Button) findViewById(R.id.change3);
            change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetCheckReceiver.isConn(CommunityAddfriendActivity.this)){
					Method method = new Method();
					showDialog(CommunityAddfriendActivity.this);
					new FriendListThread(method.friend_type.saishi,true).start();
				}
			}
		});
		}
		else if(name == type.suiji){
			// Reuses the first section for the suiji users, making its header visible again and
			// retitling it, because the qiuchang step may have hidden it.
			if(suiji == null)
				return;
			RelativeLayout re = (RelativeLayout) findViewById(R.id.kind1);
			re.setVisibility(View.VISIBLE);
			TextView textView = (TextView) findViewById(R.id.topic_replys);
			textView.setText(getResources().getString(R.string.addfriend_recommend));
			mGridView listView = (mGridView) findViewById(R.id.community_addfriend_onestadiumGrid);
			listView.setVisibility(View.VISIBLE);
			adapter1 = new CommunityAddfriendAdapter(this, suiji);
			listView.setAdapter(adapter1);
			Button change = (Button) findViewById(R.id.change1);
            change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetCheckReceiver.isConn(CommunityAddfriendActivity.this)){
					Method method = new Method();
					showDialog(CommunityAddfriendActivity.this);
					new FriendListThread(method.friend_type.suiji,true).start();
				}
			}
		});
		}
		else if(name == type.search){
			
			//隐藏不需要的
			mGridView listView = (mGridView) findViewById(R.id.community_addfriend_onestadiumGrid);
			// Search results always go in the first grid; the other two sections are hidden and
			// the change button removed, since there is no batch to swap.
			listView.setVisibility(View.VISIBLE);
			((RelativeLayout) findViewById(R.id.kind1)).setVisibility(View.VISIBLE);
			mGridView listView2 = (mGridView) findViewById(R.id.community_addfriend_onecityGrid);
			listView2.setVisibility(View.GONE);
			RelativeLayout re = (RelativeLayout) findViewById(R.id.kind2);
			re.setVisibility(View.GONE);
			mGridView listView3 = (mGridView) findViewById(R.id.community_addfriend_onemathGrid);
			listView3.setVisibility(View.GONE);
			re = (RelativeLayout) findViewById(R.id.kind3);
			re.setVisibility(View.GONE);
			
			//修改文字和隐藏按钮
			TextView textView = (TextView) findViewById(R.id.topic_replys);
			textView.setText(getResources().getString(R.string.addfriend_search_result));
			Button change = (Button) findViewById(R.id.change1);
            change.setVisibility(View.GONE);
            adapter1 = new CommunityAddfriendAdapter(this, search);
            listView.setAdapter(adapter1);
		}
	}
	
	/**
	 * Reads the search box, URL-encodes the text and fetches matching users; the dialog is
	 * dismissed first, and a null result posts 2 for the error toast.
	 */
	class search extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				//执行网络请求
				Method method = new Method();
				search = NetWorkGetter.friend_search(tool.urlCode(((EditText)findViewById(R.id.editText1)).getText().toString()));
				mHandler.sendEmptyMessage(1);
				Message msg = new Message();
				msg.obj = method.friend_type.search;
				if(search != null){
					msg.what = 0;
					mHandler.sendMessage(msg);
				}else{
					msg.what = 2;
					mHandler.sendMessage(msg);
				}
			} catch (final NetWorkError e) {
				//通知ui出错
				Message msg = mHandler.obtainMessage();
				msg.what = 5;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	//查询按钮点击事件
	public void search(View v){
		// Like the change buttons, this does nothing when offline.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			new search().start();
		}
	}
	
	/**
	 * Opens CommunityAddfriendAddActivity with no extras.
	 */
	public void add(View v){
		Intent intent = new Intent();
		intent.setClass(CommunityAddfriendActivity.this, CommunityAddfriendAddActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports pause and resume to Umeng analytics; the two calls pair up so session time is
		// counted.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
