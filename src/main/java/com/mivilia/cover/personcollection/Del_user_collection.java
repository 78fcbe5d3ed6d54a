/*
 * Deletes one collection entry on a background thread and reports back on the main thread. The
 * constructor does all the work: without a user it opens LoginActivity, and offline it does
 * nothing. Otherwise it shows a loading dialog and starts DeleteCollectionThread. The thread posts
 * to mHandler, which hides the dialog and then either calls CallBack.suc with the stored position
 * or shows a toast.
 */
package com.mivilia.cover.personcollection;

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
 * 删除收藏
 */
public class Del_user_collection {

	/**
	 * Taken from the constructor and read later by the thread.
	 */
	int collection_id,pos;
	CallBack callBack;
	Activity activity;
	public interface CallBack{
		void suc(String message, int pos);
	}
	public Del_user_collection(Activity act,CallBack c,int id,int pos) {
		this.activity = act;
		this.callBack = c;
		this.collection_id = id;
		this.pos = pos;
		// No request is made on this path, so the caller's callback is never called.
		if (User.user == null) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		if (NetCheckReceiver.isConn(activity)) {
			showDialog(activity);
			new DeleteCollectionThread().start();
		}
	}

	/** 删除收藏 */
	class DeleteCollectionThread extends Thread{

		@Override
		public void run() {
			super.run();
			try {
				// A returned object's message goes to the callback along with pos; a null return
				// is shown as a generic failure.
				NetWorkError error = NetWorkGetter.del_user_collection(collection_id, 0);
				if (error != null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, pos, 0, error.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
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
				callBack.suc(msg.obj.toString(), msg.arg1);
				break;
			case 1://加载失败
				mToast.error(activity);
				break;
			case 2://有报错信息
				mToast.show(activity, msg.obj.toString());
				break;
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

}
