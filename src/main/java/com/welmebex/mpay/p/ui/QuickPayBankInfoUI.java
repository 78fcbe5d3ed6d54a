/*
 * Runs a quick-pay verification screen. onCreate binds the views and hides most input rows, then
 * reads a CardMessage and a SignMessage from the launching Intent; the comma-separated codes in
 * the SignMessage's signdata decide which rows become visible. On submit, getSigndate walks the
 * same codes, checks each matching input and builds a pipe-separated CODE=value string, clearing
 * the shared flag field on the first empty input. paramSubmit posts that string, together with the
 * card, order and token fields and a digest over them, from an AsyncTask. The parsed reply opens
 * QuickPaySmsUI, shows a failure dialog or shows a toast.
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
import com.welmebex.mpay.p.domain.SignMessage;
import com.welmebex.mpay.p.parser.QuickPayMsgParser;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;
import com.welmebex.mpay.p.views.SoftKeyBoardView;
import com.welmebex.mpay.p.views.ViewUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * 快捷支付验证界面
 */

public class QuickPayBankInfoUI extends Activity {
	private final static String TAG=QuickPayBankInfoUI.class.getName();

	private SignMessage signMsg;//开通信息
	private CardMessage cardMessage;

	/**
	 * Codes from signdata split on commas; for example "CN,ID,MP" gives three codes. initValue and
	 * getSigndate both walk this array, so its order sets the order of the submitted pairs.
	 */
	private String[] banks;//验证信息
	private String signdata;
	private String v_mid;//商户编号
	private String v_oid;//订单编号
	private String v_cardno;//银行卡号
	private String v_tokenid;//标识号

	private LinearLayout lyCN;//信用卡卡号
	private LinearLayout lyCT;//信用卡类型
	private LinearLayout lyID;//证件类型
	private LinearLayout lyIN;//证件号码

	private LinearLayout lyCE;//有效期
	private LinearLayout lyCV;//CVV
	private LinearLayout lyCP;//卡密码
	private LinearLayout lyMN;//手机
	private LinearLayout lyCH;//姓名
	private LinearLayout lyUI;//userID

	private LinearLayout lyCD;//开户地市
	private LinearLayout lyIS;//性别
	private LinearLayout lyEM;//电子邮件
	private LinearLayout lyUP;//商户支付密码
	private LinearLayout lyMP;//短信验证码

	private EditText etCN;
	private EditText etCT;
	private TextView tvID;
	private EditText etIN;

	private TextView tvCE;//信用卡有效期
	private TextView tvCV;//安全码
	private TextView tvCP;//卡密码
	private EditText etMN;//手机号
	private EditText etCH;//姓名
	private EditText etUI;//userID

	private EditText etCD;

	private TextView tvIS;//性别
	private EditText etEM;//邮件
	private EditText etUP;//商户支付密码

	private EditText etSMS;//短信验证码

	private TextView tvBtnSubmit;//信息提交按钮


	/**
	 * Set only by the ID dialog as a two-digit code built from the picked position; the third item
	 * gives "03".
	 */
	protected String strID;//证件类型
	/**
	 * Year followed by month; with month "05" and year "26" this holds "2605", while tvCE shows
	 * "05/26".
	 */
	protected String ce;//信用卡有效期
	private String strCT;//信用卡类型
	/**
	 * One-based position of the picked gender item as text; the first item gives "1".
	 */
	protected String strIS;//性别
	/**
	 * The submit handler sets it to true and getSigndate sets it to false on a missing input. The
	 * handler sends the request only if it is still true.
	 */
	protected boolean flag;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_qpay_bank);

		// initView must run first, because initValue writes into etCN and etCT and changes the
		// visibility of rows that initView looks up.
		initView();
		initValue();

	}

	private void initValue() {
		// Either extra may be absent, and each block below is skipped when its object is null.
		cardMessage=(CardMessage) getIntent().getSerializableExtra("cardMessage");
		signMsg=(SignMessage) getIntent().getSerializableExtra("signMsg");

		if (cardMessage!=null) {
			v_cardno=cardMessage.getCardno();
			strCT=cardMessage.getCardtype();
			v_mid=cardMessage.getMid();
			v_oid=cardMessage.getOid();

			// Hides the last four digits: a 16-digit number keeps its first 12 digits plus "****"
			// before KeyUtils.getCardnoFormat formats it. subSequence needs the number to have at
			// least four characters.
			etCN.setText(KeyUtils.getCardnoFormat(v_cardno.subSequence(0, v_cardno.length()-4)+"****"));
		}          

		if (signMsg!=null) {
			signdata=signMsg.getSigndata();
			v_tokenid=signMsg.getTokenId();
			// Codes must match exactly, so with "CN, ID" the second code is " ID", which matches
			// no branch, and its row stays hidden.
			banks=signdata.split(",");

			for (String bank : banks) {

				if ("CN".equals(bank)) {
					lyCN.setVisibility(View.VISIBLE);
				}else if ("CT".equals(bank)) {
					// CT puts the card type in etCT instead of showing a row, so lyCT stays hidden
					// as viewGone left it.
					etCT.setText(cardMessage.getCardtype());
					continue;
				}else if ("ID".equals(bank)) {
					lyID.setVisibility(View.VISIBLE);
				}else if ("IN".equals(bank)) {
					lyIN.setVisibility(View.VISIBLE);
				}else if ("CE".equals(bank)) {
					lyCE.setVisibility(View.VISIBLE);
				}else if ("CV".equals(bank)) {
					lyCV.setVisibility(View.VISIBLE);
				}else if ("CP".equals(bank)) {
					lyCP.setVisibility(View.VISIBLE);
				}else if ("MN".equals(bank)) {
					lyMN.setVisibility(View.VISIBLE);
				}else if ("CH".equals(bank)) {
					lyCH.setVisibility(View.VISIBLE);
				}else if ("UI".equals(bank)) {
					// UI leaves lyUI hidden. A code that matches no branch changes nothing.
					continue;
				}else if ("CD".equals(bank)) {
					lyCD.setVisibility(View.VISIBLE);
				}else if ("IS".equals(bank)) {
					lyIS.setVisibility(View.VISIBLE);
				}else if ("EM".equals(bank)) {
					lyEM.setVisibility(View.VISIBLE);
				}else if ("UP".equals(bank)) {
					lyUP.setVisibility(View.VISIBLE);
				}else if ("MP".equals(bank)) {
					lyMP.setVisibility(View.VISIBLE);
				}
			}

		}

	}

	/**
	 * lyMP is bound to the lySMS id. The rows are hidden right after lookup, so only the rows that
	 * initValue later reveals, plus those viewGone leaves alone, are shown.
	 */
	private void initView() {
		//按键提交（信息验证）
		tvBtnSubmit=(TextView) findViewById(R.id.tvBtnSubmit);

        //开通信息
		lyCN=(LinearLayout) findViewById(R.id.lyCN);
		lyCT=(LinearLayout) findViewById(R.id.lyCT);
		lyID=(LinearLayout) findViewById(R.id.lyID);
		lyIN=(LinearLayout) findViewById(R.id.lyIN);
		lyCE=(LinearLayout) findViewById(R.id.lyCE);
		lyCV=(LinearLayout) findViewById(R.id.lyCV);
		lyCP=(LinearLayout) findViewById(R.id.lyCP);
		lyMN=(LinearLayout) findViewById(R.id.lyMN);
		lyCH=(LinearLayout) findViewById(R.id.lyCH);
		lyUI=(LinearLayout) findViewById(R.id.lyUI);
		lyCD=(LinearLayout) findViewById(R.id.lyCD);
		lyIS=(LinearLayout) findViewById(R.id.lyIS);
		lyEM=(LinearLayout) findViewById(R.id.lyEM);
		lyUP=(LinearLayout) findViewById(R.id.lyUP);
		lyMP=(LinearLayout) findViewById(R.id.lySMS);
		
		// viewGone uses the row fields assigned above and must stay after them.
		viewGone();

		//验证内容填写
		etCN=(EditText) findViewById(R.id.etCN);
		etCT=(EditText) findViewById(R.id.etCT);
		tvID=(TextView) findViewById(R.id.tvID);
		etIN=(EditText) findViewById(R.id.etIN);

		tvCE=(TextView) findViewById(R.id.tvCE);
		tvCV=(TextView) findViewById(R.id.tvCV);
		tvCP=(TextView) findViewById(R.id.tvCP);
		etMN=(EditText) findViewById(R.id.etMN);
		etCH=(EditText) findViewById(R.id.etCH);
		etUI=(EditText) findViewById(R.id.etUI);

		etCD=(EditText) findViewById(R.id.etCD);
		tvIS=(TextView) findViewById(R.id.tvIS);
		etEM=(EditText) findViewById(R.id.etEM);
		etUP=(EditText) findViewById(R.id.etUP);

		etSMS=(EditText) findViewById(R.id.etSMS);

		//证件类型选择
		tvID.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idTypeInput();
			}
		});
		
		//有效期
		tvCE.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cardCEInput();
			}
		});
		
		//CVV/CVN
		tvCV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cardCvnInput();
			}
		});
		
		//卡密码
		tvCP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cardPwdInput();
            }
        });
		//性别
		tvIS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				genderInput(tvIS);
			}
		});
		
		//信息提交
		tvBtnSubmit.setOnClickListener(new View.OnClickListener() {

			private String v_smscode;

			@Override
			public void onClick(View v) {

				// The SMS code is required whatever codes signdata lists, and it is checked before
				// any other input.
				v_smscode = etSMS.getText().toString().trim();
				if (TextUtils.isEmpty(v_smscode)){
					toast("请输入短信验证码");
					return;
				}else {
					// Reset before each check, since getSigndate only ever sets the flag to false
					// and a failed earlier attempt would otherwise block every later submit.
					flag = true;
					String singdate = getSigndate();
					if (!flag) {// 校验未通过
						return;
					} else {
						paramSubmit(v_smscode,singdate);
					}
				}
			}
		});
	}

	
	/**
	 * 隐藏验证信息输入项，仅显示短信验证码
	 */
	private void viewGone() {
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
		// lyMP is forced visible, so the SMS row appears even when signdata lacks MP. lyCN and
		// lyMN are not touched here and keep their layout defaults until initValue runs.
		lyMP.setVisibility(View.VISIBLE);
	}
	
	//CVV/CVN信息输入
	protected void cardCvnInput() {
		// The keyboard writes into tvCV, and getSigndate later reads the CVV from tvCV's text.
		new SoftKeyBoardView(QuickPayBankInfoUI.this, tvCV,"请输入银行卡背面的安全码");
	}
	//卡密码
	protected void cardPwdInput() {
	    new SoftKeyBoardView(QuickPayBankInfoUI.this, tvCP,"请输入银行卡密码");
    }

	//证件类型输入
	protected void idTypeInput() {
		new AlertDialog.Builder(this)
		.setTitle("请选择证件类型")
		.setItems(KeyUtils.getIDS(), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// which is zero-based, so the first item gives "01".
				strID="0"+(which+1);
				tvID.setText(KeyUtils.getIDS()[which]);
				
			}
		})
		.show();
	}

	//信用卡有效期
	protected void cardCEInput() {
		new AlertDialog.Builder(this)
		              .setTitle("请选择信用卡有效期(月份)")
		              .setItems(KeyUtils.getMM(), new DialogInterface.OnClickListener() {
		            	  
		            	  @Override
		            	  public void onClick(DialogInterface dialog, final int which) {
		              		
                              // The month is kept final so the year dialog's listener can use it.
                              // The year dialog opens only after a month is picked, so ce is set
                              // only once both are chosen.
                              final String month=KeyUtils.getMM()[which];
                              
                              new AlertDialog.Builder(QuickPayBankInfoUI.this)
                              .setTitle("请选择信用卡有效期(年份)")
                              .setItems(KeyUtils.getYY(), new DialogInterface.OnClickListener() {
                                  
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      tvCE.setText(month+"/"+KeyUtils.getYY()[which]);
                                      // Year first, then month: this is the reverse of the label
                                      // shown in tvCE.
                                      ce=KeyUtils.getYY()[which]+month;
                                  }
                              })
                              .show();
		            	  }
		              })
		              .show();
	}
	
	//性别
	protected void genderInput(final TextView genderView) {
		new AlertDialog.Builder(this)
		.setItems(KeyUtils.getGender(), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// which is zero-based, so the stored code is the position plus one.
				strIS=""+(which+1);
				genderView.setText(KeyUtils.getGender()[which]);
				
			}
		})
		.show();
	}

	//初始化校验数据
	protected String getSigndate() {
		// Example: with banks {"ID","IN","MP"}, the third ID item, number "A1" and SMS "123456",
		// the result is "ID=03|IN=A1|MP=123456". Each matched code adds its pair followed by "|".
		StringBuffer strCondition=new StringBuffer();
		for (String bank : banks) {
			if ("CN".equals(bank)) {
				// Sends the full card number from cardMessage, not the masked text in etCN.
				strCondition.append("CN=").append(cardMessage.getCardno().toString().trim());
			}else if ("CT".equals(bank)) {
				if (TextUtils.isEmpty(strCT)) {
					toast("卡类型不能为空");
					flag=false;
					// Stops at the first empty input, so only one toast appears. The partial
					// string is still returned, but the caller sends nothing because flag is
					// false.
					break;
				}
				strCondition.append("CT=").append(strCT);
			}else if ("ID".equals(bank)) {
				// The check reads the label in tvID, but the code value sent is strID, set by the
				// same dialog.
				if (TextUtils.isEmpty(tvID.getText().toString().trim())) {
					toast("证件类型不能为空");
					flag=false;
					break;
				}
				strCondition.append("ID=").append(strID);
			}else if ("IN".equals(bank)) {
				if (TextUtils.isEmpty(etIN.getText().toString().trim())) {
					toast("证件号码不能为空");
					flag=false;
					break;
				}
				strCondition.append("IN=").append(etIN.getText().toString().trim());
			}else if ("CE".equals(bank)) {
				if (TextUtils.isEmpty(tvCE.getText().toString().trim())) {
					toast("卡有效期不能为空");
					flag=false;
					break;
				}
				// Sends ce in year-month form rather than the month/year label checked above.
				strCondition.append("CE=").append(ce);
			}else if ("CV".equals(bank)) {
				if (TextUtils.isEmpty(tvCV.getText().toString().trim())) {
					toast("卡CVV/CVN不能为空");
					flag=false;
					break;
				}
				strCondition.append("CV=").append(tvCV.getText().toString().trim());
			}else if ("CP".equals(bank)) {
			    if (TextUtils.isEmpty(tvCP.getText().toString().trim())) {
                    toast("卡密码不能为空");
                    flag=false;
                    break;
                }
                strCondition.append("CP=").append(tvCP.getText().toString().trim());
			}else if ("MN".equals(bank)) {
				if (TextUtils.isEmpty(etMN.getText().toString().trim())) {
					toast("手机号码不能为空");
					flag=false;
					break;
				}
				strCondition.append("MN=").append(etMN.getText().toString().trim());
			}else if ("CH".equals(bank)) {
				if (TextUtils.isEmpty(etCH.getText().toString().trim())) {
					toast("姓名不能为空");
					flag=false;
					break;
				}
				strCondition.append("CH=").append(etCH.getText().toString().trim());
			}else if ("UI".equals(bank)) {
				// UI adds nothing and skips the "|" separator.
				continue;
			}else if ("CD".equals(bank)) {
				if (TextUtils.isEmpty(etCD.getText().toString().trim())) {
					toast("账户地区不能为空");
					flag=false;
					break;
				}
				strCondition.append("CD=").append(etCD.getText().toString().trim());
			}else if ("IS".equals(bank)) {
				if (TextUtils.isEmpty(tvIS.getText().toString().trim())) {
					toast("性别不能为空");
					flag=false;
					break;
				}
				strCondition.append("IS=").append(strIS);
			}else if ("EM".equals(bank)) {
				if (TextUtils.isEmpty(etEM.getText().toString().trim())) {
					toast("电子邮件不能为空");
					flag=false;
					break;
				}
				strCondition.append("EM=").append(etEM.getText().toString().trim());
			}else if ("UP".equals(bank)) {
				if (TextUtils.isEmpty(etUP.getText().toString().trim())) {
					toast("商户支付密码不能为空");
					flag=false;
					break;
				}
				strCondition.append("UP=").append(etUP.getText().toString().trim());
			}else if ("MP".equals(bank)) {
				if (TextUtils.isEmpty(etSMS.getText().toString().trim())) {
					toast("短信验证码不能为空");
					flag=false;
					break;
				}
				strCondition.append("MP=").append(etSMS.getText().toString().trim());
			}else {
				// Unknown codes also skip the separator, so they leave no empty pair.
				continue;
			}
			strCondition.append("|");
		}
		// Removes the trailing separator, turning "CN=..|MP=..|" into "CN=..|MP=..". When no code
		// added text the buffer is empty and this step is skipped.
		if (strCondition.length() !=0) {
			strCondition.deleteCharAt(strCondition.lastIndexOf("|"));
		}
		return strCondition.toString();
	}

	
	//发送验证数据
	@SuppressLint("NewApi")
	protected void paramSubmit(final String smsCode,final String signDate) {

		// onPreExecute builds the request map and shows progress on the UI thread, doInBackground
		// sends it off the UI thread, and onPostExecute handles the result back on the UI thread.
		new AsyncTask<Void, Void, Void>() {
			private Map<String,String>map;
			private Object obj;
			private ProgressDialog payProgress;
			@Override
			protected Void doInBackground(Void... params) {

				try {
					 HttpResponse response = HttpUtils.getPostHttpsResponse(map);

	                    // Only a 200 reply is parsed. A null response, another status or an
	                    // exception leaves obj null, which onPostExecute shows as a connection
	                    // failure.
	                    if (response!=null&&response.getStatusLine().getStatusCode()==200) {

	                        HttpEntity entity=response.getEntity();
	                        InputStream is=entity.getContent();
	                        String charSet=EntityUtils.getContentCharSet(entity);
	                        obj=QuickPayMsgParser.parser(is, charSet);
	                    }
	            
				} catch (Exception e) {
					// Errors are only printed, and the user sees the connection-failure toast.
					e.printStackTrace();
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
			      // The progress dialog from onPreExecute is dismissed before any branch, so it
			      // closes on success and on failure alike.
			      ViewUtils.dismissDia(payProgress);
			      if (obj!=null) {
			          log(obj.toString());
			          // A parsed result of any other type is logged, with no further change to the
			          // screen.
			          if (obj instanceof SignMessage) {
			              signMsg=(SignMessage) obj;
			              // Any status other than "0" shows statusdesc in a toast. Under "0",
			              // signstatus "1" moves on to QuickPaySmsUI, "3" shows a failure dialog,
			              // and any other value leaves the screen unchanged.
			              if ("0".equals(signMsg.getStatus())) {
			                  if ("1".equals(signMsg.getSignstatus())) {
			                      Intent intent=new Intent(QuickPayBankInfoUI.this,QuickPaySmsUI.class);
			                      intent.putExtra("cardMessage", cardMessage);
			                      startActivity(intent);
			                      // Closing this screen means Back from the SMS screen does not
			                      // return to this form.
			                      finish();
			                  }
			                  
			                  if ("3".equals(signMsg.getSignstatus())) {
                                  // Here signdata carries the failure text shown in the dialog,
                                  // not a list of codes.
                                  String signData=signMsg.getSigndata();
                                  new AlertDialog.Builder(QuickPayBankInfoUI.this)
                                  .setTitle("开通失败")
                                  .setMessage(signData)
                                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                      
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  })
                                  .show();
                              }
			              }else {
			                  toast("数据处理异常："+signMsg.getStatusdesc());
			              }
			              
			          }
                  }else {
			          toast("连接服务器失败!");
		          }
			}

			@Override
			protected void onPreExecute() {
				payProgress=ViewUtils.showProgress(QuickPayBankInfoUI.this, null, "数据处理中...", true, false);

				map=new HashMap<String, String>();
				map.put("v_mid", v_mid);//商户号
				map.put("v_oid", v_oid);//订单号
				map.put("v_cardno", v_cardno);//支付卡号
				map.put("v_enctype", "1");
				map.put("v_tokenid", v_tokenid);//标识号
				map.put("v_signdata", signDate);//验证信息
				map.put("v_infoenctype", "0");
				// The digest input joins v_mid, v_oid, v_cardno, "1" (the v_enctype value),
				// v_tokenid and signDate in that order, leaving out v_infoenctype. Changing any of
				// these map values or their order means changing this string the same way. A null
				// field joins as "null".
				String strATC=v_mid+v_oid+v_cardno+"1"+v_tokenid+signDate;
				String v_mac=KeyUtils.getMD5Str(strATC);
				map.put("v_mac", v_mac);

				// The request target travels in the same map, under the key named by the
				// URL_ACCESS_NETWORK string resource.
				map.put(getString(R.string.URL_ACCESS_NETWORK), "https://203.0.113.26/customer/gb/pay_mobile_payment_quickpay_reverify.jsp");

			}


		}.execute((Void[]) null);

	}

	
	/**
	 * All logging from this screen goes through ViewUtils.log tagged with the class name.
	 */
	protected void log(String msg) {
		ViewUtils.log(TAG, msg);
	}

	/**
	 * Shows a message through ViewUtils.getMyToast. It is used for every validation and server
	 * message on this screen.
	 */
	protected void toast(String msg) {
		ViewUtils.getMyToast(QuickPayBankInfoUI.this, msg, false);
	}
}
