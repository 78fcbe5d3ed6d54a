/*
 * Parses an event menu response into an Event_menu. Each object in data.data_info becomes an
 * Event_menu_item with tag, name and id, and data.event_info fills the event id, name, logo,
 * banner and banner URL.
 */
package com.mivilia.homepage_new;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动Menu
 */
public class JsonGetEvent_Menu {

	/**
	 * Any NetWorkError from JsonGet.general propagates to the caller, while JSON and null-pointer
	 * failures end in a null return.
	 */
	public static Event_menu getData(String json) throws NetWorkError {

		try {
			JsonGet.general(json);

			JSONObject ret = new JSONObject(json);
			Event_menu event_menu=new Event_menu();
			//menu
			event_menu.data_info=new ArrayList<Event_menu_item>();
			JSONObject jd = ret.optJSONObject("data");
			// Without a "data" object, the menu is returned with only the empty list.
			if(jd!=null){
			JSONArray ja = jd.optJSONArray("data_info");
				if(ja!=null){
					for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					Event_menu_item event_meuu_item=new Event_menu_item();

					event_meuu_item.tag=jo.optString("tag", "");
					event_meuu_item.name=jo.optString("name", "");

					event_meuu_item.id=jo.optString("id", "");


					event_menu.data_info.add(event_meuu_item);


						}
					Log.e("event_menu.data_info", event_menu.data_info.size()+"");
				}
//event_info
				JSONObject jd1 = jd.optJSONObject("event_info");

		           // event_info is read after the items are parsed. If it is missing, jd1 is null,
		           // and the NullPointerException caught below makes the whole call return null
		           // even though items were parsed.
		           event_menu.event_id=jd1.optString("event_id", "");
		           event_menu.event_name=jd1.optString("event_name", "");
		           event_menu.event_logo=jd1.optString("event_logo", "");
		          event_menu.event_banner=jd1.optString("event_banner", "");
		           event_menu.event_banner_url=jd1.optString("event_banner_url", "");

		}
			return event_menu;
		}catch (JSONException e) {
			e.printStackTrace();
		}catch (java.lang.NullPointerException e1) {
			e1.printStackTrace();
		}
			return null;
		}
}
