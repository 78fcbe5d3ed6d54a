/*
 * Parses a trends list response into Trend objects and defaults each missing field to an empty
 * string. It returns an empty list when list_data or trends_list is absent; for example,
 * {"list_data":{}} yields a list of size 0. It returns null when parsing throws JSONException or
 * NullPointerException, such as when data is null or an array element is not an object.
 */
package com.mivilia.cover.message.trends;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTrends_list {

	public static List<Trend> getData(String data) throws NetWorkError {
		List<Trend> list = null;
		try {
			// Runs before parsing. getData catches only JSONException and NullPointerException, so
			// the NetWorkError it declares reaches the caller.
			JsonGet.general(data);
			JSONObject object = new JSONObject(data);
			list = new ArrayList<Trend>();
			JSONObject list_data = object.optJSONObject("list_data");
			if (list_data == null) {
				return list;
			}
			JSONArray array = list_data.optJSONArray("trends_list");
			if (array == null) {
				return list;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject object2 = array.optJSONObject(i);
				Trend t = new Trend();
				t.uid = object2.optString("uid", "");
				t.friend_realname = object2.optString("friend_realname", "");
				t.trends_type = object2.optString("trends_type", "");
				t.friend_touxiang = object2.optString("friend_touxiang", "");
				t.trends_addtime = object2.optString("trends_addtime", "");
				t.vote_id = object2.optString("vote_id", "");
				t.space_action = object2.optString("space_action", "");
				t.space_action_id = object2.optString("space_action_id", "");
				t.space_action_text = object2.optString("space_action_text", "");
				t.to_uid = object2.optString("to_uid", "");
				
				list.add(t);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}catch (NullPointerException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

}
