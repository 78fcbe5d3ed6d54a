/*
 * Builds the Event list shown by the ticket list screens from the response's "event_list" array.
 * The logo, wap URL and nested ad file are mapped onto Event fields.
 */
package com.mivilia.bmwticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetDz_ticket_event_list {
	public static List< Event> getData(String jsonStr) throws NetWorkError {
		try {
			JsonGet.general(jsonStr);
			JSONObject jsonObject = new JSONObject(jsonStr);
			List<Event> value = new ArrayList<Event>();
			// A missing or empty event_list gives an empty list, not null.
			if (!tool.isStrEmpty(jsonObject.optString("event_list"))) {
				JSONArray jsonArray = jsonObject.optJSONArray("event_list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.optJSONObject(i);
					Event  event= new Event();
					// optInt yields 0 when event_id is absent or not numeric.
					event.event_id= obj.optInt("event_id");
					event.event_name= obj.optString("event_name");
					event.event_picUrl= obj.optString("event_logo");
					event.event_starttime= obj.optString("event_starttime");
					// Defaults to 1 when absent, so the list screens treat such an event as open
					// for ticket requests.
					event.event_ticket_status= obj.optInt("event_ticket_status", 1);
					event.event_url= obj.optString("wap_url");
					// ad_file stays unset when ad_list is missing or is not an object.
					if (obj.optJSONObject("ad_list")!=null) {
						event.ad_file= obj.optJSONObject("ad_list").optString("ad_file");
					}
					value.add(event);
				}
			}
			return value;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
