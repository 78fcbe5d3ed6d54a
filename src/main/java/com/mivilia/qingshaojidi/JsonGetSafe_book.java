/*
 * Reads state_name and state_content from the data object of a response into a new Jidi, after
 * JsonGet.general has been called on the text. Malformed JSON returns null.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSafe_book {

	public static Jidi getData(String result) throws NetWorkError {
		try {
		
			JsonGet.general(result);
			Jidi jidi = new Jidi();
			JSONObject json = new JSONObject(result);
			JSONObject jsonData = json.optJSONObject("data");
			jidi.state_name = jsonData.optString("state_name" ,"");
			jidi.state_content = jsonData.optString("state_content" ,"");
			return jidi;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
}
