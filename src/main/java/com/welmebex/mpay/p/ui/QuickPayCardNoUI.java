/*
 * Collects a card number for a quick payment, either typed into the field or read from an
 * audio-jack card reader, and sends it to the payment server for a card lookup. A successful swipe
 * reaches the main-thread handler, which sets the flag and calls submitCardNo; the submit button
 * clears the flag and calls the same method, so the flag decides which number is sent and how it
 * is marked. The server reply then selects one of three paths: the SMS payment screen, a prompt to
 * open quick pay, or a not-supported notice. The reader and the incoming-call service are started
 * in onCreate and released by stopBrushCard or onDestroy.
 */
package com.welmebex.mpay.p.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.bbpos.cswiper.CSwiperController;
import com.bbpos.cswiper.CSwiperController.CSwiperControllerState;
import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.CardMessage;
import com.welmebex.mpay.p.listener.DecryptStateChengeListener;
import com.welmebex.mpay.p.parser.CardMsgParser;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.receiver.IncomingCallServiceReceiver;
import com.welmebex.mpay.p.services.PayEaseInter;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;
import com.welmebex.mpay.p.views.CardNoWatch;
import com.welmebex.mpay.p.views.ClearLeftEditTextView;
import com.welmebex.mpay.p.views.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * 快捷支付卡号输入
 */
@SuppressLint("NewApi") 
public class QuickPayCardNoUI extends Activity {
	private static final String TAG = QuickPayCardNoUI.class.getName().toUpperCase();
	
	
	/** 刷卡硬件处理结果 */
	private static final int DECODE_CARD_SUCCESS = 100;
	private TextView tvStatus, tvBtnCard, tvBtnSuportCard, tvBtnSubmit;
	private CSwiperController cswiperController;
	private DecryptStateChengeListener stateChangedListener;
	private IncomingCallServiceReceiver incomingCallServiceReceiver;// 来电事件Receiver, 需要开启关闭
	private static final String INTENT_ACTION_CALL_STATE = "com.bbpos.cswiper.CALL_STATE";// 开启来电应答Service Action
	/** 硬件处理后数据 */
	protected String vcardNo;
	/** 解密成功卡号 或者输入卡号 */
	protected String cardNo;
	protected boolean flag;
	public static Activity quickPayCardNOUI;
	/** 刷完卡后返回信息 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == DECODE_CARD_SUCCESS) {// 获取到解密成功的卡号
				// The decoded value is read from a static field of the listener, so it must be set
				// before the success message is sent.
				vcardNo = DecryptStateChengeListener.decodedInfo;
				// Marks the number as reader output so onPreExecute sends vcardNo with enctype "1"
				// rather than the typed field.
				flag = true;
				submitCardNo();	
			}
		};
	};
	/** 输入卡号 */
	private ClearLeftEditTextView etCardNo;
	protected ProgressDialog cardMsgDialog;

	/** 关闭来电监听 */
	private void endCallStateService() {
		// The intent is limited to this app's package, so only this app's own call-state service
		// is stopped.
		stopService(new Intent(INTENT_ACTION_CALL_STATE).setPackage(getPackageName()));
		// The null check and reset let this run twice, once from stopBrushCard and again from
		// onDestroy, without unregistering the same receiver twice.
		if(incomingCallServiceReceiver != null) {
			unregisterReceiver(incomingCallServiceReceiver);
			incomingCallServiceReceiver = null;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("NewApi") 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_qpay_cardno);
		// Kept in a static field so other code can reach the open card-number screen.
		quickPayCardNOUI = this;
		initView();
		// The listener is built after initView because it writes status text and button state into
		// tvStatus and tvBtnCard.
		stateChangedListener = new DecryptStateChengeListener(this, tvStatus, tvBtnCard, handler);
		cswiperController = new CSwiperController(this.getApplicationContext(), stateChangedListener);
		cswiperController.setDetectDeviceChange(true);
		startCallStateService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cswiperController.deleteCSwiper();
		endCallStateService();
		unregisterReceiver(broadcastReceiver);
		// Cleared only if the field still points at this instance, so a newer instance that has
		// already stored itself keeps its reference.
		if (quickPayCardNOUI == this) {
			quickPayCardNOUI = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and a confirm dialog is shown instead, so leaving this screen
		// always goes through the cancel path.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			Builder builder = new Builder(this);
			builder.setTitle("支付提示").setMessage("支付未完成，您确认要退出支付？")
					.setPositiveButton("退出支付", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {// 点击退出
					dialog.dismiss();
					// Releases the reader and the call listener before the cancel result is
					// reported and the screen closes.
					stopBrushCard();
					Message message = Message.obtain();
					message.what = PayEaseInter.PAY_CANCEL;
					// Tells the payment plugin's callback handler that the user cancelled.
					PayEasePayPlugin.callback.sendMessage(message);
					finish();
				}
			}).setNegativeButton("继续支付", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter intent = new IntentFilter();
		intent.addAction("com.payease.broadcast.quickpaycardnoui");
		registerReceiver(broadcastReceiver, intent);
	}
	
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {// 收到广播后退出本activity
		@Override
		public void onReceive(Context context, Intent intent) {
			// Closes this screen when any broadcast with the quick-pay-card-no action arrives.
			finish();
		}
	};
	/** 初始化控件 */
	private void initView() {
		etCardNo = (ClearLeftEditTextView) findViewById(R.id.etCardNo);
		etCardNo.addTextChangedListener(new CardNoWatch(etCardNo, 4));
		etCardNo.setSelection(etCardNo.getText().toString().trim().length());
		tvStatus = (TextView) findViewById(R.id.tvCardStatus);
		tvBtnCard = (TextView) findViewById(R.id.tvBtnCard);
		tvBtnSuportCard = (TextView) findViewById(R.id.tvBtnSuportCard);
		tvBtnSubmit = (TextView) findViewById(R.id.tvBtnSubmit);
		tvBtnSuportCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		tvBtnCard.setOnClickListener(new OnClickListener() {// 刷卡
			@Override
			public void onClick(View v) {
				enableSwipe();
			}
		});
		tvBtnSuportCard.setOnClickListener(new OnClickListener() {// 支持卡
			@Override
			public void onClick(View v) {
				suportCardList();
			}

		});
		tvBtnSubmit.setOnClickListener(new OnClickListener() {// 提交
			public void onClick(View arg0) {
				cardNo = etCardNo.getText().toString().trim();
				if(TextUtils.isEmpty(cardNo)) {
					ViewUtils.getMyToast(QuickPayCardNoUI.this, "卡号不能为空", true);
				} else {
					// Spaces are removed before sending, so a field showing "6222 0212" is sent as
					// "62220212".
					cardNo = cardNo.replaceAll(" ", "");
					// Cleared so that onPreExecute keeps the typed number and marks it with
					// enctype "0".
					flag = false;
					submitCardNo();
				}
			}

		});
	}

	/** 重置界面显示 */
	private void resetUIControls() {
		tvStatus.setText("");
		tvBtnCard.setEnabled(true);
		tvBtnCard.setText(R.string.enableSwipeButtonText);
	}
	/** 开启来电服务监听 */
	private void startCallStateService() {
		startService(new Intent(INTENT_ACTION_CALL_STATE).setPackage(getPackageName()));
		if(incomingCallServiceReceiver == null) {
			// Created and registered only once, guarded by the null check; the receiver gets the
			// controller and both views so an incoming call can act on the reader and the UI.
			incomingCallServiceReceiver = new IncomingCallServiceReceiver(cswiperController,tvStatus,tvBtnCard);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.bbpos.cswiper.INCOMING_CALL");
			registerReceiver(incomingCallServiceReceiver, intentFilter);
		}
	}

	/** 支持卡 */
	protected void suportCardList() {
		startActivity(new Intent(QuickPayCardNoUI.this, QuickPaySupportCardUI.class));
	}

	/** 刷卡 */
	protected void enableSwipe() {
		// The status and swipe button are reset before each toggle so text from an earlier swipe
		// is cleared.
		resetUIControls();
		try {
			// The button acts as a toggle: an idle reader is started and the button relabelled to
			// stop, and a reader in any other state is stopped.
			if (cswiperController.getCSwiperState() == CSwiperControllerState.STATE_IDLE) {// 空闲状态
				tvBtnCard.setText(R.string.STOP);
				cswiperController.startCSwiper();
			} else {
				cswiperController.stopCSwiper();
			}
		} catch (IllegalStateException e) {
			resetUIControls();
			tvStatus.setText("IllegalStateException: "+ e.getMessage());
		}
	}

	/** 提交卡号 */
	protected void submitCardNo() {
		new AsyncTask<Void, Void, Void>() {
			private Map<String, String> map;
			private String v_mid, v_oid, v_mac, v_enctype;
			private ProgressDialog progress;
			private CardMessage cardMessage;

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Runs off the main thread; any non-200 reply or exception leaves cardMessage
					// null, which onPostExecute reports as a connection failure.
					HttpResponse response = HttpUtils.getPostHttpsResponse(map);
					if(response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String content = EntityUtils.toString(response.getEntity());
						cardMessage = CardMsgParser.parser(content);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				ViewUtils.dismissDia(progress);
				if (cardMessage == null) {
					ViewUtils.getMyToast(QuickPayCardNoUI.this, "服务器连接失败", true);
					return;
				}
				ViewUtils.log(TAG, cardMessage.toString());
				// Status "0" means the server accepted the query; any other status shows the
				// server's own description.
				if (!"0".equals(cardMessage.getStatus())) {
					ViewUtils.getMyToast(QuickPayCardNoUI.this, cardMessage.getStatusdesc(), true);
					return;
				} else {// 请求成功
					// isFlag reports whether the reply's MAC check passed; if it did not, the card
					// number is not shown and no further step is taken.
					if (!cardMessage.isFlag()) {
						ViewUtils.getMyToast(QuickPayCardNoUI.this, "加密信息异常", false);
					} else {// mac校验成功
						etCardNo.setText(cardMessage.getCardno());
						etCardNo.setSelection(etCardNo.getText().toString().trim().length());
						// Service type "7" means the card can use quick pay; any other type shows
						// the not-supported dialog with that type code.
						if ("7".equals(cardMessage.getServicetype())) {// 支持快捷支付
							String servicedata = cardMessage.getServicedata();										
							/*
							 * 签约返回的字段格式
							 * KT=签约类型|IDF=收费项目ID列表|IDIV=多缴费标准模式
							 * */
							String[] s = servicedata.split("\\|");
							// Each part keeps the text after its first '=', so
							// "KT=1|IDF=a,b|IDIV=x" gives kt "1", the ID list ["a","b"] and ["x"];
							// servicedata must hold at least three '|'-separated parts, or the
							// array index throws.
							String kt = s[0].substring(s[0].indexOf("=") + 1);// 签约类型
							String idf = s[1].substring(s[1].indexOf("=") + 1);
							String[] idfs = idf.split(",");// 收费项目ID
							String idiv = s[2].substring(s[2].indexOf("=") + 1);
							String[] idivs = idiv.split(",");// 多缴费标准模式
							System.out.println("kt"+kt);
							// KT 0, 2 or 3 leads to the open prompt, KT 1 goes straight to SMS
							// payment, and any other value leaves the user on this screen with no
							// message.
							if("0".equals(kt) || "3".equals(kt) || "2".equals(kt)) {// 未开通快捷支付，提示开通
								openQuickPayMsg(cardMessage);
							} else if("1".equals(kt)) {// 已开通，直接发送信息
								quickPayUI(cardMessage);
							}
						} else {
							disQuickPayMsg(cardMessage);// 银行不支持快捷支付
						}
					}
				}
			}

			@Override
			protected void onPreExecute() {
				progress = ViewUtils.showProgress(QuickPayCardNoUI.this, null, "数据处理中", true, false);
				map = new HashMap<String, String>();
				v_mid = PayEaseInter.detail.getMid();
				v_oid = PayEaseInter.detail.getOid();
				// Picks the decoded reader value when the flag is set, and also writes it into
				// cardNo, so the field keeps the value that was sent.
				cardNo = flag ? vcardNo : cardNo;
				v_enctype = flag ? "1" : "0";
				map.put("v_mid", v_mid);
				map.put("v_oid", v_oid);
				map.put("v_cardno", cardNo);
				map.put("v_enctype", v_enctype);
				// The MAC is an MD5 of the four values joined in this exact order; for example mid
				// "M1", oid "O2", card "6222" and enctype "0" are hashed as "M1O262220". The
				// server must get the same order.
				v_mac = KeyUtils.getMD5Str(v_mid + v_oid + cardNo + v_enctype);
				map.put("v_mac", v_mac);
				// The target address goes into the same map under a key held in a string resource,
				// so HttpUtils reads it from the map.
				map.put(getString(R.string.URL_ACCESS_NETWORK), "https://203.0.113.10/customer/gb/pay_mobile_payment_card_query.jsp");
			}

		}.execute((Void[]) null);
	}

	/** 直接发送信息 */
	protected void quickPayUI(CardMessage cm) {
		Intent intent = new Intent(this, QuickPaySmsUI.class);
		intent.putExtra("cardMessage", cm);
		// The reader is released before the next screen opens, because this activity stays on the
		// back stack.
		stopBrushCard();
		startActivity(intent);
	}

	/**
	 * 银行卡未开通快捷支付，弹出确认框，确定->进入开通界面
	 * */
	protected void openQuickPayMsg(final CardMessage cardMessage) {
		Builder builder = new Builder(this);
		builder.setTitle("信息提示").setMessage("该银行卡未开通快捷支付，如需开通请点击开通")
				.setPositiveButton("开通", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(QuickPayCardNoUI.this,
								QuickPayInfoUI.class);
						intent.putExtra("cardMessage", cardMessage);
						startActivity(intent);
						stopBrushCard();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setCancelable(false).show();
	}

	/** 提示银行卡不支持快捷支付 */
	protected void disQuickPayMsg(final CardMessage cardMessage) {
		Builder builder = new Builder(this);
		builder.setTitle("提示").setMessage("您的银行卡不支持快捷支付["+cardMessage.getServicetype()+"]")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/** 停止刷卡硬件服务 */
	protected void stopBrushCard() {
		// Shuts down the reader and the call listener; onDestroy calls the same steps again.
		cswiperController.deleteCSwiper();
		endCallStateService();
	}
}
