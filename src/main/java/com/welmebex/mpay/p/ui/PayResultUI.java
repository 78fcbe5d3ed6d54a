/*
 * Shows the result of a payment submission and reports it back to the payment plugin. onCreate
 * binds the views, then initValue reads up to five serializable extras from the launching intent.
 * Each extra that is present copies its status fields into the shared fields and calls its mapping
 * method, which sets payStatus, isPayOK and the detail text v_pString. The extras are handled in a
 * fixed order, so when several are present the last one processed decides what is shown. The
 * confirm button and the back key both turn payStatus into a 0–3 code with getPayStatus, send it
 * as Message.what through PayEasePayPlugin.callback, and finish the activity. orderVerify queries
 * the order over HTTP on a background task and refills the views.
 */
package com.welmebex.mpay.p.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.AccountPayMessage;
import com.welmebex.mpay.p.domain.OrderDetail;
import com.welmebex.mpay.p.domain.QuickPayMessage;
import com.welmebex.mpay.p.domain.UpmpPayMessage;
import com.welmebex.mpay.p.domain.VisaPayReturnMsg;
import com.welmebex.mpay.p.parser.OrderDetailParser;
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
 * 订单结果显示界面
 * 
 */
@SuppressWarnings("unused")
public class PayResultUI extends Activity {

	private TextView tvDealStatus,tvBtnNext;// 处理结果、按钮
	private TextView tvPayDetail;// 交易状态
	private TextView tvMerchantName;// 商家名称
	private TextView tvOrderNo;// 订单号
	private TextView tvOrderAmount;// 订货金额
	private TextView tvOrderTime;// 订单时间
	private TextView tvTitle;

	// 设置提交结果
	private VisaPayReturnMsg visaPayReturnMsg;// 委托支付提交结果
	private AccountPayMessage payMessage;// 即时到帐提交接口回传参数
	private UpmpPayMessage upmpPayMessage;
	private QuickPayMessage qpMsg;// 快捷支付提交返回报文（quickPayMsg）
	/**
	 * Holds the same message type as qpMsg but is read from a different extra key; both are routed
	 * through qpPayRel.
	 */
	private QuickPayMessage quickPayMsg;// 快捷支付提交返回报文（quickPayMessage）
	/**
	 * The v_ fields are shared: initValue fills v_status and v_pStatus before calling a mapping
	 * method, and the mapping methods read them.
	 */
	private String v_status;// 第一级状态
	private String v_pString;// 银行或第三方反馈信息
	private String v_pStatus;// 订单最终状态
	private String v_statusDsc; // 商户返回报文状态描述信息
	/**
	 * Holds a PayEaseInter constant, which getPayStatus collapses to the code sent to the plugin.
	 */
	private int payStatus;// 交易结果

	private static final String TAG = PayResultUI.class.getName();

	/**
	 * 
	 * @Description: 数据关联_委托支付
	 */
	private void tokenVisaRel() {
		// Requires visaPayReturnMsg to be non-null. If v_status is "0" but v_pStatus is not "30",
		// "1" or "20", payStatus and isPayOK keep their earlier values. For example, v_pStatus "1"
		// gives PAY_TOKEN_VISA_SUBMIT, which getPayStatus maps to 3.
		if ("0".equals(v_status)) {
			if ("30".equals(v_pStatus)) {
				payStatus = PayEaseInter.PAY_TOKEN_VISA_ERROR;
				isPayOK = false;
			} else if ("1".equals(v_pStatus)) {
				isPayOK = true;
				payStatus = PayEaseInter.PAY_TOKEN_VISA_SUBMIT;
			}else if ("20".equals(v_pStatus)) {
				isPayOK = true;
				payStatus = PayEaseInter.PAY_TOKEN_VISA_OK;
			}
			// On success the detail text comes from pstring; on failure it comes from statusdesc.
			v_pString = visaPayReturnMsg.getPstring();
		} else {
			payStatus = PayEaseInter.PAY_TOKEN_VISA_ERROR;
			isPayOK = false;
			v_pString = visaPayReturnMsg.getStatusdesc();
		}
	}
	
	
	/**
	 * Only decides the success or failure heading set in setTvBtnListenner.
	 */
	private boolean isPayOK;

	/**
	 * 
	 * @Description: 数据关联_UPMP支付
	 */
	private void upmpPayRel(){
		if ("0".equals(v_status)) {
			// Both "20" and "1" count as success here, unlike the Visa and quick-pay mappings,
			// where "1" means submitted.
			if ("20".equals(v_pStatus) || "1".equals(v_pStatus)) {
				isPayOK =true;
				payStatus = PayEaseInter.PAY_UPOP_OK;
			} else if ("30".equals(v_pStatus)) {
				isPayOK = false;
				payStatus = PayEaseInter.PAY_UPOP_ERROR;
			}
			v_pString = upmpPayMessage.getPstring();
			// 取第一个"]"与最后一个"["之间的文字
			if (v_pString.contains("[")) {
				int start = v_pString.indexOf("]") + 1;
				int end = v_pString.lastIndexOf("[");
				if (end < start) {
					end = v_pString.length();
				}
				v_pString = v_pString.substring(start, end);
			}
		} else {
			// When the first-level status is not "0", this branch sets PAY_TOKEN_IVR_ERROR, which
			// getPayStatus maps to 2 (failure).
			payStatus = PayEaseInter.PAY_TOKEN_IVR_ERROR;
			isPayOK = false;   
			v_pString = upmpPayMessage.getStatusdesc();
		}	
	}

	/**
	 * 
	 * @Description:数据关联_即时到帐提交数据
	 */
	private void accountPayRel() {
		// Reads the status straight from payMessage rather than v_status. Success needs both
		// status "0" and isFlag() true. Every other case gets PAY_UPOP_ERROR, which maps to 2.
		if ("0".equals(payMessage.getStatus())) {
			if (payMessage.isFlag()) {
				isPayOK = true;
				payStatus = PayEaseInter.PAY_ACCOUNT_OK;
				v_pString = payMessage.getStatusdesc();
			} else {
				isPayOK = false;
				payStatus = PayEaseInter.PAY_UPOP_ERROR;
				v_pString = payMessage.getStatusdesc();
			}
		} else {
			isPayOK = false;
			payStatus = PayEaseInter.PAY_UPOP_ERROR;
			v_pString = payMessage.getStatusdesc();
		}
		// Overwrites the description that initValue copied with the text chosen above.
		v_statusDsc = v_pString;
	}

	/**
	 * 数据关联_快捷支付提交
	 * @Description:
	 */
	private void qpPayRel(QuickPayMessage qpMsg) {
		// The message is passed in so that both quick-pay extras can share this mapping. "20" maps
		// to code 1, "1" to 3, and "30" or a non-"0" status to 2.
		if ("0".equals(v_status)) {
			if ("30".equals(v_pStatus)) {
				payStatus = PayEaseInter.PAY_QUICK_ERROR;
				isPayOK = false;
			} else if ("20".equals(v_pStatus)) {
				isPayOK = true;
				payStatus = PayEaseInter.PAY_QUICK_OK;
			}else if ("1".equals(v_pStatus)) {
				isPayOK = true;
				payStatus = PayEaseInter.PAY_QUICK_SUBMIT;
			}
			v_pString = qpMsg.getPstring();
		} else {
			payStatus = PayEaseInter.PAY_QUICK_ERROR;
			isPayOK = false;
			v_pString = qpMsg.getStatusdesc();
		}
		
	}

	// 按钮事件设置
	private void setTvBtnListenner() {
		// Must run after a mapping method, because it reads isPayOK.
		if (isPayOK) {
			tvDealStatus.setText("订单处理成功");
		}
		else {
			tvDealStatus.setText("订单处理失败");
		}
		// 确定
		tvBtnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The pooled Message carries only the 0–3 result code in what. The activity then
				// closes.
				Message message= Message.obtain();
				message.what=getPayStatus();
				PayEasePayPlugin.callback.sendMessage(message);
				finishAll();
			}
		});

	}

	/*
	 * 获得交易结果：1 成功，2 失败，3 已提交待处理，其余为 0
	 */
	protected int getPayStatus() {
		// Maps each OK constant to 1, each ERROR constant to 2, and PAY_TOKEN_WAIT,
		// PAY_TOKEN_VISA_SUBMIT and PAY_QUICK_SUBMIT to 3. Any value not listed returns 0.
		if (payStatus == PayEaseInter.PAY_ACCOUNT_ERROR) {
			return 2;
		}
		if (payStatus == PayEaseInter.PAY_ACCOUNT_OK) {
			return 1;
		}
		if (payStatus == PayEaseInter.PAY_UPOP_ERROR) {
			return 2;
		}
		if (payStatus == PayEaseInter.PAY_UPOP_OK) {
			return 1;
		}
		if (payStatus == PayEaseInter.PAY_TOKEN_IVR_ERROR) {
			return 2;
		}
		if (payStatus == PayEaseInter.PAY_TOKEN_IVR_OK) {
			return 1;
		}
		if (payStatus == PayEaseInter.PAY_TOKEN_VISA_ERROR) {
			return 2;
		}
		if (payStatus == PayEaseInter.PAY_TOKEN_VISA_OK) {
			return 1;
		}
		if (payStatus == PayEaseInter.PAY_TOKEN_WAIT
				|| payStatus == PayEaseInter.PAY_TOKEN_VISA_SUBMIT) {
			return 3;
		}
		if (payStatus == PayEaseInter.PAY_QUICK_OK) {
			return 1;
		}
		if (payStatus == PayEaseInter.PAY_QUICK_ERROR) {
			return 2;
		}
		if (payStatus == PayEaseInter.PAY_QUICK_SUBMIT) {
			return 3;
		}
		return 0;
	}

	// 初始化数据
	private void initValue() {
		// getSerializableExtra returns null for an absent key, so each block below runs only for
		// the extras that were supplied.
		payMessage = (AccountPayMessage) getIntent().getSerializableExtra(
				"payMessage");
		visaPayReturnMsg = (VisaPayReturnMsg) getIntent().getSerializableExtra("visaPayReturnMsg");
		upmpPayMessage = (UpmpPayMessage) getIntent().getSerializableExtra("upmpPayMessage");
		
		qpMsg = (QuickPayMessage) getIntent().getSerializableExtra("quickPayMsg");
		quickPayMsg = (QuickPayMessage) getIntent().getSerializableExtra("quickPayMessage");
		
		// The blocks run in sequence and each one overwrites the shared fields and the colours.
		// The views must already be bound by initView.
		if(visaPayReturnMsg!=null){
			ViewUtils.log(TAG, " visaPayReturnMsg.toString()" +visaPayReturnMsg.toString());
			v_status = visaPayReturnMsg.getStatus();
			v_statusDsc = visaPayReturnMsg.getStatusdesc();
			v_pStatus = visaPayReturnMsg.getPstatus();
			tvTitle.setBackgroundColor(getResources().getColor(R.color.visabg));
			tvBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.visabtnbg));
			tokenVisaRel();
		}
		if(payMessage !=null){
			ViewUtils.log(TAG, "payMessage.toString()--->"+payMessage.toString());
			v_status = payMessage.getStatus();
			v_statusDsc = payMessage.getStatusdesc();
			tvTitle.setBackgroundColor(getResources().getColor(R.color.payeasebg));
			tvBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.payeasebtnbg));
			accountPayRel();
		}
		// This block does not restyle the title or the button, so they keep the layout defaults
		// unless an earlier block changed them.
		if(upmpPayMessage !=null){
			ViewUtils.log(TAG, "upmpPayMessage.toString()--->"+upmpPayMessage.toString());
			v_status = upmpPayMessage.getStatus();
			v_statusDsc = upmpPayMessage.getStatusdesc();
			v_pStatus = upmpPayMessage.getPstatus();
			upmpPayRel();
		}
		
		if (qpMsg != null) {
			ViewUtils.log(TAG, qpMsg.toString());
			v_status = qpMsg.getStatus();
			v_statusDsc = qpMsg.getStatusdesc();
			v_pStatus=qpMsg.getPstatus();
			tvTitle.setBackgroundColor(getResources().getColor(R.color.qptbbg));
			tvBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.qpbtnbg));
			qpPayRel(qpMsg);
		}
		if (quickPayMsg != null) {
			ViewUtils.log(TAG, quickPayMsg.toString());
			v_status = quickPayMsg.getStatus();
			v_statusDsc = quickPayMsg.getStatusdesc();
			v_pStatus=quickPayMsg.getPstatus();
			tvTitle.setBackgroundColor(getResources().getColor(R.color.qptbbg));
			tvBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.qpbtnbg));
			qpPayRel(quickPayMsg);
		}
		// 初始化界面数据
		tvPayDetail.setText(v_pString);
		// Merchant, amount and order number come from the static PayEaseInter.detail, which must
		// be set before this activity starts. The order time is not filled here.
		tvMerchantName.setText(PayEaseInter.detail.getMid());
		tvOrderAmount.setText(PayEaseInter.detail.getAmount()+"元");
		tvOrderNo.setText(PayEaseInter.detail.getOid());
		// Installed last, so the heading reflects the final isPayOK.
		setTvBtnListenner();
	}

	/**
	 * 
	 * @Description:初始化视图数据
	 */
	private void initView() {
		// The ids belong to ui_payresult, so this must run after setContentView.
		tvDealStatus = (TextView) findViewById(R.id.tv_payStatus);
		tvBtnNext = (TextView) findViewById(R.id.tv_btn_next);
		tvPayDetail = (TextView) findViewById(R.id.tv_payDetail);
		tvMerchantName = (TextView) findViewById(R.id.tvMerchantName);
		tvOrderNo = (TextView) findViewById(R.id.tvOrderNo);
		tvOrderAmount = (TextView) findViewById(R.id.tvOrderAmount);
		tvOrderTime = (TextView) findViewById(R.id.tvOrderTime);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

	}

	/**
	 * 界面返回
	 */
	protected void finishAll() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_payresult);
		// The order matters: initValue writes to the views that initView binds.
		initView();
		initValue();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Sends the same code as the confirm button, finishes, and still passes the key to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Message message= Message.obtain();
			message.what=getPayStatus();
			PayEasePayPlugin.callback.sendMessage(message);
			finishAll();
		}
		return super.onKeyDown(keyCode, event);
	}

	/*********************** 以下是订单验证 **************************/

	/**
	 * 
	 * @Description: 订单验证
	 */
	@SuppressLint("NewApi")
	private void orderVerify() {
		// onPreExecute builds the request on the UI thread, doInBackground posts it, and
		// onPostExecute updates the views from the parsed detail.
		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog dialog;
			// 请求参数
			private Map<String, String> map;
			private OrderDetail detail;
			private String v_mid, v_oid;

			@Override
			protected void onPreExecute() {
				dialog = ViewUtils.showProgress(PayResultUI.this, null, "订单验证中...",
						true, false);
				map = new HashMap<String, String>();
				v_mid = PayEaseInter.detail.getMid();
				map.put("v_mid", v_mid);
				v_oid = PayEaseInter.detail.getOid();
				map.put("v_oid", v_oid);
				// The MAC is the MD5 string from KeyUtils of the merchant id concatenated with the
				// order id.
				String v_mac = KeyUtils.getMD5Str(v_mid + v_oid);
				map.put("v_mac", v_mac);
				// 订单验证地址
				map.put(getString(R.string.URL_ACCESS_NETWORK),
						"http://203.0.113.10/merchant/order/order_ack_oid_list.jsp");
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					HttpResponse httpResponse = null;
					// The map carries the target address under the URL_ACCESS_NETWORK key together
					// with the form fields. Only a status 200 response is parsed; any other result
					// leaves detail null.
					httpResponse = HttpUtils.getPostHttpsResponse(map);
					if (httpResponse != null
							&& httpResponse.getStatusLine().getStatusCode() == 200) {
						// 获取返回内容
						HttpEntity entity = httpResponse.getEntity();
						String charset = EntityUtils.getContentCharSet(entity);
						InputStream inputStream = entity.getContent();
						detail = OrderDetailParser.parser(
								PayResultUI.this, inputStream, charset);
					}
				} catch (Exception e) {
					// Exceptions are printed and swallowed, leaving detail null, which
					// onPostExecute reports with a toast.
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				ViewUtils.dismissDia(dialog);
				if (detail == null) {
					ViewUtils.getMyToast(PayResultUI.this, "服务器请求数据失败",
							true);
				} else {
					// The views are refreshed only when the status is "0" and isFlag() is true.
					if ("0".equals(detail.getStatus())) {
						if (detail.isFlag()) {
							ViewUtils.log(TAG, "detail.toString()"+detail.toString());
							v_statusDsc = detail.getStatusdesc();
							
							// 取最后一个")"或"]"之后的文字显示
							String pStatus;
							if ("0".equals(detail.getStatus())) {
								v_pString = detail.getPstring();
								pStatus = v_pString;
								// Keeps the text after the last ")" when a "(" is present,
								// otherwise the text after the last "]". For "[X](Y)Paid" the
								// result is "Paid". A "(" with no ")" gives lastIndexOf -1, so the
								// whole string is kept.
								if (pStatus.contains("(")) {
									pStatus = v_pString.substring(v_pString
											.lastIndexOf(")") + 1);
								} else if (pStatus.contains("[")) {
									pStatus = v_pString.substring(v_pString
											.lastIndexOf("]") + 1);
								}
							}else{
								pStatus = v_statusDsc;
								if (pStatus.contains("(")) {
									pStatus = v_statusDsc.substring(v_statusDsc
											.lastIndexOf(")") + 1);
								} else if (pStatus.contains("[")) {
									pStatus = v_statusDsc.substring(v_statusDsc
											.lastIndexOf("]") + 1);
								}
							}
							
							
							// Unlike initValue, this also fills the order time and uses the
							// merchant name from the response.
							tvPayDetail.setText(pStatus);
							tvMerchantName.setText(detail.getMername());
							tvOrderAmount.setText(detail.getAmount()+"元");
							tvOrderNo.setText(detail.getOid());
							tvOrderTime.setText(detail.getOrderdate());
							// Replaces the earlier listener with the same behaviour. Verification
							// never changes payStatus, so the code sent still comes from
							// initValue.
							tvBtnNext.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									Message message= Message.obtain();
									message.what=getPayStatus();
									PayEasePayPlugin.callback.sendMessage(message);
									finishAll();
								}
							});
						} else {
							ViewUtils.getMyToast(PayResultUI.this, "数据校验失败!",
									true);
						}
					} else {
						ViewUtils.getMyToast(PayResultUI.this, "订单查询异常:"
								+ detail.getStatusdesc(), true);
					}
				}

			}

		}.execute();
	}
	
	
}
