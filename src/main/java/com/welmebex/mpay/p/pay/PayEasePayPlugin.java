/*
 * Acts as the client side of a payment flow with two entry points that share the static context
 * and callback. The public createOrder stores the merchant id, amount and target field, then fills
 * defaults and device identifiers in initValue. It posts a signed order in a background task and
 * writes the returned order number into the field. startPay takes such a number, takes the
 * merchant id from it and queries the order. A valid, verified reply is put in
 * PayEaseInter.detail, and OrderPayUI is opened.
 */
package com.welmebex.mpay.p.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.OrderDetail;
import com.welmebex.mpay.p.domain.OrderMessage;
import com.welmebex.mpay.p.parser.OrderDetailParser;
import com.welmebex.mpay.p.parser.OrderMsgParser;
import com.welmebex.mpay.p.services.PayEaseInter;
import com.welmebex.mpay.p.ui.OrderPayUI;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;
import com.welmebex.mpay.p.utils.NetWork;
import com.welmebex.mpay.p.views.ViewUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * @Description: 第三方的支付入口
 */
@SuppressLint("NewApi")
public class PayEasePayPlugin {
	
	// 实例化下单的Activity
	public static Activity context;
	// 实例化Handler对象
	public static Handler callback = null;

	public static String md5EncyptStr = "test";
	/** 设备的唯一ID */
	protected String v_merref;

	// 商品名称,如果有多个商品则用逗号分隔
	private String ordername;
	// 证件类型 (01:身份证、02:护照、03:零售户、04:其他业务)
	private String idtype;
	// 订单明细地址,指商品出货地址
	private String v_rcvaddr;
	// 证件号
	private String idnumber;
	// 备注信息
	private String merdata;
	// 订单状态0待 处理 1完成 2退货3返修
	private String orderstatus;
	// 订货人锁定卡 执行地点
	private String v_ordmail;
	// 所在网 络地 址,无须填写
	private String macName;
	// 收货人电话
	private String rcvtel;
	// 用户在商户提交订单时间：格式YYYY-MM-DD
	private String ymd;
	// 币种
	private String moneytype;
	// 订单金额
	private String amount;
	// 收货人名称，此处使用设备ID
	private String rcvname;
	// 商户订单号
	private String oid;
	/**
	 * Merchant id. It is set by the public createOrder and is sent and hashed when the order is
	 * placed.
	 */
	private String mid;
	// 降级的界面样式；0：到wap支付的提示界面；1：到银行wap支付界面
	private String viewtype;
	// 收货人的邮编
	private String rcvpost;
	// 支付的回调地址
	private String url;
	// 服务器返回的订单号
	private String oidStr;
	/**
	 * Receives the order number once the server accepts and verifies the order.
	 */
	private EditText etOid;

	public PayEasePayPlugin() {
		// The static Handler is replaced by each new instance and is bound to the Looper of the
		// constructing thread, so construction must happen on a thread that has one.
		callback = new Handler();
	}

	/**
	 * @Description: 下单操作
	 * @param @param activity
	 * @return void
	 * @throws
	 */
	public void createOrder(Activity activity, String mid, String amount,
			EditText etOid) {
		// context has to be assigned before initValue, which reads the content resolver and system
		// services from it.
		context = activity;
		this.mid = mid;
		this.amount = amount;
		this.etOid = etOid;
		// 实例化一些变量的默认数据
		initValue();
		// checkParam always returns true, so the order is always submitted.
		if (checkParam()) {
			// 向服务器提交订单
			createOrder();
		}
	}

	/**
	 * @Description: 开始支付操作
	 * @param @param activity
	 * @return void
	 * @throws
	 */
	public void startPay(final Activity activity, String idStr) {
		context = activity;
		this.oidStr = idStr;

		if (TextUtils.isEmpty(oidStr)) {
			ViewUtils.getMyToast(context, "订单号不能为空", false);
			return;
		}

		// The merchant id is the second dash-separated part: "X-1001-7" splits to
		// ["X","1001","7"], giving mid "1001".
		String[] split = oidStr.split("-");
		if (split.length < 2) {
			ViewUtils.getMyToast(context, "订单号格式错误", false);
			return;
		}
		final String mid = split[1];

		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog orderDialog;
			private Map<String, String> map;
			private OrderDetail detail;

			@Override
			protected void onPreExecute() {
				// 让用户看到页面的变化
				orderDialog = ViewUtils.showProgress(activity, null,
						"订单验证中...", true, false);
				map = new HashMap<String, String>();

				map.put("v_mid", mid);
				map.put("v_oid", oidStr);
				// v_mac is the MD5 of mid followed by the full order number; for mid "1001" and
				// oid "X-1001" it hashes "1001X-1001". The target address travels in the same map
				// under the key named by the URL_ACCESS_NETWORK string resource.
				String md5Str = KeyUtils.getMD5Str(mid + oidStr);
				map.put("v_mac", md5Str);
				map.put(activity.getString(R.string.URL_ACCESS_NETWORK),
						"http://203.0.113.18/merchant/order/order_ack_oid_list.jsp");
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Any exception or non-200 reply leaves detail null, which onPostExecute reports
				// as a failed request.
				try {
					HttpResponse res = HttpUtils.getPostHttpsResponse(map);
					if (res != null
							&& res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						HttpEntity entity = res.getEntity();
						String charSet = EntityUtils.getContentCharSet(entity);
						InputStream is = entity.getContent();
						detail = OrderDetailParser
								.parser(activity, is, charSet);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				ViewUtils.dismissDia(orderDialog);

				if (detail == null) {
					ViewUtils.getMyToast(activity, "服务器请求数据失败", true);
					return;
				}

				// The checks run in order: no reply, a status other than "0", then a failed flag.
				// Each one stops before the next screen opens.
				if (!"0".equals(detail.getStatus())) {
					ViewUtils.getMyToast(activity, "订单查询异常:"
							+ detail.getStatusdesc(), true);
					return;
				}

				if (!detail.isFlag()) {
					ViewUtils.getMyToast(activity, "数据校验失败!", true);
					return;
				}
				ViewUtils.log(PayEasePayPlugin.class.getName(),
						"detail.toString()" + detail.toString());

				// The detail reaches the next screen through this static field instead of the
				// Intent, so it must be set before the activity starts.
				PayEaseInter.detail = detail; // 为静态变量设置值

				// 进入下单成功的界面
				Intent intent = new Intent(activity, OrderPayUI.class);
				// Request code 333 lets the calling activity recognise this screen's result in
				// onActivityResult.
				activity.startActivityForResult(intent, 333);
			}

		}.execute();
	}

	/**
	 * @Description: 下单操作
	 * @param
	 * @return void
	 * @throws
	 */
	@SuppressLint("NewApi")
	private void createOrder() {
		new AsyncTask<Void, Void, Void>() {
			private Map<String, String> map;
			private ProgressDialog dialog;
			private OrderMessage message;

			@Override
			protected void onPreExecute() {
				dialog = ViewUtils.showProgress(context, null, "正在努力下单中...",
						true, false);

				map = new HashMap<String, String>();
				// A fresh order id is derived from mid on each call, on the UI thread, before the
				// map is built.
				oid = KeyUtils.createOrderID(mid);

				map.put("v_mid", mid);
				map.put("v_oid", oid);
				map.put("v_rcvpost", rcvpost);
				map.put("v_idtype", idtype);
				map.put("v_rcvaddr", v_rcvaddr);
				map.put("v_merdata", merdata);
				map.put("v_idnumber", idnumber);
				map.put("v_orderstatus", orderstatus);
				map.put("v_name", macName);
				map.put("v_moneytype", moneytype);

				map.put("v_ordmail", v_ordmail);
				map.put("v_ymd", ymd);
				map.put("v_rcvname", rcvname);
				map.put("v_amount", amount);
				map.put("v_url", url);
				map.put("v_rcvtel", rcvtel);
				map.put("v_ordername", ordername);
				map.put("v_viewtype", viewtype); // 必填字段

				// The hash covers moneytype, ymd, amount, rcvname, oid, mid and url joined in
				// exactly this order; changing any of these values or the order changes v_md5info.
				String md5Str = KeyUtils
						.getMD5Str(moneytype + ymd + amount + rcvname + oid
								+ mid + url);
				map.put("v_md5info", md5Str);
				map.put(context.getString(R.string.URL_ACCESS_NETWORK),
						"https://203.0.113.26/customer/gb/pay_mobile_payment_direct.jsp");

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					HttpResponse res = HttpUtils.getPostHttpsResponse(map);
					if (res != null
							&& res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						HttpEntity entity = res.getEntity();
						String charSet = EntityUtils.getContentCharSet(entity);
						InputStream is = entity.getContent();
						// message is written on the background thread and read in onPostExecute,
						// which AsyncTask runs after doInBackground finishes.
						message = OrderMsgParser.parser(context, is, charSet);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				ViewUtils.dismissDia(dialog);
				if (message == null) {
					ViewUtils.getMyToast(context, "服务器连接异常", true);
					return;
				}
				ViewUtils.log(context.getPackageName(),
						"message.toString()---->" + message.toString());
				// Only status "0" with a passing flag reaches the success branch that fills the
				// field.
				if (!"0".equals(message.getStatus())) {
					ViewUtils.getMyToast(context, "下单失败！", false);
					return;
				} else {
					if (!message.isFlag()) {
						ViewUtils.getMyToast(context, "数据校验失败", false);
						return;
					} else {
						// 下单成功后只显示订单号
						etOid.setText(message.getOid().toString().trim());
					}
				}

			}

		}.execute();

	}

	private boolean checkParam() {
		return true;
	}

	/**
	 * @Description: 实例化一些变量的默认数据
	 * @param
	 * @return void
	 * @throws
	 */
	@SuppressLint("NewApi")
	private void initValue() {
		// Apart from the date and the device-derived values below, the order fields get the fixed
		// values assigned here.
		ymd = KeyUtils.getYMD(); // 获取当前日期
		url = "http://www" + ".beijing.com.cn"; // 测试的网址
		merdata = "admin";
		moneytype = "0";
		ordername = "0000";
		orderstatus = "0";
		rcvpost = "123456";
		rcvtel = "13600000000"; // 收货人电话,请修改为自己的电话
		idnumber = "222222222222";
		idtype = "01";
		viewtype = "0";
		v_rcvaddr = "示例省示例市示例路1号";
		v_ordmail = "100.000000,30.00000";

		// 获取唯一的设备ID号
		if (v_merref == null) {
			// v_merref is filled only once per instance because of the null guard.
			v_merref = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		// Colons are removed from the MAC address, so "AA:BB:CC" becomes "AABBCC", which is sent
		// as v_name.
		macName = NetWork.getMacAddr(context).replace(":", "");

		TelephonyManager phoneMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		rcvname = phoneMgr.getDeviceId(); // 获取设备的唯一ID
		// When getDeviceId gives null or an empty string, rcvname falls back to ANDROID_ID. It is
		// sent as v_rcvname and is part of the v_md5info hash.
		if (rcvname == null || "".equals(rcvname)) {
			rcvname = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
	}

}
