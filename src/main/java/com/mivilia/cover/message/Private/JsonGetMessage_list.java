/*
 * Parses the private-message list response into Private objects, one per list_data element, after
 * JsonGet.general has checked the text. Each missing field becomes an empty string.
 */
package com.mivilia.cover.message.Private;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMessage_list {

	public static List<Private> getData(final String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);

			List<Private> list = new ArrayList<Private>();
			// An absent list_data array yields an empty list rather than null.
			JSONArray list_data = j.optJSONArray("list_data");
			if (list_data != null) {
				for (int i = 0; i < list_data.length(); i++) {
					// A non-object element makes jo null, and the NullPointerException that
					// follows is caught below.
					JSONObject jo = list_data.optJSONObject(i);
					Private temp = new Private();
					temp.uid = jo.optString("uid", "");
					temp.to_uid = jo.optString("to_uid", "");
					temp.message_content = jo.optString("message_content", "");
					temp.message_addtime = jo.optString("message_addtime", "");
					// message_count stays a string; the list adapter compares it to "0".
					temp.message_count = jo.optString("message_count","");
					temp.touxiang = jo.optString("touxiang", "");
					temp.realname = jo.optString("realname","");
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Null signals unparsable JSON or a bad element, unlike the empty list for a missing
		// array.
		return null;
	}
}
