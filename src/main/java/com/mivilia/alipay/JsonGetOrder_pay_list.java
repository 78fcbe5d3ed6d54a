/*
 * Reads the order list reply: after JsonGet.general has checked it, Gson turns the top-level
 * "list_data" array into a list of Order.
 */
package com.mivilia.alipay;

import com.google.gson.reflect.TypeToken;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.GsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付列表: the orders in "list_data"; none gives an empty list.
 */
public class JsonGetOrder_pay_list {

	public static List<Order> getData(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			// Read at the top level, not under "data".
			JSONArray array = new JSONObject(json).optJSONArray("list_data");
			if (array == null) {
				return new ArrayList<Order>();
			}
			return GsonUtils.getGson().fromJson(array.toString(), new TypeToken<List<Order>>() {}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			// Invalid JSON gives null, while a missing array gives an empty list.
			return null;
		}
	}
}
