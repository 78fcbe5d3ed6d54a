/*
 * Adds the article blog_id to the signed-in user's collection as soon as the object is
 * constructed. With no User.user it opens LoginActivity, and with no connection it does nothing.
 * Otherwise it shows a loading dialog and runs AddCollectionThread. That thread posts one result
 * code to mHandler, which closes the dialog and then either passes the server text to CallBack.suc
 * or shows a toast.
 */
package com.mivilia.cover.article;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import app.loading.LoadingDialog;

public class Add_user_collection {
	CallBack callback;
	Activity activity;
	int blog_id;
	public Add_user_collection(Activity activity, CallBack callback,
			int blog_id) {
		this.callback=callback;
		this.activity=activity;
		this.blog_id=blog_id;
		if(User.user==null){
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}else{
			if(NetCheckReceiver.isConn(activity)){
				showDialog(activity);
				new AddCollectionThread().start();
			}
		}
	}

	class AddCollectionThread extends Thread {
		@Override
		public void run() {
			try {
				// A returned NetWorkError carries the success text (code 0), null means no usable
				// reply (code 1), and a thrown one carries the failure text (code 2).
				NetWorkError r = NetWorkGetter.add_user_collection(blog_id);
				if (r != null) {
					mHandler.sendMessage(mHandler
							.obtainMessage(0, r.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,
						e.message));
			}
		}
	}
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				callback.suc(msg.obj.toString());
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				mToast.show(activity, msg.obj.toString());
				break;
			default:
				break;
			}
		}
	};
	public interface CallBack{
		public void suc(String message);
	}
	
	private Dialog loadingDialog;

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if(loadingDialog==null){
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

}
