/*
 * Runs JsonGet.general on the reply first, then copies the list_data array into a String array of
 * the same length, reading each entry as text.
 */
package com.mivilia.register;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角色列表: the role names in "list_data".
 */
public class JsonGetGet_user_role_list {

	public static String[] getData(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			JSONArray array = new JSONObject(json).optJSONArray("list_data");
			// A reply without list_data gives an empty array, while malformed JSON gives null.
			// Callers must handle both.
			if (array == null) {
				return new String[0];
			}
			String[] roles = new String[array.length()];
			for (int i = 0; i < roles.length; i++) {
				roles[i] = array.optString(i);
			}
			return roles;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
