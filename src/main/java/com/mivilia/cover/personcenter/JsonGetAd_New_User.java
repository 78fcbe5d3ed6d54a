/*
 * Parses a JSON response into ad records taken from its data array. JsonGet.general runs first and
 * may throw NetWorkError; JSON or null-pointer failures are printed and give null instead of a
 * list.
 */
package com.mivilia.cover.personcenter;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAd_New_User {
	public static List<Ad_New_User> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			
			JSONObject j = new JSONObject(json);
			List<Ad_New_User> list = new ArrayList<Ad_New_User>();
			// A missing or non-array data field yields an empty list.
			JSONArray list_data = j.optJSONArray("data");
			
			if (list_data != null) {
				for (int i = 0; i < list_data.length(); i++) {
					// A non-object element gives null here, so the next read throws and the whole
					// call returns null.
					JSONObject jo = list_data.optJSONObject(i);
					Ad_New_User temp = new Ad_New_User();
					temp.ad_file = jo.optString("ad_file", "");
					temp.ad_action = jo.optString("ad_action", "");
					temp.ad_action_id = jo.optString("ad_action_id", "");
					temp.event_url = jo.optString("event_url","");
					list.add(temp);
				}
				return list;
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
}
