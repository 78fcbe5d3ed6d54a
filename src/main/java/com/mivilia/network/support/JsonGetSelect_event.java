/*
 * Parses a response into a SelectEvent holding two event lists, zhutui_list and ing_list, both
 * read from the list_data object, plus a year array taken from menu_list. Each list is created
 * before its array is read, so callers get an empty list when that array is missing. Both loops
 * build Event objects field by field with optString and optInt, which give "" and 0 for missing
 * keys. A JSONException ends the parse and returns null.
 */
package com.mivilia.network.support;

import android.util.Log;

import com.mivilia.math.SelectEvent;
import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSelect_event {
	public static SelectEvent getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json = new JSONObject(response);
			SelectEvent mList = new SelectEvent();
			JSONObject json_list_data = json.optJSONObject("list_data");
			{
				JSONArray json_zhutui = json_list_data
						.optJSONArray("zhutui_list");
				mList.zhutui_list = new ArrayList<Event>();
				if (json_zhutui != null) {
					for (int i = 0; i < json_zhutui.length(); i++) {
						JSONObject json_zhutui_1 = json_zhutui.optJSONObject(i);
						Event list = new Event();
						list.event_id = json_zhutui_1.optInt("event_id");
						String bobao_id=json_zhutui_1.optString("bobao_id");
						list.bobao_id = bobao_id;
						// Logs each bobao_id at error level under a fixed tag; optString never
						// returns null, so Log.e always gets a string.
						Log.e("JsonGet_bobao_id", list.bobao_id);
						list.event_name = json_zhutui_1.optString("event_name");
						// Featured items take their picture from event_pic, while ongoing items
						// below take it from event_logo.
						list.event_picUrl = json_zhutui_1
								.optString("event_pic");
						list.uid = json_zhutui_1.optInt("uid");
						// Only "Y" in either case sets the flag; any other value, including a
						// missing key, leaves it at the Event default.
						if (json_zhutui_1.optString("event_is_zhutui")
								.equalsIgnoreCase("Y"))
							list.event_is_zhutui = true;
						if (json_zhutui_1.optString("event_is_bobao")
								.equalsIgnoreCase("Y"))
							list.event_is_bobao = true;
						list.event_zhutui_picUrl = json_zhutui_1
								.optString("event_zhutui_pic");
						list.event_url = json_zhutui_1.optString("event_url");
						// These fields come from the item, so each featured event keeps
						// its own type, video, audio, city and group.
						list.event_type = json_zhutui_1
								.optString("event_type");
						list.event_video_url = json_zhutui_1.optString(
								"event_video_url", "");
						list.event_audio_url = json_zhutui_1.optString(
								"event_audio_url", "");
						list.event_city = json_zhutui_1.optString("event_city",
								"");
						list.event_group = json_zhutui_1.optString(
								"event_group", "");
						mList.zhutui_list.add(list);
					}
				}
			}
			{
				JSONArray json_ing = json_list_data.optJSONArray("ing_list");
				mList.ing_list = new ArrayList<Event>();
				if (json_ing != null) {
					for (int i = 0; i < json_ing.length(); i++) {
						JSONObject json_ing_1 = json_ing.optJSONObject(i);
						Event list = new Event();
						list.event_id = json_ing_1.optInt("event_id");
						String bobao_id=json_ing_1.optString("bobao_id");
						list.bobao_id = bobao_id;
						Log.e("JsonGet_bobao_id", list.bobao_id);
						list.event_name = json_ing_1.optString("event_name");
						list.event_picUrl = json_ing_1.optString("event_logo");
						list.uid = json_ing_1.optInt("uid");
						// Ongoing items also carry content, a go action and value, a banner and an
						// author list, none of which the featured loop reads.
						list.event_content = json_ing_1
								.optString("event_content");
						if (json_ing_1.optString("event_is_zhutui")
								.equalsIgnoreCase("Y"))
							list.event_is_zhutui = true;
						if (json_ing_1.optString("event_is_bobao")
								.equalsIgnoreCase("Y"))
							list.event_is_bobao = true;
						list.event_url = json_ing_1.optString("event_url");
						list.event_type = json_ing_1.optString("event_type");
						list.event_video_url = json_ing_1.optString(
								"event_video_url", "");
						list.event_audio_url = json_ing_1.optString(
								"event_audio_url", "");
						list.event_city = json_ing_1.optString("event_city", "");
						list.event_go_action = json_ing_1.optString(
								"event_go_action", "");
						list.event_go_value = json_ing_1.optString(
								"event_go_value", "");
						list.event_group = json_ing_1
								.optString("event_group", "");
						list.event_banner = json_ing_1
								.optString("event_banner", "");
						// Each author entry is a plain string in the array and becomes an Event
						// with only name set, so ["a","b"] yields two Events named a and b.
						list.event_auth_list = new ArrayList<Event>();
						JSONArray json_ing_1_auth = json_ing_1
								.optJSONArray("event_auth_list");
						if (json_ing_1_auth != null) {
							for (int ii = 0; ii < json_ing_1_auth.length(); ii++) {
								Event auth_list = new Event();
								auth_list.name = json_ing_1_auth.optString(ii);
								list.event_auth_list.add(auth_list);
							}
						}
						mList.ing_list.add(list);
					}
				}
			}
			if (!tool.isStrEmpty(json_list_data.optString("menu_list"))) {
				JSONArray json_list = json_list_data.optJSONArray("menu_list");
				// year is sized to the array length and filled in order; when menu_list is empty
				// it is not assigned here at all.
				mList.year = new String[json_list.length()];
				for (int i = 0; i < json_list.length(); i++) {
					mList.year[i] = json_list.optString(i);
				}
			}
			return mList;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
