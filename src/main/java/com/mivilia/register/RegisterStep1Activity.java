/*
 * Runs the first registration screen, where the user picks phone or email, passes an image
 * captcha, requests a verification code and submits it. getcode checks the captcha, starts a
 * 60-second countdown and runs send_number on a worker thread; its reply makes the handler call
 * get_code, which sends the code. ckeck_code runs check_code and, on error "0", opens
 * RegisterStep2Activity. Worker threads report only through mHandler: what 0 is a countdown tick,
 * 1 and 2 show an optional toast, 3 carries the remaining send count and 4 means the code passed.
 * regType picks the phone or email request at each step and is read by the threads when they run.
 */
package com.mivilia.register;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.CodeUtils;
import com.mivilia.tool.GetVersionsTools;
import com.mivilia.tool.NMD5;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.loading.LoadingDialog;

@SuppressLint("NewApi")
public class RegisterStep1Activity extends DefaultActivity implements View.OnClickListener{
	private static final String			TAG		= "RegisterStep1Activity";
	private EditText					phone,code;
	private TextView					tv_user_typers;
	private Button						getcode;
	private CheckBox					checkBox1;
	private String						agreement_content;
	private Dialog						loadingDialog,dialog;
	private String						versions;
	/**
	 * Captcha text current when getcode last ran; get_code only sends when it still matches pcode
	 * ignoring case.
	 */
	private String						beforeCode;
	/**
	 * Captcha text plus "/" plus app version, e.g. "aB3d/2.1.0" for captcha aB3d and version
	 * 2.1.0; get_code sends it as the captcha value.
	 */
	private String						code2;
	private TextView					mTvPhoneReg;
	private TextView					mTvEmailReg;
	private TextView					mTvPhoneEmail;
	private ImageView photoCode;
	/**
	 * Captcha text typed by the user, kept so get_code can compare it again with beforeCode.
	 */
	private String pcode;
	/**
	 * Hash sent alongside code2, built in getcode from the captcha, NMD5.slat and the version.
	 */
	private String pecode;
	private CodeUtils codeUtils;
	private EditText photoCodeEdittext;
	private String photecode;
	private String regType = "0";//0为手机注册    1为邮箱注册
	/**
	 * Countdown thread for the resend button; onDestroy interrupts it.
	 */
	private Timer timer;

	/**
	 * Asks how many codes may still be sent to the phone or email in mobile; it does not send a
	 * code itself.
	 */
	class send_number extends Thread {
		String	mobile;

		public send_number(String mobile) {
			this.mobile = mobile;
		}

		@Override
		public void run() {
			super.run();
			int result = 0;
			try {
				if(regType.equalsIgnoreCase("0")) {
					result = NetWorkGetter.send_number(mobile);
				} else if(regType.equalsIgnoreCase("1")) {
					result = NetWorkGetter.send_msg(mobile);
				}
				Log.e("剩余可发送条数", result + "");
				// -1 becomes message 1 without text, so the handler only closes the loading
				// dialog; any other count goes as arg1 of message 3.
				if (result == -1) {
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(3, result, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	/**
	 * 发送验证码访问网络请求
	 */
	class get_code extends Thread {
		/**
		 * From get_code(), mobile and local both get the phone or email text, pcode gets code2 and
		 * pecode the hash.
		 */
		String mobile;
		String local;
		String pcode;
		String pecode;

		/**
		 * 构造方法
		 * @param mobile	手机号
		 * @param local		手机本地号码
		 * @param pcode		图形验证码
		 */
		public get_code(String mobile, String local,String pcode, String pecode) {
			this.mobile = mobile;
			this.local = local;
			this.pcode = pcode;
			this.pecode = pecode;
		}

		@Override
		public void run() {
			super.run();
			try {
				// A null return means the send succeeded and is reported as message 1 without
				// text, which only closes the loading dialog; a returned error goes as message 2
				// with its text.
				NetWorkError e = null;
				if(regType.equalsIgnoreCase("0")) {
					e = NetWorkGetter.send_code(mobile, local, pcode, pecode);
				}else if(regType.equalsIgnoreCase("1")) {
					e = NetWorkGetter.send_code_email(mobile, pcode,pecode);
				}
				if (e != null) {
					mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	/**
	 * Verifies the code the user typed; error "0" gives message 4, which moves to step two, and
	 * any other error gives message 1 with the server text.
	 */
	class check_code extends Thread {
		String	mobile;

		String	code;
		/**
		 * 构造函数
		 * @param mobile	手机号
		 * @param code		手机验证码
		 */
		public check_code(String mobile, String code) {
			this.mobile = mobile;
			this.code = code;
		}

		@Override
		public void run() {
			try {
				NetWorkError e = null;
				if(regType.equalsIgnoreCase("0")) {
					e = NetWorkGetter.check_code(mobile, code);
				}else if(regType.equalsIgnoreCase("1")) {
					e = NetWorkGetter.check_code_email(mobile, code);
				}
				if (e.error.equals("0")) {
					mHandler.sendMessage(mHandler.obtainMessage(4, e.message));
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	class Timer extends Thread {
		@Override
		public void run() {
			// Ticks once a second from 59 down to -1, 61 messages in all; the -1 tick makes
			// judgeGetcode restore the button. An interrupt while sleeping ends the loop.
			int time = 60;
			while (time >= 0) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				time--;
				Message message = new Message();
				message.what = 0;
				message.arg1 = time;
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 * 验证码提示倒计时
	 * @param time
	 */
	void judgeGetcode(int time) {
		// Ticks of 0 and up show the seconds left; only -1, the last tick, resets the label and
		// makes the button clickable again.
		if (time >= 0) {
			getcode.setText(time + getResources().getString(R.string.miaoresend));
		} else {
			getcode.setText("获取验证码");
			getcode.setClickable(true);
		}
	}
	/**
	 * 处理事件
	 */
	@SuppressLint("HandlerLeak")
	Handler			mHandler	= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Countdown ticks leave the loading dialog up; every result message closes it.
			if (msg.what != 0) {
				dismissDialog();
			}
			switch (msg.what) {
			case 0:
				judgeGetcode(msg.arg1);
				break;
			case 1:
			case 2:
				if (msg.obj != null) {
					mToast.show(RegisterStep1Activity.this, msg.obj.toString());
				}
				break;
			case 3:
				// arg1 is the count send_number got; zero means no sends are left, so no code is
				// requested.
				if (msg.arg1 == 0) {
					if(regType.equalsIgnoreCase("0")) { //如果是手机注册
						mToast.show(RegisterStep1Activity.this, "本手机号已达到验证码最大发送数量，请更换手机号码或者明日再试。");
					} else if(regType.equalsIgnoreCase("1")) { //如果是邮箱注册
						mToast.show(RegisterStep1Activity.this, "已达到验证码最大发送数量，请更换邮箱或者明日再试。");
					}
				} else {
					// Any other count goes on to send the code.
					get_code();
				}
				break;
			case 4:
				mToast.show(RegisterStep1Activity.this, msg.obj.toString());
				String user_type = tv_user_typers.getText().toString();
				// Step two gets the user type, regType and the phone or email as username; finish
				// then closes this screen.
				startActivity(new Intent(RegisterStep1Activity.this, RegisterStep2Activity.class).putExtra("user_type", user_type).putExtra("regType", regType).putExtra("username", phone.getText().toString()));
				finish();
				break;
			}
		}
	};
	/**
	 * 获取控件
	 */
	private void initView() {
		phone = (EditText) findViewById(R.id.phone);
		tv_user_typers = (TextView) findViewById(R.id.tv_user_typers);
		getcode = (Button) findViewById(R.id.getcode);
		code = (EditText) findViewById(R.id.code);
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		mTvPhoneReg = (TextView) findViewById(R.id.tv_phone_reg);
		mTvEmailReg = (TextView) findViewById(R.id.tv_email_reg);
		mTvPhoneEmail = (TextView) findViewById(R.id.tv_phone_email);
		photoCode = (ImageView) findViewById(R.id.photocode);
		photoCodeEdittext = (EditText) findViewById(R.id.edit_photo_code);
	}
	/**
	 * 展示加载对话框
	 * @param con
	 */
	private void showDialog(Context con) {
		// Reuses one dialog for the activity: created on first use, then shown again only if
		// hidden, so repeated calls don't stack dialogs.
		if (loadingDialog == null || (!loadingDialog.isShowing())) {
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(con, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.show();
		}
	}
	/**
	 * 校验验证码
	 * @param v
	 */
	public void ckeck_code(View v) {
		// Checks run in order: empty code, then agreement checkbox, then connectivity; with no
		// connection this method shows nothing itself.
		if (tool.isStrEmpty(code.getText().toString())) {
			mToast.show(this, "验证码不能为空");
		} else if (checkBox1.isChecked()) {
			if (NetCheckReceiver.isConn(this)) {
				showDialog(this);
				new check_code(phone.getText().toString().trim(), code.getText().toString().trim()).start();
			}
		} else {
			mToast.show(this, getResources().getString(R.string.registerstep1_yinsi));
		}
	}

	public void dialog_yinsixieyi(View view) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.registerstep1_dialot_yinsi, null);
		WebView mWebView = (WebView) layout.findViewById(R.id.webView1);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView = (WebView) layout.findViewById(R.id.webView1);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// agreement_content is filled by the DataLoader started in onCreate and stays null until
		// that load returns.
		mWebView.loadDataWithBaseURL(null, agreement_content, "text/html", "UTF-8", null);
		layout.findViewById(R.id.x).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The close button's listener reads the field dialog, so it dismisses the dialog built
		// here.
		dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(layout).create();
		dialog.show();
	}

	/**
	 * Closes the screen and then hides the soft keyboard.
	 */
	@Override
	public void finish(View v) {
		finish();
		phoneTool.closeInput(this);
	}
	/**
	 * 获取验证码
	 */
	void get_code() {
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			// Repeats the captcha match made in getcode before sending.
			if(beforeCode.equalsIgnoreCase(pcode)){
				new get_code(phone.getText().toString(),phone.getText().toString(), code2, pecode).start();
			} 
		}
	}
	/**
	 * 获取验证码  
	 * @param v
	 */
	public void getcode(View v) {
		if (tool.isStrEmpty(phone.getText().toString().trim())) {
			if(regType.equalsIgnoreCase("0")) { //如果是手机注册
				mToast.show(RegisterStep1Activity.this, "手机号不能为空");
			} else if(regType.equalsIgnoreCase("1")) { //如果是邮箱注册
				mToast.show(RegisterStep1Activity.this, "邮箱不能为空");
			}
		} else {
			// The typed captcha; an empty value stops here with a toast.
			pcode = photoCodeEdittext.getText().toString().trim();
			if(pcode==null||TextUtils.isEmpty(pcode)) {
				mToast.show(RegisterStep1Activity.this, "请输入验证码");
			}else{
				// The comparison ignores case, so "AB3D" typed against aB3d passes.
				beforeCode = codeUtils.getCode();
				if(beforeCode.equalsIgnoreCase(pcode)){
					versions = GetVersionsTools.getVersions(this.getApplication());
					code2 = beforeCode+"/"+versions;
					Log.e(versions+"版本高阿发伯", versions);
					NMD5.getInstance();
					// The hash is built in two rounds: encode the captcha, then encode that result
					// followed by NMD5.slat and the version.
					String encodedCode = NMD5.encode(beforeCode);
					NMD5.getInstance();
					pecode = NMD5.encode(encodedCode+NMD5.slat+versions); //MD5加密
					// Button lock, countdown and send_number start only when connected; the
					// captcha values above are kept either way.
					if (NetCheckReceiver.isConn(this)) {
						// The button stays unclickable until the countdown's -1 tick reaches
						// judgeGetcode.
						getcode.setClickable(false);
						getcode.setText(getResources().getString(R.string.register_60resend));
						timer = new Timer();
						timer.start();
						showDialog(this);
						new send_number(phone.getText().toString()).start();
					}
				}else{
					mToast.show(RegisterStep1Activity.this, "验证码错误");
				}

			}
		}
	}
	/**
	 * 关闭加载对话框
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * 初始化界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step1);
		Log.e(TAG, "onCreate: "+getClass().getName());
		initView();
		String user_type = getIntent().getStringExtra("user_type");
		tv_user_typers.setText(user_type);
		// One captcha source serves the first image, each tap on the image and the check in
		// getcode.
		codeUtils = CodeUtils.getInstance();
		Bitmap createBitmap = codeUtils.createBitmap();
		photoCode.setImageBitmap(createBitmap);
		mTvPhoneReg.setOnClickListener(this);
		mTvEmailReg.setOnClickListener(this);
		photoCode.setOnClickListener(this);
		// Loads the agreement text in the background for dialog_yinsixieyi.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.register_agreement();
			}

			@Override
			public void suc(Object result) {
				agreement_content = (String) result;
			}
		}).client(this);
	}

	@Override
	protected void onDestroy() {
		// Interrupting ends the countdown thread, and removing pending what-0 messages keeps ticks
		// already queued from touching the button.
		if (timer != null) {
			timer.interrupt();
		}
		mHandler.removeMessages(0);
		super.onDestroy();
	}

	/**
	 * Any touch not consumed by a child view hides the keyboard and is reported as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		phoneTool.closeInput(this);
		return true;
	}
	@Override
	public void onClick(View v) {
		// The two tabs set regType and restyle themselves; tapping the image draws a new captcha,
		// so text typed for the old one no longer matches.
		switch (v.getId()) {
		case R.id.tv_phone_reg:
			regType = "0";
			mTvPhoneReg.setBackgroundResource(R.drawable.register_step1_left_type_selected_shape);
			mTvPhoneReg.setTextColor(Color.parseColor("#ffffff"));
			mTvEmailReg.setBackgroundResource(R.drawable.register_step1_right_type_unselect_shape);
			mTvEmailReg.setTextColor(Color.parseColor("#1279c9"));
			mTvPhoneEmail.setText(getResources().getString(R.string.register_phone_number));
			break;
		case R.id.tv_email_reg:
			regType = "1";
			mTvPhoneReg.setBackgroundResource(R.drawable.register_step1_left_type_unselect_shape);
			mTvPhoneReg.setTextColor(Color.parseColor("#1279c9"));
			mTvEmailReg.setBackgroundResource(R.drawable.register_step1_right_type_selected_shape);
			mTvEmailReg.setTextColor(Color.parseColor("#ffffff"));
			mTvPhoneEmail.setText(getResources().getString(R.string.register_email));
			break;
		case R.id.photocode:
			Bitmap createBitmap = codeUtils.createBitmap();
			photoCode.setImageBitmap(createBitmap);
			break;
		}
	}
}
