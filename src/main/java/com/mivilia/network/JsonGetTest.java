/*
 * Validates a response with JsonGet.general, which throws NetWorkError on null or incomplete JSON.
 * It then returns agent from the agent_data object, or an empty string when that object is absent.
 */
package com.mivilia.network;

import android.util.Log;

import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTest{
	public static String getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			String i = "";
			JSONObject jo = new JSONObject(json);
			jo = jo.optJSONObject("agent_data");
			if(jo!=null){
				i = jo.optString("agent","");
				Log.e("test_agent-----",i);
			}
			return i;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
}
