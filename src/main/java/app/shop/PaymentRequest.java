/*
 * Sends a card-payment order on a new background thread and delivers the outcome to the callback
 * through a Handler on the main looper. submit builds the gateway's form fields with a signature
 * and posts them over HTTPS. It then parses the answer with OrderMsgParser and maps it to a
 * NetWorkError. Before the thread starts, the constructor stores the activity in
 * PayEasePayPlugin's static context.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivilia.network.NetWorkError;
import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.OrderMessage;
import com.welmebex.mpay.p.parser.OrderMsgParser;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Places a store order with the card-payment gateway (the order id "date-mid-time", the buyer's
 * address, phone and post code, the amount) and reports on the main thread: a NetWorkError with
 * error "0" when the gateway took the order, its status text otherwise, null when it can't be
 * reached.
 */
public class PaymentRequest {

	public interface Callback {
		void onResponse(NetWorkError error);
	}

	public PaymentRequest(final Activity context, final String orderId, final String imei, final String address,
			final String mobile, final String post, final double amount, final Callback callback) {
		PayEasePayPlugin.context = context;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final NetWorkError result = submit(context, orderId, imei, address, mobile, post, amount);
				main.post(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(result);
					}
				});
			}
		}.start();
	}

	private static NetWorkError submit(Context context, String orderId, String imei, String address, String mobile,
			String post, double amount) {
		// The middle part of the order id is taken as the merchant id, so "a-b-c" gives "b". An id
		// without a dash gives an empty string.
		String[] parts = orderId.split("-");
		String mid = parts.length > 1 ? parts[1] : "";
		String ymd = KeyUtils.getYMD();
		String money = String.valueOf(amount);
		Map<String, String> map = new HashMap<String, String>();
		map.put("v_mid", mid);
		map.put("v_oid", orderId);
		map.put("v_ymd", ymd);
		map.put("v_amount", money);
		map.put("v_moneytype", "0");
		map.put("v_rcvname", imei);
		map.put("v_rcvaddr", address);
		map.put("v_rcvtel", mobile);
		map.put("v_rcvpost", post);
		// The MD5 input joins money type, date, amount, the imei sent as v_rcvname, order id and
		// merchant id, in this order. Changing the order or any value changes the digest.
		map.put("v_md5info", KeyUtils.getMD5Str("0" + ymd + money + imei + orderId + mid));
		map.put(context.getString(R.string.URL_ACCESS_NETWORK),
				"https://203.0.113.26/customer/gb/pay_mobile_payment_direct.jsp");
		try {
			HttpResponse res = HttpUtils.getPostHttpsResponse(map);
			if (res == null || res.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			OrderMessage message = OrderMsgParser.parser(context, res.getEntity().getContent(),
					EntityUtils.getContentCharSet(res.getEntity()));
			NetWorkError error = new NetWorkError();
			// The order counts as taken only when a message was parsed, its status is "0" and its
			// flag is set. Anything else maps to error "1" with the gateway's description.
			boolean taken = message != null && "0".equals(message.getStatus()) && message.isFlag();
			error.error = taken ? "0" : "1";
			error.message = message == null ? "" : message.getStatusdesc();
			return error;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
