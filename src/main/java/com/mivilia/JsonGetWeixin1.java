/*
 * Turns JSON text from the network into a Weixin token record or a NetWorkError result. general
 * and lijing_getData read the same six string keys into a new Weixin: general prints and swallows
 * a parse failure, while lijing_getData wraps it in a RuntimeException. generalForComment reads
 * response, error and message into a NetWorkError. The methods are static and keep no state.
 */
package com.mivilia;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetWeixin1 {
	public static Weixin general(String jsonString) throws NetWorkError{
		Weixin weixin=new Weixin();
		 try {
			JSONObject jsonObject=new JSONObject(jsonString);
			// getString throws at the first missing key, so on failure the returned Weixin keeps
			// only the fields read before it. For example, a reply without refresh_token leaves
			// access_token and expires_in set and the later fields untouched.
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
			// Bad JSON or any missing key ends as error "1". Fields read before the failing key,
			// such as response, stay set.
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
			weixin.access_token = jo.getString("access_token");
			weixin.expires_in = jo.getString("expires_in");
			weixin.refresh_token = jo.getString("refresh_token");
			weixin.openid = jo.getString("openid");
			weixin.scope = jo.getString("scope");
			weixin.unionid = jo.getString("unionid");
		} catch (JSONException e) {
			// Unlike general, a parse failure here stops the caller with an unchecked exception.
			throw new RuntimeException(e);
		} 
		return weixin;
	}
}
