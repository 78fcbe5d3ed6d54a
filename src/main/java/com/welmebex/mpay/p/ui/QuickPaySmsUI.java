/*
 * Collects the card and identity fields that a quick-pay order asks for, requests an SMS code and
 * submits the encrypted payment data. initValue reads the card message from the launching intent
 * and takes the required field codes from the third '|' segment of its servicedata. It shows the
 * input row for each code it recognises. getPaydate later walks the same codes in the same order
 * to build a KEY=value payload. smsCodeSend and paramSubmit each run one AsyncTask: the request
 * map is built on the UI thread in onPreExecute, posted over HTTPS in doInBackground, and the
 * parsed reply is shown in onPostExecute. v_mid and v_oid are shared: initValue sets them from the
 * card message, and smsCodeSend overwrites them before paramSubmit signs with them.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.CardMessage;
import com.welmebex.mpay.p.domain.QuickPayMessage;
import com.welmebex.mpay.p.domain.SendMessage;
import com.welmebex.mpay.p.parser.QuickPayMsgParser;
import com.welmebex.mpay.p.parser.SendMsgParser;
import com.welmebex.mpay.p.services.PayEaseInter;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;
import com.welmebex.mpay.p.views.SoftKeyBoardView;
import com.welmebex.mpay.p.views.TextViewCountDownTimer;
import com.welmebex.mpay.p.views.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 *快捷支付-[短信订单]
 */
@SuppressLint("NewApi")
public class QuickPaySmsUI extends Activity{
	private static final String TAG = QuickPaySmsUI.class.getName().toUpperCase();
	
	private EditText etCN;
	private EditText etCT;
	private TextView tvID;
	private EditText etIN;
	private TextView tvCE;
	private TextView tvCV;
	private TextView tvCP;
	private EditText etMN;
	private EditText etCH;
	private EditText etUI;
	private EditText etCD; 
	private TextView tvIS;
	private EditText etEM;
	private EditText etUP;
	private EditText etSMS;
	private TextView tvBtnSms;
	private TextView tvBtnSubmit;
	
	private LinearLayout lyCN;
	private LinearLayout lyCT;
	private LinearLayout lyID;
	private LinearLayout lyIN;
	private LinearLayout lyCE;
	private LinearLayout lyCV;
	private LinearLayout lyCP;
	private LinearLayout lyMN;
	private LinearLayout lyCH;
	private LinearLayout lyUI;
	private LinearLayout lyCD;
	private LinearLayout lyIS;
	private LinearLayout lyEM;
	private LinearLayout lyUP;
	private LinearLayout lySMS;
	
	private CardMessage cardMessage;
	
	/**
	 * Required field codes, in server order; filled only in initValue when the intent carries a
	 * card message, and read again by getPaydate.
	 */
	private String[] fieldCodes;
	private String cardNo;				//银行卡号
	/**
	 * Year string followed by month string, set by the second dialog in cardCEInput; stays null
	 * until both choices are made.
	 */
	protected String cardExpiry;		//有效期
	
	private String strCT;				//卡类型
	/**
	 * Two-digit code built from the chosen list position, e.g. the first entry gives "01".
	 */
	protected String idType;			//证件类型码
	
	/**
	 * Holds the 1-based position of the chosen gender entry as a string ("1" for the first item),
	 * not the label shown in tvIS.
	 */
	protected CharSequence strIS;			//性别
	private String mobileNo;		//手机号码
	
	/**
	 * Merchant and order ids sent with both requests and included in both MD5 MACs.
	 */
	protected String v_mid;
	protected String v_oid;
	
	/**
	 * Cleared by getPaydate on the first empty required field; the submit handler resets it to
	 * true before each attempt and reads it afterwards.
	 */
	private boolean flag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run before initValue, because initValue writes into views that initView
		// looks up.
		setContentView(R.layout.ui_qpay_sms);
		initView();
		initValue();
		
	}

	private void initValue() {
		CardMessage msg=(CardMessage) getIntent().getSerializableExtra("cardMessage");
		this.cardMessage = msg;
		if(cardMessage != null){
			log(cardMessage.toString());
			//需要填写的字段编号，位于servicedata第三段的"="之后，以逗号分隔
			String servicedata = cardMessage.getServicedata();
			// servicedata needs at least three '|' segments, or the index 2 read throws; e.g. a
			// third segment "X=CN,MN,MP" yields the codes CN, MN and MP.
			String[] arrServicedata = servicedata.split("\\|");
			String servicedata_last = arrServicedata[2];
			// If the segment has no '=', indexOf returns -1, so the substring starts at 0 and the
			// whole segment is kept.
			servicedata_last = servicedata_last.substring(servicedata_last.indexOf("=")+1);
			fieldCodes = servicedata_last.split(",");
			this.cardNo = cardMessage.getCardno();
			strCT = cardMessage.getCardtype();
			v_mid = cardMessage.getMid();
			v_oid = cardMessage.getOid();
			
			// Keeps all but the last four characters and appends "****", e.g. "6222020012345678"
			// becomes "622202001234****" before formatting; a card number shorter than four
			// characters makes subSequence throw.
			etCN.setText(KeyUtils.getCardnoFormat(cardNo.subSequence(0, cardNo.length()-4)+"****"));
			
			// Unrecognised codes are skipped here, and getPaydate also skips them, so they never
			// reach the payload.
			for (String key : fieldCodes) {
				if("CN".equals(key)){
					lyCN.setVisibility(View.VISIBLE);
				}else if("CT".equals(key)){
					etCT.setText(cardMessage.getCardtype());
				}else if("ID".equals(key)){
					lyID.setVisibility(View.VISIBLE);
				}else if("IN".equals(key)){
					lyIN.setVisibility(View.VISIBLE);
				}else if("CE".equals(key)){
					lyCE.setVisibility(View.VISIBLE);
				}else if("CV".equals(key)){
					lyCV.setVisibility(View.VISIBLE);
				}else if("CP".equals(key)){
					lyCP.setVisibility(View.VISIBLE);
				}else if("MN".equals(key)){
					lyMN.setVisibility(View.VISIBLE);
				}else if("CH".equals(key)){
					lyCH.setVisibility(View.VISIBLE);
				}else if("UI".equals(key)){
					//用户名一栏不显示
				}else if("CD".equals(key)){
					lyCD.setVisibility(View.VISIBLE);
				}else if("IS".equals(key)){
					lyIS.setVisibility(View.VISIBLE);
				}else if("EM".equals(key)){
					lyEM.setVisibility(View.VISIBLE);
				}else if("UP".equals(key)){
					lyUP.setVisibility(View.VISIBLE);
				}else if("MP".equals(key)){
					lySMS.setVisibility(View.VISIBLE);
				}
			}
			
		}
		
	}

	private void initView() {
		tvBtnSubmit = (TextView) findViewById(R.id.tvBtnSubmit);
		tvBtnSms = (TextView) findViewById(R.id.tvBtnSms);
		lyCN = (LinearLayout) findViewById(R.id.lyCN);
		lyCT = (LinearLayout) findViewById(R.id.lyCT);
		lyID = (LinearLayout) findViewById(R.id.lyID);
		lyIN = (LinearLayout) findViewById(R.id.lyIN);
		lyCE = (LinearLayout) findViewById(R.id.lyCE);
		lyCV = (LinearLayout) findViewById(R.id.lyCV);
		lyCP = (LinearLayout) findViewById(R.id.lyCP);
		lyMN = (LinearLayout) findViewById(R.id.lyMN);
		lyCH = (LinearLayout) findViewById(R.id.lyCH);
		lyUI = (LinearLayout) findViewById(R.id.lyUI);
		lyCD = (LinearLayout) findViewById(R.id.lyCD);
		lyIS = (LinearLayout) findViewById(R.id.lyIS);
		lyEM = (LinearLayout) findViewById(R.id.lyEM);
		lyUP = (LinearLayout) findViewById(R.id.lyUP);
		lySMS = (LinearLayout) findViewById(R.id.lySMS);
		// Hides the rows before initValue runs, so only the rows that initValue turns back on end
		// up visible.
		viewGone();
		
		etCN = (EditText) findViewById(R.id.etCN);
		etCT = (EditText) findViewById(R.id.etCT);
		tvID = (TextView) findViewById(R.id.tvID);
		etIN = (EditText) findViewById(R.id.etIN);
		tvCE = (TextView) findViewById(R.id.tvCE);
		tvCV = (TextView) findViewById(R.id.tvCV);
		tvCP = (TextView) findViewById(R.id.tvCP);
		etMN = (EditText) findViewById(R.id.etMN);
		etCH = (EditText) findViewById(R.id.etCH);
		etUI = (EditText) findViewById(R.id.etUI);
		etCD = (EditText) findViewById(R.id.etCD);
		tvIS = (TextView) findViewById(R.id.tvIS);
		etEM = (EditText) findViewById(R.id.etEM);
		etUP = (EditText) findViewById(R.id.etUP);
		etSMS = (EditText) findViewById(R.id.etSMS);
		
		
		tvID.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				idTypeInput();
			}

		});
		tvCE.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				cardCEInput();
			}
		});
		tvCV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				cardCVInput();
			}
		});
		tvIS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				genderInput(tvIS);
			}
		});
		
		tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
			private String v_smscode;
			@Override
			public void onClick(View v) {
				v_smscode = etSMS.getText().toString().trim();
				if(TextUtils.isEmpty(v_smscode)){
					toast("请输入短信验证码");
					return;
				}
				
				// Reset first because getPaydate only ever clears the flag; without this, one
				// failed validation would block every later submit.
				flag = true;
				String paydate = getPaydate();
				if(!flag)return;
				paramSubmit(v_smscode, paydate);
			}
		});
		tvBtnSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				smsCodeSend();
			}
		});
	}

	
	private void toast(String txt) {
		ViewUtils.getMyToast(QuickPaySmsUI.this, txt, false);
	}

	/**
	 * Every row except lyMN is set here; lySMS is forced visible and lyMN keeps whatever
	 * visibility the layout file gives it.
	 */
	private void viewGone(){
		lyCN.setVisibility(View.GONE);
		lyCT.setVisibility(View.GONE);
		lyID.setVisibility(View.GONE);
		lyIN.setVisibility(View.GONE);
		lyCE.setVisibility(View.GONE);
		lyCV.setVisibility(View.GONE);
		lyCP.setVisibility(View.GONE);
		lyCH.setVisibility(View.GONE);
		lyUI.setVisibility(View.GONE);
		lyCD.setVisibility(View.GONE);
		lyIS.setVisibility(View.GONE);
		lyEM.setVisibility(View.GONE);
		lyUP.setVisibility(View.GONE);
		lySMS.setVisibility(View.VISIBLE);
	}
	
	protected void cardCEInput() {
		AlertDialog.Builder builder = new AlertDialog.Builder(QuickPaySmsUI.this);
		builder.setTitle("请选择信用卡有效期(月份)").setItems(KeyUtils.getMM(), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The month is captured before the year dialog opens; both values are needed
				// together to set the display and cardExpiry.
				final String month = KeyUtils.getMM()[which];
				AlertDialog.Builder builder = new AlertDialog.Builder(QuickPaySmsUI.this);
				builder.setTitle("请选择信用卡有效期(年份)").setItems(KeyUtils.getYY(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						tvCE.setText(month+"/"+KeyUtils.getYY()[which]);
						// Stored year first, then month, while the label shows month/year; e.g.
						// month "05" and year "27" display "05/27" and store "2705".
						cardExpiry = KeyUtils.getYY()[which]+month;
					}
				}).show();
			}
		}).show();
	}
	
	protected void cardCVInput() {
		// The code typed here ends up as tvCV's text, which getPaydate reads for the CV field.
		new SoftKeyBoardView(QuickPaySmsUI.this, tvCV, "请输入银行卡背面的安全码");
		
	}
	
	protected void genderInput(final TextView tv) {
		AlertDialog.Builder builder = new AlertDialog.Builder(QuickPaySmsUI.this);
		builder.setItems(KeyUtils.getGender(), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				tvIS.setText(KeyUtils.getGender()[which]);
				// Position 0 becomes "1", position 1 becomes "2"; getPaydate sends this number,
				// not the label.
				strIS = (which+1)+"";
				dialog.dismiss();
			}
		}).show();
	}
	
	/**
	 * Builds "KEY=value" pairs joined by '|' in fieldCodes order; e.g. codes CN, UI, MN with
	 * mobile 13800000000 give "CN=<full card number>|MN=13800000000", because UI is skipped.
	 */
	protected String getPaydate() {
		StringBuffer buffer = new StringBuffer();
		for (String key : fieldCodes) {
			String keyValue = "";
			if("CN".equals(key)){
				// Uses the full card number from the message, not the masked text shown in etCN.
				keyValue = cardMessage.getCardno().toString().trim();
			}else if("CT".equals(key)){
				keyValue = strCT;
				if(TextUtils.isEmpty(strCT)){
					flag= false;
					toast("卡类型不能为空");
					// Each break stops at the first missing value, after showing its toast; the
					// partial string is still returned, so callers must check flag.
					break;
				}
			}else if("ID".equals(key)){
				keyValue = idType;
				if(TextUtils.isEmpty(idType)){
					flag= false;
					toast("证件类型不能为空");
					break;
				}
			}else if("IN".equals(key)){
				keyValue = etIN.getText().toString().trim();
				if(TextUtils.isEmpty(etIN.getText().toString().trim())){
					flag= false;
					toast("证件号码不能为空");
					break;
				}
			}else if("CE".equals(key)){
				keyValue = cardExpiry;
				if(TextUtils.isEmpty(cardExpiry)){
					flag= false;
					toast("卡有效期不能为空");
					break;
				}
			}else if("CV".equals(key)){
				keyValue = tvCV.getText().toString().trim();
				if(TextUtils.isEmpty(tvCV.getText().toString().trim())){
					flag= false;
					toast("卡CVV/CVN不能为空");
					break;
				}
			}else if("CP".equals(key)){
				keyValue = tvCP.getText().toString().trim();
				if(TextUtils.isEmpty(tvCP.getText().toString().trim())){
					flag= false;
					toast("卡密码不能为空");
					break;
				}
			}else if("MN".equals(key)){
				keyValue = etMN.getText().toString().trim();
				if(TextUtils.isEmpty(etMN.getText().toString().trim())){
					flag= false;
					toast("手机号码不能为空");
					break;
				}
			}else if("CH".equals(key)){
				keyValue = etCH.getText().toString().trim();
				if(TextUtils.isEmpty(etCH.getText().toString().trim())){
					flag= false;
					toast("姓名不能为空");
					break;
				}
			}else if("UI".equals(key)){
				// UI is never collected or sent, matching its hidden row in initValue.
				continue;
			}else if("CD".equals(key)){
				keyValue = etCD.getText().toString().trim();
				if(TextUtils.isEmpty(etCD.getText().toString().trim())){
					flag= false;
					toast("账户地区不能为空");
					break;
				}
			}else if("IS".equals(key)){
				keyValue = strIS == null ? "" : strIS.toString();
				if(TextUtils.isEmpty(keyValue)){
					flag= false;
					toast("性别不能为空");
					break;
				}
			}else if("EM".equals(key)){
				keyValue = etEM.getText().toString().trim();
				if(TextUtils.isEmpty(etEM.getText().toString().trim())){
					flag= false;
					toast("电子邮件不能为空");
					break;
				}
			}else if("UP".equals(key)){
				keyValue = etUP.getText().toString().trim();
				if(TextUtils.isEmpty(etUP.getText().toString().trim())){
					flag= false;
					toast("商户支付密码不能为空");
					break;
				}
			}else if("MP".equals(key)){
				keyValue = etSMS.getText().toString().trim();
				if(TextUtils.isEmpty(etSMS.getText().toString().trim())){
					flag= false;
					toast("短信验证码不能为空");
					break;
				}
			}else{
				continue;
			}
			
			buffer.append(key).append("=").append(keyValue).append("|");
		}

		if(buffer.length() != 0){
			// Drops only the trailing separator; an empty buffer, e.g. when the first code fails
			// or none match, is returned as "".
			buffer.deleteCharAt(buffer.lastIndexOf("|"));
		}
		return buffer.toString();
	}
	
	protected void idTypeInput() {
		AlertDialog.Builder builder = new AlertDialog.Builder(QuickPaySmsUI.this);
		builder.setTitle("请选择证件类型").setItems(KeyUtils.getIDS(), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				idType = "0"+(which+1);
				tvID.setText(KeyUtils.getIDS()[which]);
			}
		}).show();
	}
	
	protected void log(String txt) {
		ViewUtils.log(TAG, txt);
	}
	
	protected void paramSubmit(final String  v_smscode,final String payDate) {
		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog payProgress;
			private Map<String, String> map;
			private Object obj;
			private QuickPayMessage payMessage;
			@Override
			protected void onPreExecute() {
				// Progress dialog is not cancelable and is dismissed in onPostExecute whatever the
				// outcome.
				payProgress = ViewUtils.showProgress(QuickPaySmsUI.this, null, "数据处理中", true, false);
				
				map = new HashMap<String, String>();
				try {
					// The payload is RSA-encrypted before it is put in the map; if this throws,
					// the catch leaves the map holding only the entries added before the failure.
					String v_paydata = KeyUtils.getRSAEncrypt(QuickPaySmsUI.this,payDate);
					map.put("v_mid", v_mid);
					map.put("v_oid", v_oid);
					map.put("v_cardno", cardNo);
					map.put("v_infoenctype", "1");
					map.put("v_enctype", "0");
					map.put("v_paydata", v_paydata);
					map.put("v_smscode", v_smscode);
					// The MAC joins the same values in a fixed order, with the literal "0"
					// matching v_enctype; changing any field or the order changes the MD5 the
					// server will compare.
					String v_mac = KeyUtils.getMD5Str(v_mid+v_oid+cardNo+"0"+v_paydata+v_smscode);
					map.put("v_mac", v_mac);
					// The endpoint travels inside the parameter map under the key named by the
					// URL_ACCESS_NETWORK string resource.
					map.put(getString(R.string.URL_ACCESS_NETWORK), 
							"https://203.0.113.10/customer/gb/pay_mobile_payment_quickpay_pay.jsp");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				try {
					HttpResponse response = HttpUtils.getPostHttpsResponse(map);
					// Only an HTTP 200 reply is parsed; any other status, a null response or an
					// exception leaves obj null.
					if(response != null && response.getStatusLine().getStatusCode() == 200){
						HttpEntity httpEntity = response.getEntity();
						obj = QuickPayMsgParser.parser(httpEntity.getContent(), EntityUtils.getContentCharSet(httpEntity));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				ViewUtils.dismissDia(payProgress);
				if(obj == null){
					toast("服务器连接失败");
					return;
				}
				log(obj.toString());
				if(obj instanceof QuickPayMessage){
					payMessage = (QuickPayMessage) obj;
					// Status "0" is success: the message goes to PayResultUI, this screen
					// finishes, and a broadcast is sent; any other status shows the server's
					// description.
					if("0".equals(payMessage.getStatus())){
						Intent intent = new Intent(QuickPaySmsUI.this, PayResultUI.class);
						intent.putExtra("quickPayMsg", payMessage);
						startActivity(intent);
						QuickPaySmsUI.this.finish();
						sendBroadcast(new Intent("com.payease.broadcast.quickpaycardnoui"));
					}else{
						toast("数据处理异常:"+payMessage.getStatusdesc());
					}
				}else{
					toast("请求数据异常");
				}
			}
			
		}.execute((Void[]) null);
	}
	
	
//	v_mid	商户号
//	v_oid	订单号
//	v_phone 手机号

	protected void smsCodeSend() {
		mobileNo = etMN.getText().toString().trim();
		if(TextUtils.isEmpty(mobileNo)){
			toast("手机号码不能为空");
			return;
		}
		new AsyncTask<Void, Void, Void>() {
			private Map<String, String> map;
			private SendMessage sendMsg;
			private String v_mac;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The 60-second countdown on the send button, ticking each second, starts before
				// the request and runs whether or not it succeeds.
				new TextViewCountDownTimer(60000L, 1000L, tvBtnSms).start();
				
				map = new HashMap<String, String>();
				// Overwrites the mid and oid taken from the card message with the values from
				// PayEaseInter.detail; paramSubmit later signs with these.
				v_mid = PayEaseInter.detail.getMid();
				map.put("v_mid",v_mid);
				v_oid = PayEaseInter.detail.getOid();
				map.put("v_oid", v_oid);
				map.put("v_phone", mobileNo);
				
				// MAC is the MD5 of merchant id, order id and phone number joined in that order.
				v_mac = KeyUtils.getMD5Str(v_mid+v_oid+mobileNo);
				map.put("v_mac", v_mac);
				
				map.put(getString(R.string.URL_ACCESS_NETWORK), 
						"https://203.0.113.10/customer/gb/pay_mobile_payment_quickpay_pay_send.jsp");
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				try {
					HttpResponse response = HttpUtils.getPostHttpsResponse(map);
					if(response != null && response.getStatusLine().getStatusCode() == 200){
						HttpEntity httpEntity = response.getEntity();
						sendMsg = SendMsgParser.parser(httpEntity.getContent(), EntityUtils.getContentCharSet(httpEntity));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if(sendMsg == null){
					toast("服务器连接失败");
					return;
				}
				log(sendMsg.toString());
				// Success needs both the request status and the send status to be "0"; every other
				// combination shows the same failure toast.
				if("0".equals(sendMsg.getStatus())){
					if("0".equals(sendMsg.getSendstatus())){
						toast("短信发送成功");
					}else{
						toast("短信发送失败");
					}
				}else{
					toast("短信发送失败");
				}
			}
			
		}.execute((Void[]) null);
	}

}
