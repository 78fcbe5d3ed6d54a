/*
 * Parses a JSON response text into an Event, reading event fields from data.zhibo and one Anchor
 * per element of data.byy. A missing or empty data section yields an Event with none of its fields
 * set here, and malformed JSON yields null after the stack trace is printed. The same JSONObject
 * variable walks down from the root to data and then to each byy element, so reads must happen in
 * the order shown.
 */
package com.mivilia.math.anchor;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_zhibo_detail {

	public static Event getData(String src) throws NetWorkError {
		try {
			// Runs before the text is parsed; getData declares NetWorkError and does not catch it,
			// so that exception reaches the caller.
			JsonGet.general(src);
			JSONObject object = new JSONObject(src);
			Event event = new Event();
			if (!tool.isStrEmpty(object.optString("data"))) {

				object = object.optJSONObject("data");
				if (!tool.isStrEmpty(object.optString("zhibo"))) {
					JSONObject sub_object = object.optJSONObject("zhibo");

					event.event_id = sub_object.optInt("event_id");
					event.event_city = sub_object.optString("event_city", "");
					event.event_name = sub_object.optString("event_name", "");
					event.event_url = sub_object.optString("event_url", "");
					event.event_type = sub_object.optString("event_type", "");
					event.uid = sub_object.optInt("uid");
					event.event_content = sub_object
							.optString("event_content");
					event.event_audio_url = sub_object.optString(
							"event_audio_url", "");
					event.event_video_url = sub_object.optString(
							"event_video_url", "");
					event.event_ad_url = sub_object
							.optString("event_ad_url", "");
					event.by_top_picUrl = sub_object.optString(
							"by_top_pic", "");
					event.event_group = sub_object.optString("event_group", "");
				}

				// The list is created even when byy is absent, so any response with a data section
				// gives an empty list rather than none; without data this assignment never runs.
				event.anchor_list = new ArrayList<Anchor>();
				if (!tool.isStrEmpty(object.optString("byy"))) {
					JSONArray byy = object.optJSONArray("byy");

					for (int i = 0; i < byy.length(); i++) {

						Anchor anchor = new Anchor();
						// object is reused for each array element; byy was already read from data,
						// so losing the data reference here does not affect later reads.
						object = byy.optJSONObject(i);

						anchor.byy_id = object.optInt("byy_id");
						anchor.byy_name = object.optString("byy_name", "");
						anchor.buy_picUrl = object.optString(
								"byy_pic", "");
						event.anchor_list.add(anchor);

					}

				}

			}
			return event;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;

		}

	}

}
