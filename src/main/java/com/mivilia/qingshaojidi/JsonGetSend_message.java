/*
 * Returns only the top-level message text of a response, with no status check. An absent message
 * gives an empty string, and malformed JSON yields null.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSend_message {

	public static String getData(String result) throws NetWorkError {
		try {
			JSONObject json = new JSONObject(result);
			return json.optString("message");
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
}
