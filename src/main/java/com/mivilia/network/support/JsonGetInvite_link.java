/*
 * Extracts data.link from an invite-link response after JsonGet.general has run, and returns null
 * only when the text is not valid JSON.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友 链接
 * 
 */
public class JsonGetInvite_link {
	public static String getData(String jsonstr) throws NetWorkError {
		try {
			JsonGet.general(jsonstr);
			JSONObject jsonObj = new JSONObject(jsonstr);
			return jsonObj.optJSONObject("data").optString("link");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
