/*
 * Shows a QR code built from text fetched for the user id passed in the intent, together with the
 * signed-in user's avatar and name. onCreate reads the id and, only when the device is connected,
 * shows a loading dialog and starts FetchErweimaThread. The thread posts its outcome to mHandler,
 * which runs on the main thread, hides the dialog, and either renders the screen or shows a toast.
 * When offline, no request is made and the layout keeps its defaults.
 */
package com.mivilia.cover.personerweima;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UsercenterRoundImageView;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import qrcode.QrCodeHelper;

/**
 * 详细个人封面二维码
 */
public class CoverPersonErweimaActivity extends Activity {

    private static final String TAG = "CoverPersonErweimaActiv";
    /**
     * Created lazily by showDialog and reused afterwards; dismissDialog hides it but keeps the
     * instance.
     */
    private Dialog loadingDialog;
    /**
     * 用户ID
     */
    String uid;

	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Runs before the switch, so the spinner goes away whatever the outcome.
			dismissDialog();
			switch (msg.what) {
				case 0:
					init(msg.obj.toString());
					break;
				case 1:
					mToast.error(CoverPersonErweimaActivity.this);
					break;
				case 2:
					mToast.show(CoverPersonErweimaActivity.this, msg.obj.toString());
					break;
			}
		}
	};

	private void dismissDialog() {
		// Does nothing if the dialog was never created or is already hidden.
		if(loadingDialog!=null&&loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	private void showDialog(Context context) {
		// Returns early so repeated calls never stack a second dialog.
		if(loadingDialog!=null&&loadingDialog.isShowing())
			return ;
		if(loadingDialog==null){
			loadingDialog= LoadingDialog.create(context,"");
			// The back key can cancel it, but a touch outside the dialog cannot.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	public static void start(Context context,String uid) {
		Intent starter = new Intent(context,CoverPersonErweimaActivity.class);
		// The key "uid" must match the one onCreate reads.
		starter.putExtra("uid",uid);
		context.startActivity(starter);
	}
	public void finish(View view) {
		finish();
	}

	/**
	 * Only the QR image depends on the fetched string; the avatar and name always come from User,
	 * whatever uid was requested.
	 */
	void init(String erweima) {
		((ImageView)findViewById(R.id.icon)).setImageBitmap(QrCodeHelper.encode(erweima));
		xutilsBitmap.downImg((UsercenterRoundImageView) findViewById(R.id.roundImage),User.getTouxiangUrl(),0);
		((TextView)findViewById(R.id.realname)).setText(User.getUserName());
	}
	

  	@Override
  	protected void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName() );
  		setContentView(R.layout.cover_person_erweima);
  		MobclickAgent.onEvent(this, "per_ORcode");
  		// Null if the activity was started without the extra; it is passed on to the request
  		// unchanged.
  		uid=getIntent().getStringExtra("uid");
		// When offline, neither the dialog nor the thread starts, so the screen stays blank with
		// no message.
		if(NetCheckReceiver.isConn(CoverPersonErweimaActivity.this)){
			showDialog(CoverPersonErweimaActivity.this);
			new FetchErweimaThread().start();
		}
  	}

	/**
	 * Keeps the network call off the main thread; it reads uid, which onCreate sets before
	 * start().
	 */
	class FetchErweimaThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				String erweima= NetWorkGetter.get_user_erweima(uid);
				// A null reply is reported as what 1 (generic error), not as what 2.
				if(erweima!=null)
					mHandler.sendMessage(mHandler.obtainMessage(0,erweima));
				else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
    @Override
    protected void onPause() {
    	super.onPause();
    	// Paired with onResume so the analytics session is timed per visible period.
    	MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
}
