/*
 * Reads the three Y/N flags in list_data into a Message_status_list after JsonGet.general has
 * checked the response, and returns null when the JSON cannot be parsed.
 */
package com.mivilia.cover.message;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMessage_status_list {

	public static Message_status_list getData(final String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			Message_status_list message_status_list = new Message_status_list();

			// With no list_data object, all three flags keep their defaults.
			JSONObject list_data = j.optJSONObject("list_data");
			if (list_data != null) {
				// A missing key defaults to "N", so only a value of "Y", in any case, sets a flag.
				if (list_data.optString("new_message", "N").equalsIgnoreCase("Y")) {
					message_status_list.new_message = true;
				}
				if (list_data.optString("new_public_message", "N").equalsIgnoreCase("Y")) {
					message_status_list.new_public_message = true;
				}
				if (list_data.optString("new_trends", "N").equalsIgnoreCase("Y")) {
					message_status_list.new_trends = true;
				}
			}
			return message_status_list;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
}
