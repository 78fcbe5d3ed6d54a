package com.mivilia.cover.friendlist;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a friend search response into a list of Friend records, one per entry of the "data"
 * array.
 */
public class JsonGetFriend_search_new {

	/**
	 * Returns an empty list when "data" is absent and null when the JSON cannot be parsed or an
	 * entry is not an object.
	 */
	public static List<Friend> getData(String content) throws NetWorkError {
		try {
			// Runs the shared response check before parsing; any NetWorkError it throws passes
			// straight to the caller.
			JsonGet.general(content);
			JSONObject object = new JSONObject(content);
			List<Friend> list = new ArrayList<>();
			JSONArray array;

			array = object.optJSONArray("data");
			Friend friend;
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// optJSONObject gives null for a non-object entry, so the next line throws and
					// the whole result becomes null.
					JSONObject objTemp = array.optJSONObject(i);
					friend = new Friend();
					// Missing fields become empty strings, never null.
					friend.uid = objTemp.optString("uid", "");
					friend.mobile = objTemp.optString("mobile", "");
					friend.friend_realname = objTemp.optString("realname","");
					friend.friend_touxiang = objTemp.optString("touxiang", "");
					friend.user_type_name = objTemp.optString("user_type_name","");
					friend.space_action = objTemp.optString("space_action","");
					friend.space_action_id = objTemp.optString("space_action_id","");
					friend.space_action_text = objTemp.optString("space_action_text","");
					list.add(friend);
				}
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
