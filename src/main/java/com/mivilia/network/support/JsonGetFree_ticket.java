/*
 * Returns the response's "message" after JsonGet.general, or an empty string when the key is
 * absent or parsing throws; a JSONException is also written via mDebugTool.write.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.mDebugTool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFree_ticket {
	public static String getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);// 验证是否有异常
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			return jsonObject.optString("message", "");
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetFree_ticket.class.toString(), e.getMessage());
		}
		return "";
	}

}
