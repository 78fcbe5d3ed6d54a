/*
 * Reads the user's order list into OrderInfo objects, one per element of data, after
 * JsonGet.general's check. Each order's items come from StoreJson.items, which gives an empty list
 * when item_list is absent. A missing data array gives an empty list, and malformed JSON gives
 * null.
 */
package app.shop;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户订单列表 (mod=item&ac=order_list): each order's time, number, status and amount with its items.
 */
public class OrderListParser {

	public static List<OrderInfo> parseOrderList(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			List<OrderInfo> list = new ArrayList<OrderInfo>();
			JSONArray data = new JSONObject(json).optJSONArray("data");
			for (int i = 0; data != null && i < data.length(); i++) {
				JSONObject jo = data.optJSONObject(i);
				OrderInfo order = new OrderInfo();
				order.time = jo.optString("order_addtime", "");
				order.orderId = jo.optString("order_sn", "");
				order.status = jo.optString("order_status_text", "");
				// status keeps the server's display text, while statusCode holds the numeric
				// order_status, which is 0 when missing.
				order.statusCode = jo.optInt("order_status");
				order.totalPrice = jo.optDouble("order_money", 0);
				order.items = StoreJson.items(jo.optJSONArray("item_list"));
				list.add(order);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
