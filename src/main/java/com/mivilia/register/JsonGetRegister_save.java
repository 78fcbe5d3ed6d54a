package com.mivilia.register;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册保存: the new user's uid in "data"; 0 when the reply has none.
 */
public class JsonGetRegister_save {

	public static int getData(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			JSONObject data = new JSONObject(json).optJSONObject("data");
			return data == null ? 0 : data.optInt("uid");
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
