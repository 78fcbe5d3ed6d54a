/*
 * Reads data.link from a match-link response after JsonGet.general, and returns null both when
 * data is missing and when the JSON fails to parse.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比赛链接
 * 
 */
public class JsonGetScore_link {
	public static String getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject jsonObj = new JSONObject(json);
			if (!tool.isStrEmpty(jsonObj.optString("data"))) {
				return jsonObj.optJSONObject("data").optString("link");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
