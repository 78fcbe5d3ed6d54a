/*
 * Runs the first registration step: the user enters a phone number, asks the server for a
 * verification code, then submits that code. Each network call runs on its own worker thread
 * (SendCodeThread or RegisterThread) and reports back by posting a numbered message to MHandler,
 * which updates the screen on the main thread. Timer posts countdown ticks to the same handler. A
 * loading dialog is shown before each request and closed by any non-tick message, and on success
 * the phone number is handed on in an intent extra.
 */
package com.mivilia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import app.loading.LoadingDialog;

public class Register1Activity extends Activity {

	EditText phoneInput,codeInput;
	Button getcode,register1_getcode;
	/**
	 * Stays null until the first showDialog call, then is reused for every later request.
	 */
	private Dialog loadingDialog;

	MHandler mHandler = new MHandler(this);
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Returns early if the dialog is already up, so repeated taps never stack a second one; the
	 * back key can cancel it but a touch outside cannot.
	 */
	private void showDialog(final Context context) {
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
	/**
	 * Holds the activity only weakly, so queued messages do not keep a finished activity alive,
	 * and messages arriving after destruction are dropped. Codes: 0 countdown tick with seconds
	 * left in arg1, 1 code sent, 2 send-code failure text, 3 registration accepted, 4 registration
	 * failure text, 5 empty server reply.
	 */
	static class MHandler extends Handler {
		WeakReference<Register1Activity> mActivity;
		MHandler(Register1Activity activity){
			mActivity = new WeakReference<Register1Activity>(activity);
		}
        @Override
        public void handleMessage(Message msg) {
			Register1Activity activity = mActivity.get();
			if(activity !=null && !activity.isDestroyed()){
				// Every message type except countdown ticks closes the loading dialog first.
				if (msg.what != 0) {
					activity.dismissDialog();
				}

				switch (msg.what) {
					case 0:
						activity.judgeGetcode(msg.arg1);
						break;
					case 1:
						mToast.show(activity, msg.obj.toString());
						// After a successful send the cursor moves to the code field, ready for
						// the code.
						activity.codeInput.requestFocus();
						break;
					case 2:
						mToast.show(activity, msg.obj.toString());
						break;
					case 3:
						activity.finishRegister1();
						break;
					case 4:
						mToast.show(activity, msg.obj.toString());
						break;
					case 5:
						mToast.error(activity);
						break;
				}

				super.handleMessage(msg);
			}
        }
	}


	/**
	 * Called for each Timer tick with the seconds left: 0 and above show the countdown text, and
	 * the final tick of -1 restores the request label and makes the button clickable again.
	 */
	void judgeGetcode(int time) {
		if (time >= 0) {
			String str = time + getResources().getString(R.string.miaoresend);

			getcode.setText(str);
		} else {
			getcode.setText(getResources().getString(R.string.onclick_obtain_yanzhengma));
			getcode.setClickable(true);
		}
	}

	/**
	 * Passes the entered phone number to the next screen under the "phone" extra.
	 */
	void finishRegister1() {
		dismissDialog();
		Intent intent = new Intent();

		intent.putExtra("phone", phoneInput.getText().toString());

		startActivity(intent);
	}

	/**
	 * Nothing happens without a connection. Otherwise the button is locked and the countdown
	 * starts at once, before the server answers, so it runs its full length even if sending fails.
	 */
	public void getcode(View v) {
		String phone = phoneInput.getText().toString();
		if (phone.equals("")) {
			mToast.show(this, getResources().getString(R.string.please_phone));
		} else if ( NetCheckReceiver.isConn(this)) {
			register1_getcode.setClickable(false);
			register1_getcode.setText(getResources().getString(R.string.register_60resend));
			new Timer().start();
			showDialog(this);
			// The device's own number is sent along with the number being registered.
			new SendCodeThread(phoneInput.getText().toString(), tool.getLocalNumber(this)).start();
		}
	}

	public void finish(View v) {
		finish();
	}

	public void next(View v) {

		if (codeInput.getText().toString().equals("")) {
			mToast.show(this, getResources().getString(R.string.please_yanzhengma));
		} else if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new RegisterThread(phoneInput.getText().toString(), codeInput
					.getText().toString()).start();
		}
	}

	/**
	 * A reply of "0" means success (message 3), a NetWorkError carries its own text (message 4),
	 * and an empty reply gives message 5.
	 */
	class RegisterThread extends Thread {

		String register_phone, code;

		public RegisterThread(String register_phone, String code) {
			this.register_phone = register_phone;
			this.code = code;
		}

		@Override
		public void run() {
			super.run();
			NetWorkError ne = null;
			String result = null;
			try {
				result = NetWorkGetter.register2(register_phone, code);
			} catch (NetWorkError e) {
				ne = e;
			}

			Message msg;
			if (ne != null) {
				msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.obj = ne.message;
				mHandler.sendMessage(msg);
				return;
			}
			if (tool.isStrEmpty(result)) {
				msg = mHandler.obtainMessage();
				msg.what = 5;
				mHandler.sendMessage(msg);
				return;
			}

			if (result.equals("0")) {
				mHandler.sendEmptyMessage(3);
			} else {
				msg = new Message();
				msg.what = 4;
				try {
					int value = Integer.parseInt(result);
					// Codes not listed are reported as an unusual server return.
					switch (value) {
						// Known error codes become localized text, e.g. 10109 becomes the
						// already-registered message.
						case 10101:
							msg.obj = getResources().getString(
									R.string.yanzhengma_error);
							break;
						case 10102:
							msg.obj = getResources().getString(
									R.string.phone_error);
							break;
						case 10109:
							msg.obj = getResources().getString(
									R.string.already_regist);
							break;
						default:
							msg.obj = getResources().getString(R.string.server_return_unusual);
							break;
					}
				} catch (NumberFormatException num) {
					msg.obj = getResources().getString(R.string.server_return_unusual);
				}

				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Only the exact reply "0#1" counts as a sent code; a thrown error is reported with message 2.
	 */
	class SendCodeThread extends Thread {

		String register_phone;
		String location_phone;

		public SendCodeThread(String register_phone, String location_phone) {
			this.register_phone = register_phone;
			this.location_phone = location_phone;
		}

		@Override
		public void run() {
			super.run();

			String result = null;
			NetWorkError ne = null;
			try {
				result = NetWorkGetter.register1(register_phone, location_phone);
			} catch (NetWorkError e) {
				ne = e;
			}

			Message msg = mHandler.obtainMessage();
			if (ne != null) {
				msg.what = 2;
				msg.obj = ne.message;
				mHandler.sendMessage(msg);
				return;
			}
			if (tool.isStrEmpty(result)) {
				msg.what = 5;
				mHandler.sendMessage(msg);
				return;
			}

			if (result.equals("0#1")) {
				msg.what = 1;
				msg.obj = getResources().getString(R.string.send_success);
				mHandler.sendMessage(msg);
			} else {
				msg.what = 2;
				if (result.equals("")) {
					msg.obj = getResources().getString(R.string.unknow_type_error);
				} else {
					Log.e("result2", result);
					// A non-numeric reply is reported as an unusual server return, as in
					// RegisterThread.
					int value;
					try {
						value = Integer.parseInt(result);
					} catch (NumberFormatException num) {
						msg.obj = getResources().getString(R.string.server_return_unusual);
						mHandler.sendMessage(msg);
						return;
					}
					switch (value) {
						case 103:
							msg.obj = getResources().getString(R.string.phone_error);
							break;
						case 10109:
							msg.obj = getResources().getString(
									R.string.already_regist);
							break;
						case 10103:
							msg.obj = getResources().getString(
									R.string.send_unsuccess);
							break;
						default:
							// Unlisted numeric codes are shown as the raw reply, e.g. a reply of
							// 500 is toasted as "500".
							msg.obj = result;
							break;
					}
				}
				mHandler.sendMessage(msg);
			}
		}

	}

	// Counts the resend delay down once per second.
	class Timer extends Thread {

		@Override
		public void run() {
			// i is decremented before each post, so the ticks carry 59 down to -1, one per second,
			// and the -1 tick ends the countdown in judgeGetcode.
			int i = 60;
			while (i >= 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				i--;
				Message msg = new Message();
				msg.what = 0;
				msg.arg1 = i;
				mHandler.sendMessage(msg);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		phoneInput=	findViewById(R.id.editText1);
		phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action on the phone field asks for a code straight away, unless the
				// countdown is running. Returning true consumes the action.
				if (register1_getcode.isClickable()) {
					getcode(null);
				}
				return true;
			}
		});

		codeInput=	findViewById(R.id.editText2);
		codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action on the code field submits it; returning false lets the default
				// handling run as well.
				next(null);
				return false;
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reports resume and pause to Umeng analytics so the screen's session time is tracked.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
