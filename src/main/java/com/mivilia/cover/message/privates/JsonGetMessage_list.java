package com.mivilia.cover.message.privates;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the conversation list from the "list_data" array into Private records.
 */
public class JsonGetMessage_list {

	/**
	 * Returns an empty list when "list_data" is absent and null on malformed JSON or a non-object
	 * entry.
	 */
	public static List<Private> getData(String content) throws NetWorkError {
		try {
			JsonGet.general(content);
			JSONObject object = new JSONObject(content);
			List<Private> list = new ArrayList<>();
			JSONArray array;

			array = object.optJSONArray("list_data");
			Private mPrivate;
			if (array != null) {
				for (int i = 0, length = array.length(); i < length; i++) {
					JSONObject objTemp = array.optJSONObject(i);
					mPrivate = new Private();
					mPrivate.uid = objTemp.optString("uid", "");
					mPrivate.to_uid = objTemp.optString("to_uid", "");
					mPrivate.message_content = objTemp.optString("message_content", "");
					// A missing time falls back to the key name itself, not to an empty string.
					mPrivate.message_addtime = objTemp.optString("message_addtime","message_addtime");
					mPrivate.message_count = objTemp.optString("message_count", "");
					mPrivate.touxiang = objTemp.optString("touxiang", "");
					mPrivate.realname = objTemp.optString("realname", "");
					list.add(mPrivate);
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
