/*
 * Shows the app statement text, reusing the introduction layout under a different title. onCreate
 * shows a loading dialog and starts StateInfoThread only when a connection is reported. The thread
 * sets about and posts code 0 on success, 1 on a null result and 2 carrying the NetWorkError
 * message. mHandler closes the dialog first and then fills the text or shows a toast.
 */
package com.mivilia.cover.systemsetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import app.loading.LoadingDialog;

public class CoverSystemSettingAbout_StateActivity extends Activity{
	private static final String TAG = "CoverSystemSettingAbout";
	TextView title;
	TextView introduce;
	CoverSystemSettingAbout about;
	private Dialog loadingDialog;
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(CoverSystemSettingAbout_StateActivity.this);
				break;
			case 2:
				// msg.obj is the error message that the worker put into the message.
				mToast.show(CoverSystemSettingAbout_StateActivity.this, msg.obj.toString()); 
				break;
			default:
				break;
			}
		}

	};
	public void finish(View V){
		finish();
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		dismissDialog();
		// Besides dismissing the dialog, this also drops the dialog reference, which the
		// introduction screen does not do.
		loadingDialog = null;
		super.onDestroy();
	}

	/**
	 * Builds the dialog lazily once; a call while it is already showing is a no-op. Back cancels
	 * it, and outside touches do not.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {

		} else {
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context,"");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);

			}
			loadingDialog.show();
		}

	}
	/**
	 * Reached only through code 0, so about is non-null here.
	 */
	void init(){
		((TextView)findViewById(R.id.introduce)).setText(about.list_data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+this.getClass().getName() );
		// Shares the introduction layout; only the title string and the server call differ.
		setContentView(R.layout.cover_systemsetting_about_introduce);
		title=(TextView)findViewById(R.id.title);
		title.setText(getResources().getString(R.string.mivilia_shengming));
		introduce=(TextView)findViewById(R.id.introduce);
		// Without a connection, nothing is fetched and the text stays as the layout defines it.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			StateInfoThread thread1=new StateInfoThread();
			thread1.start();
		}
	}
	class StateInfoThread extends Thread{

		@Override
		public void run() {
			super.run();
			try {
				// Runs off the main thread because the call blocks. Every outcome posts exactly
				// one message, so the dialog is always dismissed unless the screen has already
				// been destroyed.
				about=NetWorkGetter.get_app_state_info();
				if (about!=null) {
					mHandler.sendEmptyMessage(0);
				}
				else mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
		
	}

}
