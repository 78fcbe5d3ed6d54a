/*
 * Reads only the order number out of a new-order response, after passing the raw text to
 * JsonGet.general.
 */
package com.lornenex.mobilestore;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商店新订单
 */
public class JsonGetNew_order_sn {
	
	public static String getData(String json) throws NetWorkError{
		String order_sn = null;
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			JSONObject data = j.optJSONObject("data");
			if(data != null){
				order_sn = data.optString("order_sn");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Stays null when parsing fails or data is absent; optString gives "" when data has no
		// order_sn.
		return order_sn;
	}

}
