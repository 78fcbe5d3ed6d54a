/*
 * Parses a rating list into a Jidi: the data title plus one JidiIndexItem per list_data entry,
 * each with uid, name, touxiang, score and time. JsonGet.general runs first and its result is
 * ignored. Only malformed JSON returns null.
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

public class JsonGetpingfen_list {

	public static Jidi getData(String result) throws NetWorkError {
		try {
		
			JsonGet.general(result);
			Jidi e = new Jidi();
			JSONObject json = new JSONObject(result);
			JSONObject jsonData = json.optJSONObject("data");
			e.title = jsonData.optString("title", "");
			// An empty list stays in place when list_data is missing.
			e.pingfen_list =new ArrayList<JidiIndexItem>();
			JSONArray arr = jsonData.optJSONArray("list_data");
			if (!tool.isStrEmpty(jsonData.optString("list_data"))) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject temp_json = arr.optJSONObject(i);
					JidiIndexItem temp_e = new  JidiIndexItem();
					temp_e.uid = temp_json.optString("uid", "");
					// The server's realname key is stored in the item's name field.
					temp_e.name = temp_json.optString("realname", "");
					temp_e.touxiang = temp_json.optString("touxiang", "");
					temp_e.score = temp_json.optString("score", "");
					temp_e.time = temp_json.optString("time", "");
					e.pingfen_list.add(temp_e);
				}
				Log.e("jidi.pingfen_list",e.pingfen_list.size()+"");
				Log.e("jidi.pingfen_list------------",e.pingfen_list.toString());
			}
			return e;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
}
