/*
 * Shows a QR-code screen for a registration: onCreate reads a non-zero uid from the launching
 * intent, shows a loading dialog and starts ErweimaFetchThread, but only when the network is
 * connected. The thread stores the fetched record in the erweima field and then posts a result
 * code to mHandler. The handler runs on the main thread, closes the dialog and acts on the code;
 * code 0 calls init, which fills the screen from erweima. erweima must be set before code 0 is
 * sent, because init reads it.
 */
package com.mivilia.iamhere;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

import app.loading.LoadingDialog;

/**
 * 青少年报名成功 二维码
 * 
 */
public class QingshaoErweimaActivity extends Activity {
	
	/**
	 * Taken from the intent extra "uid". 0 means it is missing, and onCreate then returns before
	 * any layout is set.
	 */
	int uid;
	/**
	 * Written by the fetch thread before it sends code 0, and read on the main thread by init.
	 */
	Get_qingshaonian_erweima erweima;
	
	/**
	 * 加载数据的loading
	 */
	private Dialog loadingDialog;
	
	/**
	 * 关闭loading提示框
	 */
	private void dismissDialog(){
		// The dialog is created lazily on the first showDialog call, so it can still be null here.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * 显示loading提示框
	 */
	private void showDialog(Context context) {
		// Stops a second show while the dialog is already visible.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		// Created once and reused on later calls.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			// The back key can close the dialog but a tap outside it cannot; closing it does not
			// stop the fetch thread.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	/**
	 * Created in a field initializer, so it binds to the looper of the thread that builds the
	 * activity, and handleMessage runs there; every message first closes the loading dialog.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			// 0 is a non-null result, 1 is a null result, and 2 is a NetWorkError whose text is
			// carried in obj.
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(QingshaoErweimaActivity.this);
				break;
			case 2:
				mToast.show(QingshaoErweimaActivity.this, msg.obj.toString());
				break;
			case 3:
				 // obj is cast to Bitmap; a null bitmap leaves the view unchanged.
				 Bitmap bitmap=(Bitmap)msg.obj;
				 if (bitmap!=null) {
					 ((ImageView)findViewById(R.id.zhushijue)).setImageBitmap(bitmap);
				}
				break;
			case 4:
				 Bitmap bitmap2=(Bitmap)msg.obj;
				 if (bitmap2!=null) {
					// Sizes the ad image using User.screenWidth.
					bitmapTool.match_parent((ImageView)findViewById(R.id.ad),bitmap2, User.screenWidth);
				}
				break;
			case 5:
			     mToast.OutOfMemoryError(QingshaoErweimaActivity.this);
				break;
			}
		}
	};
	
	/**
	 * Its View parameter matches the layout onClick convention; it closes the activity.
	 */
	public void finish(View v) {
		finish();
	}

	/**
	 * Runs only after code 0, so erweima is non-null here.
	 */
	void init(){
		((TextView)findViewById(R.id.ticket_name)).setText(erweima.erweima_name);
		((ImageView)findViewById(R.id.code2)).setImageBitmap(qrcode.QrCodeHelper.encode(erweima.uid + ""));
		xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.zhushijue), erweima.baoming_top_picUrl,0,0);
		xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.ad), erweima.guanggao_picUrl,0,0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns 0 when the extra is absent.
		uid=getIntent().getIntExtra("uid", 0);
		if (uid==0) {
			mToast.show(this, getResources().getString(R.string.inner_error));
			return;
		}
		setContentView(R.layout.myticket_detail);
		
		((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.sliding_menu_right_younthregister));
		// The info view may not exist in this layout, so it is checked before being hidden.
		if (findViewById(R.id.info)!=null) {
			findViewById(R.id.info).setVisibility(View.GONE);
		}
		// When offline, no dialog is shown and nothing is fetched.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new ErweimaFetchThread().start();
		}
	}
	
	/**
	 * Does the network call off the main thread and passes results back only through mHandler.
	 */
	class ErweimaFetchThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				erweima=NetWorkGetter.get_qingshaonian_erweima(uid);
				if (erweima!=null) {
					mHandler.sendEmptyMessage(0);
				}else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// The error text goes in obj, and case 2 shows it with toString.
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
	
}
