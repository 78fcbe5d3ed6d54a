/*
 * Reads a comment-add response: the message from JsonGet.general's result, plus data.id and
 * data.type, go onto one Teach, and unparseable JSON gives null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_video_comment_add {
	public static Teach getData(String str_json) throws NetWorkError {
		try {
			NetWorkError error = JsonGet.general(str_json);
			Teach teach = new Teach();
			teach.message = error.message;

			JSONObject jsonobject = new JSONObject(str_json);
			// data must be an object, because id and type are read from it directly.
			JSONObject json_data = jsonobject.optJSONObject("data");
			teach.id = json_data.optString("id", "");
			teach.type = json_data.optString("type", "");

			return teach;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
