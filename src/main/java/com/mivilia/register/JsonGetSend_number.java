package com.mivilia.register;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证手机号/邮箱是否注册: the "number" in "data" (how many accounts use it); 0 when absent.
 */
public class JsonGetSend_number {

	public static int getData(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			JSONObject data = new JSONObject(json).optJSONObject("data");
			return data == null ? 0 : data.optInt("number");
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
