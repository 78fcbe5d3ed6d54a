/*
 * Parses a JSON response text into an Event holding only the name, audio URL and audio background
 * URL from data.zhibo. Other Event fields stay unset, an absent data or zhibo section returns that
 * bare Event, and a JSONException returns null after the stack trace is printed.
 */
package com.mivilia.math.anchor;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_zhibo_play {

	public static Event getData(String src) throws NetWorkError {
		try {
			JsonGet.general(src);
			JSONObject object = new JSONObject(src);
			Event event = new Event();
			if (!tool.isStrEmpty(object.optString("data"))) {
				
				object = object.optJSONObject("data");
				if (!tool.isStrEmpty(object.optString("zhibo"))) {
					JSONObject sub_object = object.optJSONObject("zhibo");
					
					event.event_name = sub_object.optString(
							"event_name", "");
					event.event_audio_url = sub_object.optString(
							"event_audio_url", "");
					event.event_audio_bgUrl = sub_object
							.optString("event_audio_bg", "");

				}
				
			} 
			return event;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;

		}

	}

}
