/*
 * Turns a response whose data is an array into a list of Jidi, one per entry, each with uid,
 * realname, touxiang and time. A missing data array gives an empty list. Only JSONException is
 * caught, and it returns null.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetYuyue_user {

	public static List<Jidi> getData(String result) throws NetWorkError {
		try {
		
			JsonGet.general(result);
			
			JSONObject json = new JSONObject(result);
			List<Jidi> temp =new ArrayList<Jidi>();
			JSONArray arr = json.optJSONArray("data");
			if (!tool.isStrEmpty(json.optString("data"))) {
				// Order follows the array, and absent keys become empty strings.
				for (int i = 0; i < arr.length(); i++) {
					JSONObject temp_json = arr.optJSONObject(i);
					Jidi temp_e = new  Jidi();
					temp_e.uid = temp_json.optString("uid", "");
					temp_e.realname = temp_json.optString("realname", "");
					temp_e.touxiang = temp_json.optString("touxiang", "");
					temp_e.time = temp_json.optString("time", "");
					temp.add(temp_e);
				}
			}
			return temp;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
}
