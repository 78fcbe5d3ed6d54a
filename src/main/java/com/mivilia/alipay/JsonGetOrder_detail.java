/*
 * JsonGet.general checks the reply first and may throw NetWorkError; the "data" object then
 * becomes an Order through Gson, and a missing "data" or invalid JSON gives null.
 */
package com.mivilia.alipay;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付列表详情: the order in "data".
 */
public class JsonGetOrder_detail {

	public static Order getData(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			JSONObject data = new JSONObject(json).optJSONObject("data");
			return data == null ? null : GsonUtils.json2Bean(data.toString(), Order.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
