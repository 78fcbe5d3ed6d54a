/*
 * Converts the ticket-form response into a Bwm_reg_baoming_add. It reads the title, content, top
 * picture and footer ad file from the "data" object, then turns each "ticket_list" element into a
 * child holding only text and value.
 */
package com.mivilia.bmwticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetBwm_reg_baoming_add {
	public static Object getData(String jsonStr) throws NetWorkError {
		try {
			// Runs the shared response check on the raw string before it is parsed here.
			JsonGet.general(jsonStr);
			JSONObject jsonObject = new JSONObject(jsonStr);
			Bwm_reg_baoming_add bwm_reg_baoming_add = new Bwm_reg_baoming_add();
			// Without a data object, the returned instance has every field null, including
			// text_list.
			JSONObject obj2 = jsonObject.optJSONObject("data");
			if (obj2 != null) {
				bwm_reg_baoming_add.title = obj2.optString("title","");
				bwm_reg_baoming_add.content = obj2.optString("content","");
				bwm_reg_baoming_add.top = obj2.optString("event_ticket_ad_pic","");
				JSONObject objad_list= obj2.optJSONObject("foot_ad");
				if (objad_list!=null) {
					bwm_reg_baoming_add.bottom= objad_list.optString("ad_file","");
				}
				// Created whenever data exists, so callers get an empty list rather than null when
				// ticket_list is absent.
				bwm_reg_baoming_add.text_list = new ArrayList<Bwm_reg_baoming_add>();
				JSONArray jsonArray = obj2.optJSONArray("ticket_list");
				if (jsonArray!=null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.optJSONObject(i);
						Bwm_reg_baoming_add value= new Bwm_reg_baoming_add();
						value.text = obj.optString("text", "");
						value.value = obj.optString("value", "");
						bwm_reg_baoming_add.text_list.add(value);
					}
				}
			}
			return bwm_reg_baoming_add;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
