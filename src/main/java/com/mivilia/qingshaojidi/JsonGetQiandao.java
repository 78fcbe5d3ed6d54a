/*
 * Turns a sign-in response string into a Jidi. The error and message fields come from the
 * NetWorkError that JsonGet.general returns, and an optional data object fills the user and
 * booking fields. Malformed JSON prints the trace and returns null.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQiandao {

	public static Jidi getData(String result) throws NetWorkError {
		try {
		
			NetWorkError error = JsonGet.general(result);
			Jidi e = new Jidi();
			e.message = error.message;
			Log.e("jidi.message------", e.message);
			e.error=error.error;
			JSONObject json = new JSONObject(result);
			// Without a data object, only error and message are set, and the other fields keep
			// whatever a new Jidi holds.
			json = json.optJSONObject("data");
			if (json != null) {
				e.uid = json.optString("uid", "");
				e.realname = json.optString("realname", "");
				e.touxiang = json.optString("touxiang", "");
				e.user_type_name = json.optString("user_type_name", "");
				e.uid_admin = json.optString("uid_admin", "");
				e.qiandao_type = json.optString("qiandao_type", "");
				e.yuyue_id = json.optString("yuyue_id", "");
				e.yuyue_time = json.optString("yuyue_time", "");
			}
			return e;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
}
