/*
 * Receives WeChat SDK callbacks. onCreate builds the API with the app id, hands it the launching
 * intent and finishes, and onNewIntent hands later intents over the same way. onReq only logs
 * show-message and get-message requests. onResp turns the response's errCode into a
 * string-resource toast. A login flow runs on two threads: AccessTokenThread exchanges the static
 * code for a token, handler message 0 starts UserInfoThread, and message 3 logs the profile. The
 * shared weixin field is written on those worker threads and read on the handler's thread.
 */
package com.mivilia.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import com.mivilia.R;
import com.mivilia.Weixin;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	String secret = "YOUR_WECHAT_SECRET";
	private IWXAPI api;
	public static String code;
	public static Class<?> cls;
	/**
	 * A handler built during field initialisation binds to the main looper, so the messages below
	 * run on the UI thread.
	 */
	public static Intent it;
	private Dialog loadingDialog;
	Weixin weixin;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		// handleIntent dispatches the new intent to onReq or onResp.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		case 4: // 微信显示消息请求
			// The cast assumes a type-4 request is always a ShowMessageFromWX.Req.
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		case 3: // 微信获取消息请求
			goToGetMsg();
			break;
		default:
			break;
		}
		Log.e("test", "onReq");
	}

	private void goToGetMsg() {
		Log.e("test", "goToGetMsg");
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMediaMessage = showReq.message;
		// The cast throws ClassCastException unless the message carries a WXAppExtendObject.
		WXAppExtendObject obj = (WXAppExtendObject) wxMediaMessage.mediaObject;

		StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
		msg.append("description: ");
		msg.append(wxMediaMessage.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(obj.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(obj.filePath);

		Log.e("test", "goToShowMsg");
		Log.e("test", msg.toString());
	}

	// 微信处理完第三方应用的请求后，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		// The default branch guarantees result is a string resource id before the toast.
		int result = 0;

		switch (resp.errCode) {
		case 0:
			result = R.string.errcode_success;
			break;
		case -4:
			Log.e("errcode_deny3333333", "errcode_deny哈哈哈");

			result = R.string.errcode_deny;
			break;
		case -2:
			result = R.string.errcode_cancel;
			break;
		default:
			Log.e("errcode_unknown4444444", "errcode_unknown呵呵呵");
			result = R.string.errcode_unknown;
			break;
		}

		// This uses the makeText overload that takes a resource id, not text.
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, argument.APP_ID);
		api.handleIntent(this.getIntent(), this);
		// The activity finishes as soon as the intent is handed to the SDK, so it is on screen
		// only briefly.
		finish();
	}

	class AccessTokenThread extends Thread {
		@Override
		public void run() {
			try {
				Log.e("dddddd1111111", "ddddddd1111111");

				// The static code must be set before this thread starts.
				Log.e("code", code);
				// A null result posts message 1. A NetWorkError posts message 2 with its text.
				weixin = NetWorkGetter
						.weixin1(argument.APP_ID, secret, code);
				if (weixin != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message message = mHandler.obtainMessage();
				message.what = 2;
				message.obj = e.message;
				mHandler.sendMessage(message);

			}
		}
	}

	class UserInfoThread extends Thread {
		@Override
		public void run() {
			try {
				// This reads the token and openid left by AccessTokenThread, so it may only run
				// after message 0. It then overwrites weixin with the profile.
				weixin = NetWorkGetter
						.weixin2(weixin.access_token, weixin.openid);
				if (weixin != null) {
					mHandler.sendEmptyMessage(3);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message message = mHandler.obtainMessage();
				message.what = 2;
				message.obj = e.message;
				mHandler.sendMessage(message);

			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The loading dialog is closed for every outcome before the case is handled.
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(WXEntryActivity.this);
				break;
			case 2:
				mToast.show(WXEntryActivity.this, msg.obj.toString());
				break;
			case 3:
				init2();
				break;
			}
		}
	};

	public void init() {
		new UserInfoThread().start();
	}

	public void init2() {
		Log.e("weixin_name", weixin.nickname);
		Log.e("weixin_country", weixin.country);
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The method returns early if the dialog is already up. The dialog is created once and reused,
	 * and it can be cancelled with back but not by touching outside.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");// 加载框基本参数
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		LoadingDialogManager.getInstance().show(context, loadingDialog);
	}
}
