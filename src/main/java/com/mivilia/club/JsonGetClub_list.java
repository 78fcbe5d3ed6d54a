/*
 * Turns a club list reply into Club objects. JsonGet.general runs first on the raw string, and any
 * NetWorkError from it goes to the caller; then data.list is read element by element through club.
 */
package com.mivilia.club;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a club list response (data.list) into Clubs; null when the answer can't be read.
 */
public class JsonGetClub_list {

	public static List<Club> getData(String str) throws NetWorkError {
		JsonGet.general(str);
		try {
			JSONObject data = new JSONObject(str).optJSONObject("data");
			// A reply without a data object gives null, while data without a list array gives an
			// empty list, so callers can tell the two apart.
			if (data == null) {
				return null;
			}
			List<Club> list = new ArrayList<Club>();
			JSONArray array = data.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					list.add(club(array.optJSONObject(i)));
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	static Club club(JSONObject o) {
		Club club = new Club();
		// Each missing key becomes the empty string, never null.
		club.uid = o.optString("uid", "");
		club.user_group = o.optString("user_group", "");
		club.club_id = o.optString("club_id", "");
		club.club_name = o.optString("club_name", "");
		club.club_logo = o.optString("club_logo", "");
		club.club_addtime = o.optString("club_addtime", "");
		club.field_uid = o.optString("field_uid", "");
		club.field_name = o.optString("field_name", "");
		club.field_logo = o.optString("field_logo", "");
		club.go_action = o.optString("go_action", "");
		return club;
	}
}
