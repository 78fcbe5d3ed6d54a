/*
 * Turns JSON text from the network into Weixin records or a NetWorkError result, as static methods
 * with no shared state. general reads the token keys access_token, expires_in, refresh_token,
 * openid, scope and unionid, and swallows parse errors. lijing_getData instead reads profile keys
 * (openid, nickname, sex, province, city, country, headimgurl, unionid) and rethrows failures
 * unchecked. generalForComment reads response, error and message, turning null input or bad JSON
 * into error "1".
 */
package com.mivilia;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetWeixin2 {
	public static Weixin general(String jsonString) throws NetWorkError{
		Weixin weixin=new Weixin();
		 try {
			JSONObject jsonObject=new JSONObject(jsonString);
			// The first missing key throws, so the Weixin is returned with only the fields read
			// before it filled in.
			weixin.access_token=jsonObject.getString("access_token");
			weixin.expires_in=jsonObject.getString("expires_in");
			weixin.refresh_token=jsonObject.getString("refresh_token");
			weixin.openid=jsonObject.getString("openid");
			weixin.scope=jsonObject.getString("scope");
			weixin.unionid=jsonObject.getString("unionid");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 return weixin;
	}
	public static  NetWorkError generalForComment(String jsonString) throws NetWorkError{
		NetWorkError rep=new NetWorkError();
		// Null input skips parsing and is reported as error "1" with the no-network message.
		if(jsonString==null)
		{
			rep.error="1";
			rep.message="没有可用的网络连接";
			Log.d("NetWorkError","没有可用的网络连接");
			return rep;
		}
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			
			rep.response=jsonObject.getString("response");
			rep.error=jsonObject.getString("error");
			rep.message=jsonObject.getString("message");
			
		} catch (JSONException e) {
			// Bad JSON or any missing key ends as error "1", though fields read before the failure
			// stay set.
			rep.error="1";
			rep.message="服务器返回值异常";
			Log.d("NetWorkError","服务器返回值异常");
			e.printStackTrace();
		}
		return rep;
	}
	public static Weixin lijing_getData(String rawData) throws NetWorkError{
		Weixin weixin=new Weixin();
		JSONObject jo;
		try {
			jo = new JSONObject(rawData);
			// The keys must all be present; the first missing one aborts with a RuntimeException.
			weixin.openid = jo.getString("openid");
			weixin.nickname = jo.getString("nickname");
			weixin.sex = jo.getString("sex");
			weixin.province = jo.getString("province");
			weixin.city = jo.getString("city");
			weixin.country = jo.getString("country");
			weixin.headimgurl = jo.getString("headimgurl");
			weixin.unionid = jo.getString("unionid");
		} catch (JSONException e) {
			throw new RuntimeException(e);
		} 
		return weixin;
	}
}
