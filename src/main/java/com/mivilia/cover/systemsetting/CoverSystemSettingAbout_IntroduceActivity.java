/*
 * Shows the app introduction text fetched from the server. onCreate shows a loading dialog and
 * starts IntroduceInfoThread only when NetCheckReceiver reports a connection. The thread stores
 * the result in about and posts code 0 on success, 1 on a null result and 2 with the error
 * message. mHandler runs on the main thread, closes the dialog first, then fills the text or shows
 * a toast.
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

public class CoverSystemSettingAbout_IntroduceActivity extends Activity{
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
				mToast.error(CoverSystemSettingAbout_IntroduceActivity.this);
				break;
			case 2:
				// msg.obj carries e.message passed in by the worker thread.
				mToast.show(CoverSystemSettingAbout_IntroduceActivity.this, msg.obj.toString()); 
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

	/**
	 * Creates the dialog once and then reuses it, and does nothing if it is already showing. Back
	 * can cancel it, but a touch outside cannot.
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
	 * Runs only for code 0, after the worker has set about to a non-null value.
	 */
	void init(){
		((TextView)findViewById(R.id.introduce)).setText(about.list_data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+this.getClass().getName() );
		setContentView(R.layout.cover_systemsetting_about_introduce);
		title=(TextView)findViewById(R.id.title);
		title.setText(getResources().getString(R.string.mivilia_intro));
		introduce=(TextView)findViewById(R.id.introduce);
		// With no connection, neither the dialog nor the thread starts, and the text keeps its
		// layout value.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			IntroduceInfoThread thread1=new IntroduceInfoThread();
			thread1.start();
		}
	}
	@Override
	protected void onDestroy() {
		// Drops messages already queued at destroy time so they are not handled against a
		// destroyed screen.
		mHandler.removeCallbacksAndMessages(null);
		dismissDialog();
		super.onDestroy();
	}
	class IntroduceInfoThread extends Thread{

		@Override
		public void run() {
			super.run();
			try {
				// This is a blocking network call, so it runs on this worker thread. about is
				// written here and read on the main thread by init.
				about=NetWorkGetter.get_app_introduce_info();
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
