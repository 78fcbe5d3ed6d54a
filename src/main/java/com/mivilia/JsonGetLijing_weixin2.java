/*
 * Reads a JSON string into a new Weixin holding openid, nickname, sex, province, city, country,
 * headimgurl and unionid, each an empty string when its key is missing; a numeric sex of 1 becomes
 * "1", and invalid JSON returns null.
 */
package com.mivilia;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetLijing_weixin2 {

	public static Weixin getData(String jsonStr) throws NetWorkError{
		try {
			JSONObject j=new JSONObject(jsonStr);
			Log.e("json------", jsonStr);
			Weixin w=new Weixin();
			w.openid=j.optString("openid","");
			w.nickname=j.optString("nickname","");
			w.sex=j.optString("sex","");
			w.province=j.optString("province","");
			w.city=j.optString("city","");
			w.country=j.optString("country","");
			w.headimgurl=j.optString("headimgurl","");
			w.unionid=j.optString("unionid","");
			return w;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
