/*
 * Returns the message field of a follow-add response, "" when the key is absent, or null when the
 * text is not valid JSON.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加关注 接口
 * 
 */
public class JsonGetGuanzhu_add {

	public static String getData(String jsonString) throws NetWorkError {
		try {
			JSONObject obj = new JSONObject(jsonString);
			return obj.optString("message");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
}
