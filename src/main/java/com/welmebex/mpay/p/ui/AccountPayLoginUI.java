/*
 * First step of account payment. It collects the login name and password and posts them over HTTPS
 * to the login page, together with the merchant and order ids from PayEaseInter.detail. The reply
 * is parsed into a LoginMessage. Status "0" passes that message, with the entered password added,
 * to AccountPayCodeUI and finishes this screen. Any other status shows the server's description,
 * no parsed reply shows a network error, and back asks before sending PAY_CANCEL.
 */
package com.welmebex.mpay.p.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.LoginMessage;
import com.welmebex.mpay.p.parser.LoginMsgParser;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.services.PayEaseInter;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;
import com.welmebex.mpay.p.views.ViewUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * 账户支付,用户输入登录帐号与密码
 *
 */
@SuppressLint("NewApi")
public class AccountPayLoginUI extends Activity {
	@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//窗口显示		
		setContentView( R.layout.ui_account_login );
		initView();
		initValue();
	}
private void initValue() {
		// The ids are read once at creation, so detail must already hold the order before this
		// activity starts.
		v_mid = PayEaseInter.detail.getMid();
		v_oid = PayEaseInter.detail.getOid();
	}
protected void paramSubmit() {
		new AsyncTask<Void, Void, Void>() {
			private Map<String, String> map;
			private ProgressDialog dialog;
			private String v_mac;
			private LoginMessage loginMsg;;
			@Override
			protected void onPreExecute() {
				//弹出框
				dialog = ViewUtils.showProgress(AccountPayLoginUI.this, null, "数据处理中...", true, false);
				map = new HashMap<String, String>();
				map.put("v_mid", v_mid);
				map.put("v_oid", v_oid);
				map.put("v_useraccount", v_useraccount);
				map.put("v_userpass", v_userpass);
				// The MAC is the MD5 of the four values joined with no separator, in the order
				// they go into the map.
				v_mac = KeyUtils.getMD5Str( v_mid + v_oid + v_useraccount + v_userpass );
				map.put("v_mac", v_mac);
				map.put("ACCESS_NETWORK", "https://203.0.113.26/customer/gb/pay_mobile_payment_member_login.jsp");
			};
			@Override
			protected Void doInBackground(Void... arg0) {
				try {
					// The reply is parsed whatever its HTTP status. A null response makes the next
					// line throw, and the catch below then leaves loginMsg null.
					HttpResponse response = HttpUtils.getPostHttpsResponse(map);
					HttpEntity entity = response.getEntity();
					InputStream inputStream = entity.getContent();
					String charSet = EntityUtils.getContentCharSet( entity );
					loginMsg = LoginMsgParser.parser(AccountPayLoginUI.this,inputStream,charSet);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				ViewUtils.dismissDia(dialog);
			//判断返回值loginMsg是否为空
				if(null == loginMsg){
					ViewUtils.getMyToast(AccountPayLoginUI.this, "请求网络异常！", true);
				}else {
					//服务器校验
					ViewUtils.log(TAG,"loginMsg.toString()"+loginMsg.toString());
					String status = loginMsg.getStatus();
					// Comparing from the literal means a null status counts as a failure instead
					// of throwing.
					if(!"0".equals(status)){
						ViewUtils.getMyToast(AccountPayLoginUI.this, loginMsg.getStatusdesc(), true);
					}else {
						Intent intent = new Intent(AccountPayLoginUI.this,AccountPayCodeUI.class);
						// The password is carried forward because AccountPayCodeUI sends it again
						// and includes it in its MAC.
						loginMsg.setUserPass(v_userpass);
						intent.putExtra("loginMsg", loginMsg);
						startActivity(intent);
						finish();
					}
				}
			}
		}.execute();
		
	}
protected boolean checkParam() {
		String strMsg = "";
		// The account is checked before the password is read, so the toast names the first empty
		// field. For example, with both fields empty, only the missing login name is reported.
		v_useraccount = etUserAccount.getText().toString().trim();
		if (TextUtils.isEmpty(v_useraccount)) {
			strMsg = "登录名不可为空!";
		}else {
			v_userpass = etUserPassWd.getText().toString().trim();
			if(TextUtils.isEmpty(v_userpass)){
				strMsg = "登录密码不可为空!";
			}else {
				return true;
			}
		}
		ViewUtils.getMyToast(this, strMsg, true);
		return false;
	}
/**
	 * 初始化界面
	 */
private void initView() {
		etUserAccount = (EditText) findViewById( R.id.et_userAccount );
		etUserPassWd = (EditText) findViewById( R.id.et_userPasswd );
		tvBtnSubmit = (TextView) findViewById(R.id.tv_btnSubmit);
		// The request starts only when both fields pass checkParam, which also stores their
		// trimmed values for paramSubmit.
		tvBtnSubmit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (checkParam()) {
					paramSubmit();
				}
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity stays open until a dialog button
		// decides.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			//当前按键的值和要判定的值是一样的
			AlertDialog alertDialog = new AlertDialog.Builder(AccountPayLoginUI.this) 
			.setTitle("支付提示") 
			.setMessage("支付未完成，您确认要退出支付？") 
			.setPositiveButton("退出支付", new DialogInterface.OnClickListener() 
			{ 
			public void onClick(DialogInterface dialog, int which) 
			{ 
			dialog.dismiss(); 
			Message msg = Message.obtain();
			msg.what = PayEaseInter.PAY_CANCEL;	
			// The caller is told the payment was cancelled before this screen finishes.
			PayEasePayPlugin.callback.sendMessage(msg);
			AccountPayLoginUI.this.finish();	
			} 
			}) 
			.setNegativeButton("继续支付", new DialogInterface.OnClickListener() 
			{ 
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			} 
			}).create();
			alertDialog.show();
			// 由对话框决定是否退出
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
private static final String TAG = AccountPayLoginUI.class.getName();
	//界面控件
	private EditText etUserAccount;
	private EditText etUserPassWd;
	private TextView tvBtnSubmit;
	//请求参数
	protected String v_mid;
	protected String v_oid;
	private String v_useraccount;
	private String v_userpass;
	
	
	
}
