/*
 * Parses a friend-list reply whose "data" object maps capital letters to arrays of people,
 * producing one flat list of Friend rows. getData walks the letters A to Z in order and appends
 * what getKeyFriendList builds for each one. Each letter present adds a "@section" header row
 * followed by its people. Keys other than A to Z are never read.
 */
package com.mivilia.cover.friendlist;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFriend_list {

	public static List<Friend> getData(String data) throws NetWorkError{
		List<Friend> list = null;
		try {
			// A JSON or null-pointer failure anywhere below returns null, while a reply with no
			// "data" object returns an empty list, so callers must handle both.
			JsonGet.general(data);
			JSONObject obj= new JSONObject(data);
			list = new ArrayList<Friend>();
			JSONObject arr = obj.optJSONObject("data");
			if (arr != null ) {
				// Example: {"B":[x],"A":[y]} gives [@sectionA, y, @sectionB, x], because the
				// letters are visited in alphabetical order.
				for (int i = 'A'; i < 'A'+26; i++) {
					list.addAll(getKeyFriendList(arr, (char)i+""));
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static List<Friend> getKeyFriendList(JSONObject obj, String key) {
		List<Friend> list = new ArrayList<Friend>();
		JSONArray arr = obj.optJSONArray(key);
		if (arr != null) {
			{//section
				Friend friend= new Friend();
				friend.friend_realname = "@section"+key;
				list.add(friend);
			}
			for (int i = 0; i < arr.length(); i++) {
				// An element that is not an object gives null here, and the resulting
				// NullPointerException is caught in getData, which then returns null.
				JSONObject temp = arr.optJSONObject(i);
				Friend friend= new Friend();
				friend.uid = temp.optString("uid", "");
				friend.friend_uid = temp.optString("friend_uid", "");
				friend.friend_note = temp.optString("friend_note", "");
				friend.friend_status = temp.optString("friend_status", "");
				friend.friend_touxiang = temp.optString("friend_touxiang", "");
				friend.friend_realname = temp.optString("friend_realname", "");
				friend.space_action = temp.optString("space_action", "");
				friend.space_action_id = temp.optString("space_action_id", "");
				friend.space_action_text = temp.optString("space_action_text", "");
				// Only "Y" or "y" sets hasFocus; any other or missing value leaves it untouched.
				if (temp.optString("is_guanzhu", "").equalsIgnoreCase("Y")) friend.hasFocus = true; 
				list.add(friend);
			}
		}
		return list;
	}

}
