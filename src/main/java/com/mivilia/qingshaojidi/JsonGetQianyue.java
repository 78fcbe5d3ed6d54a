/*
 * Parses a list response into a Jidi that holds a title and one JidiIndexItem per entry of
 * data.list_data, each with user, group, rank, score and link fields. JsonGet.general runs first
 * and its return value is dropped. Only JSONException is caught, and it yields null, so a
 * NetWorkError thrown here reaches the caller.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQianyue {

	public static Jidi getData(String result) throws NetWorkError {
		try {
		
			JsonGet.general(result);
			Jidi e = new Jidi();
		
			JSONObject json = new JSONObject(result);
			JSONObject jsonData = json.optJSONObject("data");
			e.title = jsonData.optString("title", "");
			// The list is created before the check, so a missing or empty list_data still gives
			// the caller an empty list rather than null.
			e.qianyue_list =new ArrayList<JidiIndexItem>();
			JSONArray arr = jsonData.optJSONArray("list_data");
			if (!tool.isStrEmpty(jsonData.optString("list_data"))) {
				// Entries keep the server's order, and each absent key becomes an empty string.
				for (int i = 0; i < arr.length(); i++) {
					JSONObject temp_json = arr.optJSONObject(i);
					JidiIndexItem temp_e = new  JidiIndexItem();
					temp_e.uid = temp_json.optString("uid", "");
					temp_e.name = temp_json.optString("name", "");
					temp_e.touxiang = temp_json.optString("touxiang", "");
					temp_e.group_color = temp_json.optString("group_color", "");
					temp_e.group = temp_json.optString("group", "");
					temp_e.rank = temp_json.optString("rank", "");
					temp_e.score = temp_json.optString("score", "");
					temp_e.shichang = temp_json.optString("shichang", "");
					temp_e.space_action = temp_json.optString("space_action", "");
					temp_e.space_action_id = temp_json.optString("space_action_id", "");
					temp_e.space_action_text = temp_json.optString("space_action_text", "");
					e.qianyue_list.add(temp_e);
				}
				Log.e("jidi.qianyue_list",e.qianyue_list.size()+"");
				Log.e("jidi.qianyue_list------------",e.qianyue_list.toString());
			}
			return e;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
}
