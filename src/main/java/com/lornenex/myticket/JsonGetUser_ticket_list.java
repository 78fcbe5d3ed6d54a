/*
 * Turns the JSON text of a ticket-list response into a list of User_ticket_list objects. The text
 * goes first to JsonGet.general; then each element of the "list_data" array becomes one entry, in
 * array order. A missing or non-array "list_data" gives an empty list, and malformed JSON gives
 * null.
 */
package com.lornenex.myticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUser_ticket_list {
	/**
	 * A NetWorkError is not caught and reaches the caller. Callers must tell apart an empty list
	 * (no "list_data") from null (a parse failure).
	 */
	public static List<User_ticket_list> getData(String data) throws NetWorkError{
		
		try {
			JsonGet.general(data);
			List<User_ticket_list> list = new ArrayList<User_ticket_list>();
			JSONObject j = new JSONObject(data);
			// optJSONArray yields null for a missing or non-array value, so this check guards ja
			// from being null below.
			if (j.optJSONArray("list_data") != null) {
				JSONArray ja = j.optJSONArray("list_data");
				for (int i = 0; i < ja.length(); i++) {
					User_ticket_list temp = new User_ticket_list();
					// Each array element is read as an object. Its missing keys become 0 for int
					// fields and "" for string fields, because optInt and optString are used
					// without fallbacks.
					JSONObject jo = ja.optJSONObject(i);
					temp.user_ticket_id = jo.optInt("user_ticket_id");
					temp.ticket_id = jo.optInt("ticket_id");
					temp.ticket_type = jo.optString("ticket_type");
					temp.event_id = jo.optInt("event_id");
					temp.user_ticket_code = jo.optString("user_ticket_code");
					temp.user_ticket_codepicUrl = jo.optString("user_ticket_codepic");
					temp.user_ticket_nums = jo.optInt("user_ticket_nums");
					temp.user_ticket_addtime = jo.optString("user_ticket_addtime");
					temp.ticket_name = jo.optString("ticket_name");
					temp.ticket_starttime = jo.optString("ticket_starttime");
					temp.ticket_endtime = jo.optString("ticket_endtime");
					temp.event_logoUrl = jo.optString("event_logo");
					temp.event_name = jo.optString("event_name");
					temp.event_starttime = jo.optString("event_starttime");
					temp.event_endtime = jo.optString("event_endtime");
					temp.source = jo.optString("source");
					temp.user_ticket_more = jo.optString("user_ticket_more");
					// Entries are added in array order, so list position i matches list_data[i].
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
