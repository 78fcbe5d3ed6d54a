package com.mivilia.cover.personerweima;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the text of a user's QR card (and the picture address that set_user_pic gives back):
 * list_data; null when the answer can't be read.
 */
public class JsonGetGet_user_erweima {

	public static String getData(String str) throws NetWorkError {
		JsonGet.general(str);
		try {
			return new JSONObject(str).optString("list_data", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
