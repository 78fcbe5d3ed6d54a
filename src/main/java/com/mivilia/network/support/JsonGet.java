/*
 * Checks the common envelope of a server response and returns its response, error and message in a
 * NetWorkError. general throws that object on null or unparsable input, while generalForComment
 * returns it instead. Both mark such failures with error "1".
 */
package com.mivilia.network.support;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGet {
	
	public static NetWorkError general(String json) throws NetWorkError{
		NetWorkError ne = new NetWorkError();
		if(json==null){
			ne.error="1";
			ne.message="没有可用的网络连接";
			Log.d("NetWorkError", "没有可用的网络连接");
			throw ne;
		}
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			// getString throws when a key is missing, so all three keys are required. The value of
			// error is not checked here.
			ne.response = jo.getString("response");
			ne.error = jo.getString("error");
			ne.message = jo.getString("message");
		} catch (JSONException e) {
			ne.error="1";
			ne.message="服务器返回值异常";
			Log.d("NetWorkError", "服务器返回值异常");
			e.printStackTrace();
			throw ne;
		}
		return ne;
	}
	
	/**
	 * forComment专用的general，不抛出异常
	 * @param json
	 * @return
	 * 和general的不同之处：不抛异常
	 * @throws NetWorkError 
	 */
	public static NetWorkError generalForComment(String json) throws NetWorkError{
		NetWorkError ne = new NetWorkError();
		if(json==null){
			ne.error="1";
			ne.message="没有可用的网络连接";
			Log.d("NetWorkError", "没有可用的网络连接");
			return ne;
		}
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			ne.response = jo.getString("response");
			ne.error = jo.getString("error");
			ne.message = jo.getString("message");
		} catch (JSONException e) {
			ne.error="1";
			ne.message="服务器返回值异常";
			Log.d("NetWorkError", "服务器返回值异常");
			e.printStackTrace();
			return ne;
		}
		return ne;
	}
}
