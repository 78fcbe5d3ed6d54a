/*
 * Checks the status envelope of a raw response string. general throws the NetWorkError for null
 * input, unparsable JSON, a missing "response", "error" or "message", or an error equal to "1".
 * Otherwise it returns the status, with "order_number" taken from "data" when present.
 * generalForComment applies the same checks but returns the error object instead of throwing.
 */
package com.mivilia.iamhere;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class LijingBaomingJsonGet {
	
	public static NetWorkError general(String jsonData)throws NetWorkError {
		NetWorkError netError = new NetWorkError();
		 // A null string is treated as having no network connection.
		 if (jsonData == null ) {
			netError.error="1";
			netError.message="没有可用的网络连接";
			Log.d("NetWorkError", "没有可用的网络连接");
			throw netError;
		}
		try {
			JSONObject dataJson = new JSONObject(jsonData);
			// getString throws for a missing key, so any of these three absent is reported as a
			// bad server reply with error "1".
			netError.response=dataJson.getString("response");
			netError.error=dataJson.getString("error");
			netError.message=dataJson.getString("message");
			
			JSONObject data = dataJson.optJSONObject("data");
			if(data != null){
				// optString gives "" when "order_number" is missing.
				netError.order_number = data.optString("order_number");	
			}
		} catch (JSONException e) {
			netError.error ="1";
			netError.message="服务器返回值异常";
			Log.d("NetWorkError", "服务器返回值异常");
			e.printStackTrace();
			throw netError;
		}
		 
		 // Only the exact text "1" counts as failure; "0" or "2", for example, is returned to the
		 // caller.
		 if(netError.error.equals("1")){
			throw netError;
		}else {
			return netError;
		}
	}
	
	/**
	 * Although it declares NetWorkError, nothing in this body throws it; failures come back with
	 * error set to "1".
	 */
	public static NetWorkError generalForComment(String jsonData) throws NetWorkError {
		NetWorkError netError = new NetWorkError();
		if (jsonData == null ) {
			netError.error="1";
			netError.message="没有可用的网络连接";
			Log.d("NetWorkError", "没有可用的网络连接");
			return netError;
		}
		try {
			JSONObject dataJson = new JSONObject(jsonData);
			netError.response=dataJson.getString("response");
			netError.error=dataJson.getString("error");
			netError.message=dataJson.getString("message");
		} catch (JSONException e) {
			netError.error ="1";
			netError.message="服务器返回值异常";
			Log.d("NetWorkError", "服务器返回值异常");
			e.printStackTrace();
		}
		
		// On a parse failure the fields read before the failing key keep their values, and error
		// is then overwritten with "1".
		return netError;
	}
}
