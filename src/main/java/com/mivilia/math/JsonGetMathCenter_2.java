/*
 * Builds an EventNew from the event center response. list_data.event_data becomes named groups,
 * each holding a list of Event objects. list_data.cate_list becomes category entries with a name,
 * id, tag and event_ing. cate_list_banner is copied as a string that defaults to empty.
 * JsonGet.general runs first on the raw response, and JSON errors are printed and give null.
 * event_data and cate_list are assigned only when the response carries them.
 */
package com.mivilia.math;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMathCenter_2 {
	public static EventNew getData(String response) throws NetWorkError {
		try {  
			JsonGet.general(response);
			EventNew eventnew  = new EventNew();
			JSONObject  jsonObject = new JSONObject(response);
			// list_data is used below without a null check, so every response handled here must
			// contain it as an object.
			JSONObject list_data = jsonObject.optJSONObject("list_data");
			if(!tool.isStrEmpty(list_data.optString("event_data"))){
				eventnew.event_data=new ArrayList<EventNew>();
				JSONArray event_data = list_data.optJSONArray("event_data");
				for (int i = 0; i < event_data.length(); i++) {
					EventNew eventnew_item = new EventNew();
					JSONObject eventnew_item_data = event_data.optJSONObject(i);
					// Each group's own event_data is set to an empty list and nothing is added to
					// it here; the group's events go to event_list instead.
					eventnew_item.event_data = new ArrayList<EventNew>();
					JSONArray event_list = eventnew_item_data.optJSONArray("event_list");
					eventnew_item.name = eventnew_item_data.optString("name", "");
					Log.e("eventnew.name_year",eventnew_item.name);
					eventnew_item.event_list = new ArrayList<Event>();
					for (int j = 0; j < event_list.length(); j++) {
						JSONObject event_list_item_data = event_list.optJSONObject(j);
						Event event = new Event();
						event.event_id = event_list_item_data.optInt("event_id");
						event.event_name = event_list_item_data.optString("event_name", "");
						// The flag becomes true only for Y in either case. Any other value,
						// including a missing key, leaves the field at its default.
						if(event_list_item_data.optString("event_is_zhutui").equalsIgnoreCase("Y")){
							event.event_is_zhutui = true;
						}
						event.event_content = event_list_item_data.optString("event_content", "");
						event.event_url = event_list_item_data.optString("event_url", "");
						event.event_type = event_list_item_data.optString("event_type", "");
						event.event_cate = event_list_item_data.optString("event_cate", "");
						event.event_logo = event_list_item_data.optString("event_logo", "");
						event.event_banner = event_list_item_data.optString("event_banner", "");
						event.event_starttime = event_list_item_data.optString("event_starttime", "");
						event.event_endtime = event_list_item_data.optString("event_endtime", "");
						event.event_video_url = event_list_item_data.optString("event_video_url", "");
						event.event_audio_url = event_list_item_data.optString("event_audio_url", "");
						event.event_city = event_list_item_data.optString("event_city", "");
						event.event_year = event_list_item_data.optString("event_year", "");
						event.event_go_action = event_list_item_data.optString("event_go_action", "");
						event.event_go_value = event_list_item_data.optString("event_go_value", "");
						event.event_group = event_list_item_data.optString("event_group", "");
						event.event_picUrl = event_list_item_data.optString("event_pic", "");
						// uid is read with optInt, so a missing or non-numeric value gives 0.
						event.uid = event_list_item_data.optInt("uid");
						if(event_list_item_data.optString("event_is_bobao").equalsIgnoreCase("Y")){
							event.event_is_bobao = true;
						}
						event.bobao_id = event_list_item_data.optString("bobao_id", "");
						event.event_auth_list = new ArrayList<Event>();
						// event_auth_list is optional and leaves the list empty when missing; each
						// string entry is wrapped as an Event with only name set.
						JSONArray event_auth_list = event_list_item_data.optJSONArray("event_auth_list");
						for (int k = 0; event_auth_list != null && k < event_auth_list.length(); k++) {
							Event bobao_id_list = new Event();
							bobao_id_list.name = event_auth_list.optString(k);
							event.event_auth_list .add(bobao_id_list);
						}
						eventnew_item.event_list.add(event);
					}
					
					
					eventnew.event_data.add(eventnew_item);
				}
				
			}
			// Categories are parsed independently of the event groups, so a response can fill
			// either one without the other.
			if(!tool.isStrEmpty(list_data.optString("cate_list"))){
				eventnew.cate_list=new ArrayList<Event>();
				JSONArray cate_list = list_data.optJSONArray("cate_list");
				for (int i = 0; i < cate_list.length(); i++) {
					JSONObject cate_list_item = cate_list.optJSONObject(i);
					Event event = new Event();
					// The category keys name and id are stored as cate_name and cate_id, which
					// keeps them apart from the event fields on the same Event type.
					event.cate_name = cate_list_item.optString("name", "");
					event.cate_id = cate_list_item.optString("id", "");
					event.cate_tag = cate_list_item.optString("tag", "");
					event.event_ing = cate_list_item.optString("event_ing", "");
					eventnew.cate_list.add(event);
				}
			}
			eventnew.cate_list_banner = list_data.optString("cate_list_banner", "");
			return eventnew;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}

}
