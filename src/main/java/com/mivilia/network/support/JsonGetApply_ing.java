/*
 * Parses list_data into Event objects after JsonGet.general validates the envelope. An absent
 * list_data gives an empty list, and a JSONException gives null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetApply_ing {
	public static List<Event> getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			List<Event> list = new ArrayList<Event>();
			JSONObject jo = new JSONObject(json);
			if(!tool.isStrEmpty(jo.optString("list_data"))){
				JSONArray ja = jo.optJSONArray("list_data");
				for (int i = 0; i < ja.length(); i++) {
					Event event = new Event();
					jo = ja.optJSONObject(i);
					event.event_id = jo.optInt("event_id");
					event.event_name = jo.optString("event_name");
					// The picture URL arrives under the event_pic key.
					event.event_picUrl = jo.optString("event_pic");
					event.uid = jo.optInt("uid");
					event.event_content = jo.optString("event_content");
					// event_is_zhutui becomes true only for Y, in any letter case. Missing numeric
					// ids read as 0 through optInt.
					if(jo.optString("event_is_zhutui").equalsIgnoreCase("Y")){
						event.event_is_zhutui = true;
					}
					event.event_city = jo.optString("event_city");
					list.add(event);
				}
			}
			return list;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
		
	}
}
