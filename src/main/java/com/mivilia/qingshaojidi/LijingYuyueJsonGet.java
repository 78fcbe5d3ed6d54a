/*
 * Checks the common response envelope of response, error and message. general throws the filled
 * NetWorkError on a null string, malformed JSON, a missing key or error "1". On success it also
 * copies error and message into Globals and reads data.order_number. generalForComment runs the
 * same checks but returns the error object instead of throwing, and leaves Globals untouched.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.waika2015.Globals;

import org.json.JSONException;
import org.json.JSONObject;

public class LijingYuyueJsonGet {

	/** 返回一个(NetworkErrorStruct)网络错误返回值的结构 */
	public static NetWorkError general(String results) throws NetWorkError {

		NetWorkError dif_netError = new NetWorkError();

		if (results == null) {
			dif_netError.error = "1";
			dif_netError.message = "没有可用的网络连接";
			Log.d("NetWorkError", "没有可用的网络连接");
			throw dif_netError;
		}

		try {
			JSONObject json = new JSONObject(results);
			// getString throws JSONException when a key is missing, so all three keys are required
			// to get past this block.
			dif_netError.response = json.getString("response");
			dif_netError.error = json.getString("error");
			dif_netError.message = json.getString("message");
			Globals.error = dif_netError.error;
			Globals.message = dif_netError.message;
			Log.e("0000000", Globals.error);
			JSONObject jsonData = json.optJSONObject("data");
			// Without a data object, order_number is left unset.
			if(jsonData!=null)
				dif_netError.order_number = jsonData.optString("order_number");
			
		} catch (JSONException e) {
			dif_netError.error = "1";
			dif_netError.message = "服务器返回值异常";
			Log.d("NetWorkError", "服务器返回值异常");
			e.printStackTrace();
			throw dif_netError;
		}

		// Only the exact string "1" counts as failure; any other code, such as "0", returns
		// normally.
		if (dif_netError.error.equals("1"))
			throw dif_netError;

		return dif_netError;

	}
	/** 返回一个(NetworkErrorStruct)网络错误返回值的结构 */
	/**用来发表评论使用*/
	public static NetWorkError generalForComment(String results) throws NetWorkError {
		
		NetWorkError dif_netError = new NetWorkError();
		
		if (results == null) {
			dif_netError.error = "1";
			dif_netError.message = "没有可用的网络连接";
			Log.d("NetWorkError", "没有可用的网络连接");
			return dif_netError;
		}
		
		try {
			JSONObject json = new JSONObject(results);
			dif_netError.response = json.getString("response");
			dif_netError.error = json.getString("error");
			dif_netError.message = json.getString("message");
			
		} catch (JSONException e) {
			dif_netError.error = "1";
			dif_netError.message = "服务器返回值异常";
			Log.d("NetWorkError", "服务器返回值异常");
			e.printStackTrace();
		}
		 
	
		return dif_netError;
		
	}

}
