/*
 * Sends a request that assigns a coach to a user on a background thread and reports the outcome
 * back through mHandler. The constructor URL-encodes the text fields and checks login and
 * connectivity. If both pass, it shows a loading dialog and starts RequestThread. The thread posts
 * a what-code that closes the dialog and then calls the callback, shows a generic error or shows
 * the server's message.
 */
package com.mivilia.cover.coach;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import app.loading.LoadingDialog;

/**设置用户的教练
 * */
public class Set_user_coach {
	CallBack callBack;
	Activity activity;
	String name;
	String phone;
	String begin;
	String end;
	int coach_id;
	public Set_user_coach(Activity activity,CallBack callBack,String name,String phone,String begin,String end,int coach_id) {
		this.name = tool.urlCode(name);
		this.phone = tool.urlCode(phone);
		this.begin = tool.urlCode(begin);
		this.end = tool.urlCode(end);
		this.callBack = callBack;
		this.coach_id = coach_id;
		this.activity = activity;
		// With no logged-in user, the login screen opens and neither the dialog nor the request
		// starts.
		if (User.user == null) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		if (!NetCheckReceiver.isConn(activity)) {
			return;
		}
		// The dialog is shown before the thread starts so that handleMessage can dismiss it when a
		// result arrives.
		showDialog(activity);
		new RequestThread().start();
	}
	
	public interface CallBack {
		public void suc(String coach_users_userphoto);
	}
	
	/**
	 * Handler
	 * 0.成功
	 * 1.出错
	 * 2.有错误信息
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		// The no-argument Handler binds to the looper of the thread that created this object, so
		// this runs there.
		public void handleMessage(android.os.Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				callBack.suc(msg.obj.toString());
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
		};
	};
	
	class RequestThread extends Thread{
		public void run() {
			try {
				NetWorkError error = NetWorkGetter.set_user_coach(coach_id,name,phone,begin,end);
				// A returned object counts as success and its message goes to the callback (what
				// 0); a null return shows the generic error toast (what 1).
				if (error != null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, error.message));
				}else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// A thrown NetWorkError carries a message that is shown as a toast through what 2.
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		};
	}
	private Dialog loadingDialog;
	private void dismissDialog(){
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	private void showDialog(Context mContext){
		if(loadingDialog != null && loadingDialog.isShowing())return;
		if(loadingDialog == null){
			loadingDialog = LoadingDialog.create(mContext, "");
			// Back can cancel the dialog, which only hides it; the thread keeps running and the
			// callback still fires.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
}
