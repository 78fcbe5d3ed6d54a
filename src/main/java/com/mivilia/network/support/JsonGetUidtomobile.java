/*
 * Reads the "mobile" string from a JSON reply, giving "" when the key is absent and null when the
 * text is not valid JSON, after passing the error message to mDebugTool.write.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.mDebugTool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUidtomobile {

	public static String getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);

			JSONObject json = new JSONObject(data);

			return json.optString("mobile", "");
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetUidtomobile.class.toString(), e.getMessage());
		}
		return null;
	}
}
