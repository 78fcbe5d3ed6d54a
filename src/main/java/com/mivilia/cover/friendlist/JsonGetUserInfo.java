/*
 * Turns a JSON response into a list of UserInfo entries, one per element of its list_data array,
 * after handing the raw text to JsonGet.general, whose NetWorkError reaches the caller.
 */
package com.mivilia.cover.friendlist;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserInfo {
	public static List<UserInfo> getData(final String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);

			List<UserInfo> list = new ArrayList<UserInfo>();
			// A missing list_data array gives an empty list, not null.
			JSONArray list_data = j.optJSONArray("list_data");
			if (list_data != null) {
				for (int i = 0; i < list_data.length(); i++) {
					JSONObject jo = list_data.optJSONObject(i);
					UserInfo temp = new UserInfo();
					temp.uid = jo.optString("uid", "");
					// Name and avatar are read from the friend_ keys, not from user_ keys.
					temp.user_realname = jo.optString("friend_realname", "");
					temp.user_touxiang = jo.optString("friend_touxiang", "");
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Reached when the text is not valid JSON or a list_data element is not an object, which
		// makes jo null.
		return null;
	}
}
