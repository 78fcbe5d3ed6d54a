/*
 * Second step of account payment. It takes the login result passed in by the login screen, shows
 * the account and balance, and asks for the payment password. It then posts everything over HTTPS
 * to the payment page. On a parsed reply it opens PayResultUI with that reply and finishes; with
 * no reply it shows a toast and the user can retry. Back asks for confirmation, and quitting sends
 * PAY_CANCEL to the plugin callback.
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
import com.welmebex.mpay.p.domain.AccountPayMessage;
import com.welmebex.mpay.p.domain.LoginMessage;
import com.welmebex.mpay.p.parser.PayMsgParser;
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
 * 账户支付,用户填支付密码界面
 *
 */
@SuppressLint("NewApi")
public class AccountPayCodeUI extends Activity {
	@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.ui_account_code );
		// initView must run first, because initValue writes into the fields it looks up and
		// setViewListenner uses tvBtnSubmit.
		initView();
		initValue();
		setViewListenner();
	}
private void setViewListenner() {
		tvBtnSubmit.setText( "支付" );
		tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkParam()) {
					paramSubmit();
				}
			}
		});
	}
/**
	 * 提交参数
	 */
	protected void paramSubmit() {
		// One task runs per valid click, and the map is built on the UI thread in onPreExecute.
		// Edits made while the request is running therefore do not change it.
		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog dialog;
			private Map<String, String> map;
			private AccountPayMessage payMessage;
			private String v_mac;
			@Override
			protected void onPreExecute() {
				dialog = ViewUtils.showProgress( AccountPayCodeUI.this, null,"数据处理中...", true, false );
				map = new HashMap<String, String>();
				map.put( "v_mid", v_mid );
				map.put( "v_oid", v_oid );
				map.put( "v_useraccount", v_useraccount );
				map.put( "v_userpass", v_userpass );
				map.put( "v_paypass", v_paypass );
				// The MAC is the MD5 of the five values joined with no separator, in the same
				// order they go into the map. Reordering them or adding a value changes the
				// signature.
				v_mac = KeyUtils.getMD5Str( v_mid + v_oid + v_useraccount + v_userpass
						+ v_paypass );
				map.put( "v_mac", v_mac );
				// The target address goes to HttpUtils under the ACCESS_NETWORK key in the same
				// map as the form values.
				map.put( "ACCESS_NETWORK", "https://203.0.113.26/customer/gb/pay_mobile_payment_member_pay.jsp" );
			};

			@Override
			protected Void doInBackground(Void... params) {
				try {
					HttpResponse postHttpsResponse = HttpUtils
							.getPostHttpsResponse( map );
					// A null response or any status other than 200 leaves payMessage null, and
					// onPostExecute reports that as a server error.
					if (null != postHttpsResponse) {
						int statusCode = postHttpsResponse
								.getStatusLine()
								.getStatusCode();
						if (200 == statusCode) {
							HttpEntity entity = postHttpsResponse.getEntity();
							String charSet = EntityUtils
									.getContentCharSet( entity );
							InputStream content = entity.getContent();
							payMessage = PayMsgParser.parser(
									AccountPayCodeUI.this,
									content, charSet );
						}
					}
				} catch (Exception e) {
					// Network and parsing exceptions are swallowed here, so they also end with
					// payMessage null.
					e.printStackTrace();
				}
				return null;
			};
			@Override
			protected void onPostExecute(Void result) {
				ViewUtils.dismissDia( dialog );
				// The screen stays open after this toast, so the user can submit again.
				if (null == payMessage) {
					ViewUtils.getMyToast( AccountPayCodeUI.this,
							"服务器访问异常", true );
				}else {
					Intent intent = new Intent( AccountPayCodeUI.this, PayResultUI.class );
					intent.putExtra( "payMessage", payMessage );
					startActivity( intent );
					// Finishing means that pressing back on the result screen does not return to
					// the password form.
					finish();
				}
			};
		}
		.execute();
	}
/**
	 * 检测支付密码
	 */
	protected boolean checkParam() {
		// The input is trimmed first, so a password made only of spaces counts as empty.
		v_paypass = etPayCode.getText().toString().trim();
		if (TextUtils.isEmpty( v_paypass )) {
			ViewUtils.getMyToast(AccountPayCodeUI.this, "支付密码不能为空", true);
			return false;
		}
		return true;
	}
private void initView() {
		etUserAccount = (EditText) findViewById( R.id.et_userAccount );
		etBalance = (EditText) findViewById( R.id.et_balance );
		etPayCode =  (EditText) findViewById( R.id.et_payCode );
		tvBtnSubmit = (TextView) findViewById( R.id.tv_btnSubmit );
	}
private void initValue() {
		// The "loginMsg" extra is required: without it loginMsg is null and the next line throws.
		loginMsg = (LoginMessage) getIntent().getSerializableExtra( "loginMsg" );
		v_useraccount = loginMsg.getUseraccount();
		etUserAccount.setText( v_useraccount );
		etBalance.setText( loginMsg.getLeftmoney() );
		v_mid = loginMsg.getMid();
		v_oid = loginMsg.getOid();
		// The login screen stored the password the user entered in this message before starting
		// this activity.
		v_userpass = loginMsg.getUserPass();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity stays open until a dialog button
		// decides.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			//当前按键的值和要判定的值是一样的
			AlertDialog alertDialog = new AlertDialog.Builder(AccountPayCodeUI.this) 
			.setTitle("支付提示") 
			.setMessage("支付未完成，您确认要退出支付？") 
			.setPositiveButton("退出支付", new DialogInterface.OnClickListener() 
			{ 
			public void onClick(DialogInterface dialog, int which) 
			{ 
			dialog.dismiss(); 
			Message msg = Message.obtain();
			msg.what = PayEaseInter.PAY_CANCEL;	
			// The caller is notified of the cancel before this screen finishes.
			PayEasePayPlugin.callback.sendMessage(msg);
			AccountPayCodeUI.this.finish();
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
	private EditText etUserAccount;
	private EditText etBalance;
	private EditText etPayCode;
	private TextView tvBtnSubmit;
	private LoginMessage loginMsg;
	/**
	 * These request values are filled by initValue, except v_paypass, which checkParam sets on
	 * each click.
	 */
	private String v_mid;
	private String v_oid;
	private String v_useraccount;
	private String v_userpass;
	private String v_paypass;
	
	
}
