/*
 * Reads the new_data object of a menu response into a Menu, taking each of the nine section fields
 * as a string that defaults to "0" when absent. Without new_data every field stays null; on a
 * JSONException the error is printed and null returned.
 */
package com.mivilia.homepage_menu;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMenu {
	public static Object getData(String str) throws NetWorkError {
		JSONObject jsonObj;
		try {
			JsonGet.general(str);
			jsonObj = new JSONObject(str);
			Menu menu = new Menu();
			JSONObject newData = jsonObj.optJSONObject("new_data");
			if (newData != null) {
				menu.news = newData.optString("news","0");
				menu.field_space = newData.optString("field_space","0");
				menu.user_center = newData.optString("user_center","0");
				menu.ticket = newData.optString("ticket","0");
				menu.task = newData.optString("task","0");
				menu.activity = newData.optString("activity","0");
				menu.event = newData.optString("event","0");
				menu.rank = newData.optString("rank","0");
				menu.baoming = newData.optString("baoming","0");
			}
			return menu;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
