/*
 * Deletes a coach certificate by id as soon as it is constructed. The constructor checks login and
 * connectivity, shows a loading dialog and starts a worker thread. The thread calls del_user_coach
 * and posts one of three message codes to mHandler. mHandler dismisses the dialog and then either
 * calls the CallBack with the server message or shows a toast. Without a logged-in user it opens
 * LoginActivity instead, and with no connection nothing is sent and no feedback appears.
 */
package com.mivilia.cover.coach;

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

/**
 * 删除私教证接口
 *
 */
public class Del_user_coach {

	Activity activity;
	CallBack c;
	int coach_id;
	private Dialog loadingDialog;
	
	public Del_user_coach(Activity activity, CallBack c,int coach_id) {
		 
		this.activity=activity;
		this.c = c;
		this.coach_id = coach_id;
		if (User.user ==null) {
			activity.startActivity(new Intent(activity,LoginActivity.class));
			return;
		} 
		if (NetCheckReceiver.isConn(activity)) {
			showDialog(activity);
			new DelUserCoachThread().start();
		}	
	}	


	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed first for every code, including unknown ones.
			dismissDialog();
			switch (msg.what) {
			// Case numbers must match those sent by DelUserCoachThread.
			case 0:
				c.suc(msg.obj.toString());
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

	class DelUserCoachThread extends Thread{
		@Override
		public void run() {
			try {
				// A returned error object counts as success (code 0) with its message. A null
				// return maps to code 1, and a thrown NetWorkError to code 2 with its message.
				NetWorkError error = NetWorkGetter.del_user_coach(coach_id);
				if(error!=null){
					mHandler.sendMessage(mHandler.obtainMessage(0,error.message ));
					return;
				}
				mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
	
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * Builds the dialog once and reuses it after that. The back key may cancel it, but touches
	 * outside it do not.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
				loadingDialog =  LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	/**
	 * 删除成功回调接口
	 *
	 */
	public interface CallBack{ 
		void suc(String message);
	}
	
}
