/*
 * Collects the extra cardholder details that a card's service configuration asks for, lets the
 * user request an SMS code, and submits everything for quick payment or card signing. onCreate
 * binds the views and hides every optional row, then initValue reads the CardMessage extra, shows
 * a masked card number and reveals only the rows named in the configuration. The SMS button posts
 * the merchant id, order id and phone with an MD5 mac from a background task. Submit builds a
 * "KEY=value|..." string through getSigndate, which clears the shared flag at the first missing
 * value. If the flag is still set, paramSubmit RSA-encrypts the string, posts it, and opens the
 * next screen according to the type of reply parsed.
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
import com.welmebex.mpay.p.domain.SignMessage;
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
 * 快捷支付|卡支付提交
 * 
 */
@SuppressLint("NewApi")
public class QuickPayInfoUI extends Activity {

	/**
	 * Upper-cased fully qualified class name, used as the tag for every ViewUtils.log call here.
	 */
	private static final String TAG = QuickPayInfoUI.class.getName()
			.toUpperCase();

	// 页面壳构件
	private TextView tvBtnSubmit, tvBtnSms, tvID, tvCE, tvCV, tvCP, tvIS;
	private EditText etCN, etCT, etIN, etMN, etCH, etUI, etCD, etEM, etUP, etSMS;
	private LinearLayout lyCN, lyCT, lyID, lyIN, lyCE, lyCV, lyCP, lyMN, lyCH, lyUI,
			lyCD, lyIS, lyEM, lyUP, lySMS;

	// 字段数据
	protected String v_mid;
	protected String v_oid;
	protected String cardExpiry;
	protected String strIS, strID;
	/**
	 * Field codes in the order the server listed them; they decide both which rows are shown and
	 * the order of pairs in the sign data.
	 */
	private String[] requiredFields;

	/**
	 * Acts as an out-result of getSigndate: the submit handler resets it to true before each call,
	 * and false means validation stopped at a missing value.
	 */
	private boolean flag = true;
	/**
	 * cardNo holds the full, unmasked number that is sent; mobileNo is captured when the SMS code
	 * is requested.
	 */
	private String cardNo, strCT, mobileNo;

	private CardMessage cardMessage;

	private void initValue() {

		// Without this extra the method returns at once, leaving nothing filled and every optional
		// row hidden.
		cardMessage = (CardMessage) getIntent().getSerializableExtra(
				"cardMessage");
		if (cardMessage == null)
			return;

		// Merchant and order ids come from the shared PayEaseInter.detail and are reused by
		// paramSubmit.
		v_mid = PayEaseInter.detail.getMid();
		v_oid = PayEaseInter.detail.getOid();
		cardNo = cardMessage.getCardno();
		strCT = cardMessage.getCardtype();
		// Only the last four digits are replaced, e.g. "6222001234567890" becomes
		// "622200123456****" before KeyUtils formats it.
		etCN.setText(KeyUtils.getCardnoFormat(cardNo.subSequence(0,
				cardNo.length() - 4) + "****"));

		// Service data must contain at least one "|", or ss[1] throws; e.g. "a=x|F=CN,ID,MN" gives
		// ss[1] = "F=CN,ID,MN".
		String[] ss = cardMessage.getServicedata().split("\\|");
		// Keeps the text after the first "="; with no "=" indexOf gives -1 and the whole segment
		// is kept. The example yields "CN,ID,MN".
		String serviceConfig = ss[1].substring(ss[1].indexOf("=") + 1);
		requiredFields = serviceConfig.split(",");
		for (String field : requiredFields) {

			if ("CN".equals(field)) {
				lyCN.setVisibility(View.VISIBLE);
			} else if ("CT".equals(field)) {
				// no input field shown
			} else if ("ID".equals(field)) {
				lyID.setVisibility(View.VISIBLE);
			} else if ("IN".equals(field)) {
				lyIN.setVisibility(View.VISIBLE);
			} else if ("CE".equals(field)) {
				lyCE.setVisibility(View.VISIBLE);
			} else if ("CV".equals(field)) {
				lyCV.setVisibility(View.VISIBLE);
			} else if ("CP".equals(field)) {
				lyCP.setVisibility(View.VISIBLE);
			} else if ("MN".equals(field)) {
				lyMN.setVisibility(View.VISIBLE);
			} else if ("CH".equals(field)) {
				lyCH.setVisibility(View.VISIBLE);
			} else if ("UI".equals(field)) {
				// no input field shown
			} else if ("CD".equals(field)) {
				lyCD.setVisibility(View.VISIBLE);
			} else if ("IS".equals(field)) {
				lyIS.setVisibility(View.VISIBLE);
			} else if ("EM".equals(field)) {
				lyEM.setVisibility(View.VISIBLE);
			} else if ("UP".equals(field)) {
				lyUP.setVisibility(View.VISIBLE);
			} else if ("MP".equals(field)) {
				// the SMS field is always visible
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
		// Must run after the layouts are looked up and before initValue makes the required rows
		// visible again.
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
			public void onClick(View v) {

				cardCEInput();

			}
		});

		tvCV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				cardCvnInput();

			}
		});

		tvCP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				cardPwdInput();

			}
		});

		tvIS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				genderInput(tvIS);

			}
		});

		tvBtnSubmit.setOnClickListener(new View.OnClickListener() {

			private String v_smscode;

			@Override
			public void onClick(View v) {
				// The SMS code is required here even when "MP" is not in the configuration.
				v_smscode = etSMS.getText().toString().trim();
				if (TextUtils.isEmpty(v_smscode)) {
					toast("请输入短信验证码");
					return;
				}

				// Cleared only inside getSigndate, so it is reset before each attempt to keep an
				// earlier failure from blocking this one.
				flag = true;
				String signdata = getSigndate();
				if (!flag)
					return;
				paramSubmit(v_smscode, signdata);
			}
		});

		tvBtnSms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				smsCodeSend();

			}
		});
	}

	private void toast(String msg) {
		ViewUtils.getMyToast(this, msg, false);
	}

	private void viewGone() {
		lyCN.setVisibility(View.GONE);
		lyCT.setVisibility(View.GONE);
		lyID.setVisibility(View.GONE);
		lyIN.setVisibility(View.GONE);
		lyCE.setVisibility(View.GONE);
		lyCV.setVisibility(View.GONE);
		lyCP.setVisibility(View.GONE);
		lyMN.setVisibility(View.GONE);
		lyCH.setVisibility(View.GONE);
		lyUI.setVisibility(View.GONE);
		lyCD.setVisibility(View.GONE);
		lyIS.setVisibility(View.GONE);
		lyEM.setVisibility(View.GONE);
		lyUP.setVisibility(View.GONE);
		// The SMS row is the only one left visible whatever the configuration says.
		lySMS.setVisibility(View.VISIBLE);
	}

	/** 手机号码 -> 发送短信 */
	protected void smsCodeSend() {

		mobileNo = etMN.getText().toString().trim();
		if (TextUtils.isEmpty(mobileNo)) {
			toast("手机号码不能为空");
			return;
		} else {
			new AsyncTask<Void, Void, Void>() {

				private String v_mac;
				private Map<String, String> map;
				private SendMessage sendMsg;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// The countdown on the SMS button starts when the request begins, whatever the
					// reply turns out to be.
					new TextViewCountDownTimer(60000L, 1000L, tvBtnSms).start();
					map = new HashMap<String, String>();
					v_mid = PayEaseInter.detail.getMid();
					v_oid = PayEaseInter.detail.getOid();
					map.put("v_mid", v_mid);
					map.put("v_oid", v_oid);
					map.put("v_phone", mobileNo);
					// MD5 over mid, oid and phone joined with no separator; the same value is also
					// kept in the task's v_mac field.
					String mac = this.v_mac = KeyUtils.getMD5Str(v_mid + v_oid
							+ mobileNo);

					map.put("v_mac", mac);
					// The target address travels in the same parameter map, under a key taken from
					// a string resource.
					map.put(getString(R.string.URL_ACCESS_NETWORK),
							"https://203.0.113.10/customer/gb/pay_mobile_payment_quickpay_sign_send.jsp");


				}

				@Override
				protected Void doInBackground(Void... params) {
					HttpResponse httpResponse;
					try {
						httpResponse = HttpUtils.getPostHttpsResponse(map);
						if (httpResponse != null) {

							// A non-200 status or an exception leaves sendMsg null, which
							// onPostExecute reports as a failed connection.
							if (httpResponse.getStatusLine().getStatusCode() == 200) {
								HttpEntity entity = httpResponse.getEntity();
								sendMsg = SendMsgParser.parser(
										entity.getContent(),
										EntityUtils.getContentCharSet(entity));// 指定编码
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return null;
				}

				@Override
				@SuppressLint("NewApi")
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);

					if (sendMsg == null) {
						toast("服务器连接失败");
						return;
					} else {
						ViewUtils.log(TAG, sendMsg.toString());
						// Success needs both status and sendstatus to be "0"; status "0" with any
						// other sendstatus shows no toast at all.
						if ("0".equals(sendMsg.getStatus())) {
							if ("0".equals(sendMsg.getSendstatus())) {
								toast("短信发送成功");
							}
						} else {
							toast("短信发送失败:" + sendMsg.getStatusdesc());
						}
					}

				}

			}.execute((Void[]) null);
		}
	}

	/** 信用卡有效期 */
	protected void cardCEInput() {

		new AlertDialog.Builder(this).setTitle("请选择信用卡有效期(月份)")
				.setItems(KeyUtils.getMM(), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The chosen month is captured before the year dialog opens, so the inner
						// listener can combine the two.
						final String month = KeyUtils.getMM()[which];
						new AlertDialog.Builder(QuickPayInfoUI.this)
								.setTitle("请选择信用卡有效期(年份)")
								.setItems(KeyUtils.getYY(),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												// Shown as month/year but stored as year then month,
												// e.g. month "05" and year "27" display "05/27" and
												// store "2705".
												tvCE.setText(month + "/"
														+ KeyUtils.getYY()[which]);
												cardExpiry = KeyUtils.getYY()[which]
														+ month;
											}
										}).show();
					}
				}).show();
	}

	/** 银行卡安全码 */
	protected void cardCvnInput() {

		// The keyboard view is given tvCV; getSigndate later reads the code back from that view's
		// text.
		new SoftKeyBoardView(this, tvCV, "请输入银行卡背面的安全码");
	}

	/** 银行卡密码 */
	protected void cardPwdInput() {

		new SoftKeyBoardView(this, tvCP, "请输入银行卡密码");
	}

	/** 性别 */
	protected void genderInput(final TextView tvGender) {
		new AlertDialog.Builder(this).setItems(KeyUtils.getGender(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Stores the 1-based position as text, e.g. the second item gives "2".
						strIS = (which + 1) + "";
						tvGender.setText(KeyUtils.getGender()[which]);
					}

				}).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_qpay_info);
		// initValue writes to etCN and the row layouts, so the views must be bound first.
		initView();
		initValue();
	}

	/** 用户填写的信用卡信息进行提交 */
	protected void paramSubmit(final String v_smscode, final String signdate) {
		new AsyncTask<Void, Void, Void>() {
			private Object obj;
			private Map<String, String> map;
			private SignMessage signMsg;
			private QuickPayMessage payMessage;
			private ProgressDialog payProgress;

			@Override
			protected void onPreExecute() {
				payProgress = ViewUtils.showProgress(QuickPayInfoUI.this, null,
						"数据处理中...", true, false);
				map = new HashMap<String, String>();
				// Encrypted before the map is built, because the same encrypted text is both sent
				// and hashed into the mac.
				String v_signdata = KeyUtils.getRSAEncrypt(QuickPayInfoUI.this, signdate);
				map.put("v_mid", v_mid);
				map.put("v_oid", v_oid);
				map.put("v_cardno", cardNo);
				map.put("v_infoenctype", "1");
				map.put("v_enctype", "0");

				map.put("v_signdata", v_signdata);
				map.put("v_smscode", v_smscode);
				// MD5 over mid, oid, card number, the "0" also sent as v_enctype, the encrypted
				// sign data and the SMS code, joined with no separator.
				map.put("v_mac", KeyUtils.getMD5Str(v_mid + v_oid + cardNo + "0" + v_signdata
						+ v_smscode));
				map.put(getString(R.string.URL_ACCESS_NETWORK),
						"https://203.0.113.10/customer/gb/pay_mobile_payment_quickpay_sign.jsp");
			}

			@Override
			protected Void doInBackground(Void... params) {
				HttpResponse httpResponse;
				try {
					httpResponse = HttpUtils.getPostHttpsResponse(map);
					if (httpResponse != null) {

						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							HttpEntity entity = httpResponse.getEntity();
							obj = QuickPayMsgParser.parser(entity.getContent(),
									EntityUtils.getContentCharSet(entity));// 指定编码
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				
				// Dismissed before any branching so the progress dialog closes on every outcome,
				// including failure.
				ViewUtils.dismissDia(payProgress);
				
				if (obj != null) {

					log(obj.toString());
					// The parser can return a QuickPayMessage or a SignMessage; any other type is
					// only logged.
					if (obj instanceof QuickPayMessage) {

						payMessage = (QuickPayMessage) obj;
						if ("0".equals(payMessage.getStatus())) {
							// Even with status "0", the message's own flag must be set before the
							// result screen opens.
							if (payMessage.isFlag()) {
								Intent intent = new Intent(QuickPayInfoUI.this,
										PayResultUI.class);
								intent.putExtra("quickPayMessage", payMessage);
								startActivity(intent);
								// Also closes the card number screen through its static reference,
								// when that reference is set.
								if (QuickPayCardNoUI.quickPayCardNOUI != null) {
									QuickPayCardNoUI.quickPayCardNOUI.finish();
								}
								QuickPayInfoUI.this.finish();
							} else {
								toast("数据校验失败");
							}

						} else {
							toast("数据处理异常:" + payMessage.getStatusdesc());
						}
					} else if (obj instanceof SignMessage) {
						signMsg = (SignMessage) obj;
						if ("0".equals(signMsg.getStatus())) {

							// Sign status "1" leads to the SMS screen, "2" to the bank info screen
							// and "3" to a failure dialog; any other value does nothing.
							if ("1".equals(signMsg.getSignstatus())) {
								Intent intent = new Intent(QuickPayInfoUI.this,
										QuickPaySmsUI.class);
								intent.putExtra("cardMessage", cardMessage);
								startActivity(intent);
								if (QuickPayCardNoUI.quickPayCardNOUI != null) {
									QuickPayCardNoUI.quickPayCardNOUI.finish();
								}
								QuickPayInfoUI.this.finish();
							}

							if ("2".equals(signMsg.getSignstatus())) {
								Intent intent = new Intent(QuickPayInfoUI.this,
										QuickPayBankInfoUI.class);
								intent.putExtra("cardMessage", cardMessage);
								intent.putExtra("signMsg", signMsg);
								startActivity(intent);
								if (QuickPayCardNoUI.quickPayCardNOUI != null) {
									QuickPayCardNoUI.quickPayCardNOUI.finish();
								}
								QuickPayInfoUI.this.finish();
							}
							
							if ("3".equals(signMsg.getSignstatus())) {
								// For status "3" the sign data carries the text shown as the
								// dialog message.
								String message = signMsg.getSigndata();
								new AlertDialog.Builder(QuickPayInfoUI.this)
								.setTitle(
										"开通失败")
								.setMessage(message)
								.setPositiveButton(
										"确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
							}

						} else {
							toast("数据处理异常：" + signMsg.getStatusdesc());
						}
					}

				} else {
					toast("连接服务器失败!");
				}
			}

		}.execute((Void[]) null);
	}

	/**
	 * 身份证类型
	 * 
	 */
	protected void idTypeInput() {

		new AlertDialog.Builder(this).setTitle("请选择证件类型")
				.setItems(KeyUtils.getIDS(), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Code is "0" plus the 1-based position, e.g. the first item gives "01"
						// and a tenth would give "010".
						strID = "0" + (which + 1);
						tvID.setText(KeyUtils.getIDS()[which]);
					}
				}).show();
	}

	/**
	 * 组装提交字段,并判断字段是否为空
	 */
	protected String getSigndate() {
		// For fields [CN, ID, MN] the result looks like "CN=<card>|ID=01|MN=<phone>".
		StringBuffer buffer = new StringBuffer();
		// Stops at the first missing value with flag false; the partial string is returned but the
		// caller discards it.
		for (String field : requiredFields) {
			if ("CN".equals(field)) {
				buffer.append("CN=");
				// Uses the full card number from the CardMessage, not the masked text shown in
				// etCN.
				buffer.append(cardMessage.getCardno().toString().trim());
			} else if ("CT".equals(field)) {
				if (TextUtils.isEmpty(strCT)) {
					toast("卡类型不能为空");
					flag = false;
					break;
				}
				buffer.append("CT=");
				buffer.append(strCT);
			} else if ("ID".equals(field)) {
				// Checks the visible label but appends strID, the code set by idTypeInput.
				if (TextUtils.isEmpty(tvID.getText().toString().trim())) {
					toast("证件类型不能为空");
					flag = false;
					break;
				}
				buffer.append("ID=");
				buffer.append(strID);
			} else if ("IN".equals(field)) {
				if (TextUtils.isEmpty(etIN.getText().toString().trim())) {
					toast("证件号码不能为空");
					flag = false;
					break;
				}
				buffer.append("IN=");
				buffer.append(etIN.getText().toString().trim());
			} else if ("CE".equals(field)) {
				// Checks the displayed expiry but appends cardExpiry in year-then-month order.
				if (TextUtils.isEmpty(tvCE.getText().toString().trim())) {
					toast("卡有效期不能为空");
					flag = false;
					break;
				}
				buffer.append("CE=");
				buffer.append(cardExpiry);
			} else if ("CV".equals(field)) {
				if (TextUtils.isEmpty(tvCV.getText().toString().trim())) {
					toast("卡CVV/CVN不能为空");
					flag = false;
					break;
				}
				buffer.append("CV=");
				buffer.append(tvCV.getText().toString().trim());
			} else if ("CP".equals(field)) {
				if (TextUtils.isEmpty(tvCP.getText().toString().trim())) {
					toast("卡密码不能为空");
					flag = false;
					break;
				}
				buffer.append("CP=");
				buffer.append(tvCP.getText().toString().trim());
			} else if ("MN".equals(field)) {
				if (TextUtils.isEmpty(etMN.getText().toString().trim())) {
					toast("手机号码不能为空");
					flag = false;
					break;
				}
				buffer.append("MN=");
				buffer.append(etMN.getText().toString().trim());
			} else if ("CH".equals(field)) {
				if (TextUtils.isEmpty(etCH.getText().toString().trim())) {
					toast("姓名不能为空");
					flag = false;
					break;
				}
				buffer.append("CH=");
				buffer.append(etCH.getText().toString().trim());
			} else if ("UI".equals(field)) {
				// not submitted
				continue;
			} else if ("CD".equals(field)) {

				if (TextUtils.isEmpty(etCD.getText().toString().trim())) {
					toast("账户地区不能为空");
					flag = false;
					break;
				}
				buffer.append("CD=");
				buffer.append(etCD.getText().toString().trim());

			} else if ("IS".equals(field)) {
				// Checks the displayed gender text but appends the numeric strIS.
				if (TextUtils.isEmpty(tvIS.getText().toString().trim())) {
					toast("性别不能为空");
					flag = false;
					break;
				}
				buffer.append("IS=");
				buffer.append(strIS);
			} else if ("EM".equals(field)) {

				if (TextUtils.isEmpty(etEM.getText().toString().trim())) {
					toast("电子邮件不能为空");
					flag = false;
					break;
				}
				buffer.append("EM=");
				buffer.append(etEM.getText().toString().trim());

			} else if ("UP".equals(field)) {

				if (TextUtils.isEmpty(etUP.getText().toString().trim())) {
					toast("商户支付密码不能为空");
					flag = false;
					break;
				}
				buffer.append("UP=");
				buffer.append(etUP.getText().toString().trim());

			} else if ("MP".equals(field)) {

				if (TextUtils.isEmpty(etSMS.getText().toString().trim())) {
					toast("短信验证码不能为空");
					flag = false;
					break;
				}
				buffer.append("MP=");
				// The SMS code is placed in the sign data as well as sent separately as v_smscode.
				buffer.append(etSMS.getText().toString().trim());
			} else {
				// unknown field codes are skipped
				continue;
			}

			// Every appended pair ends with a separator; branches that continue skip it, so no
			// empty pairs appear.
			buffer.append("|");
		}

		// Drops the trailing separator; when nothing was appended the length check avoids deleting
		// at index -1.
		if (buffer.length() != 0)
			buffer.deleteCharAt(buffer.lastIndexOf("|"));

		return buffer.toString();
	}

	/**
	 * Logs under TAG; used to log each parsed payment reply.
	 */
	protected void log(String msg) {
		ViewUtils.log(TAG, msg);
	}

}
