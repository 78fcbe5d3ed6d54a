/*
 * Reads a JSON string into a new Weixin holding access_token, expires_in, refresh_token, openid,
 * scope and unionid, each an empty string when its key is missing; the raw input is logged, and
 * invalid JSON returns null.
 */
package com.mivilia;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetLijing_weixin {

	public static Weixin getData(String jsonStr) throws NetWorkError{
		try {
			JSONObject j=new JSONObject(jsonStr);
			Log.e("json------", jsonStr);
			Weixin w=new Weixin();
			w.access_token=j.optString("access_token","");
			w.expires_in=j.optString("expires_in","");
			w.refresh_token=j.optString("refresh_token","");
			w.openid=j.optString("openid","");
			w.scope=j.optString("scope","");
			w.unionid=j.optString("unionid","");
			return w;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
