/*
 * Loads the comments left on the user's posts: when a connection exists, onCreate shows a loading
 * dialog and starts a worker thread that fetches them into list. The worker reports through
 * mHandler, which runs on the UI thread, dismisses the dialog and then shows an error toast, calls
 * init, or shows the server's message.
 */
package com.mivilia.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Blog_comment_me;

import java.util.List;

import app.loading.LoadingDialog;

public class CommunityMessageCommentme extends Activity {
	
	
	void init(){
	}
	private Dialog loadingDialog;
	
	/**
	 * Reuses a single dialog: a second call while it is showing does nothing, and the dialog can
	 * be closed with Back but not by touching outside it.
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
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_3_1_1);
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			commentFetchThread.start();
		}
	}
	
	
	List<Blog_comment_me> list;
	
	Thread commentFetchThread =  new Thread(){
		public void run() {
			try {
				list = NetWorkGetter.blog_comment_me();
				// A null result counts as failure (code 0); any list, even an empty one, counts as
				// success (code 1).
				if(list == null){
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendEmptyMessage(1);
				}
			}catch (NetWorkError e) {
				// Code 2 carries the error's text in obj so the handler can toast it.
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		};
	};
	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			dismissDialog();
			switch (msg.what) {
			case 0:
				mToast.error(CommunityMessageCommentme.this);
				break;
			case 1:
				init();
				break;
			case 2:
				mToast.show(CommunityMessageCommentme.this, msg.obj.toString());
				break;
			}
		}
	};
}
