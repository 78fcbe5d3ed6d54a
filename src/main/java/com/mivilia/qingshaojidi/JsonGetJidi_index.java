/*
 * Parses a JSON response into a Jidi holding title, rule_text, one JidiIndexItem per "list_data"
 * element and the pic of the "banner" object; a JSONException yields null after its stack trace is
 * printed.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJidi_index {
	public static Jidi getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			Jidi jidi=new Jidi();
			JSONObject	jsonObject = new JSONObject(str);
			JSONObject data = jsonObject
			.optJSONObject("data");
			jidi.title = data.optString("title", "");
			jidi.rule_text = data.optString("rule_text", "");
			
			// Created up front, so the list is empty rather than unset when list_data is absent;
			// each array element then becomes one JidiIndexItem with logo, pic, url and the action
			// fields.
			jidi.jidiindexlist  = new ArrayList<JidiIndexItem>();
			JSONArray list_data = data.optJSONArray("list_data");
			if(!tool.isStrEmpty(data.optString("list_data"))){
				for (int i = 0; i < list_data.length(); i++) {
					JSONObject list_data_object = list_data.optJSONObject(i);
					JidiIndexItem jidiitem=new JidiIndexItem();
					jidiitem.logo=list_data_object.optString("logo", "");
					jidiitem.pic = list_data_object.optString("pic", "");
					jidiitem.url = list_data_object.optString("url", "");
					jidiitem.action = list_data_object.optString("action", "");
					jidiitem.action_id = list_data_object.optString("action_id", "");
					jidiitem.action_text = list_data_object.optString("action_text", "");
					jidi.jidiindexlist.add(jidiitem);
				}
				Log.e("jidi.jidiindexlist", +jidi.jidiindexlist.size()+"");
				Log.e("jidi.jidiindexlist------------", jidi.jidiindexlist.toString());
			}
			// Only the banner's pic is kept, and it is stored directly on the Jidi rather than in
			// a list.
			JSONObject banner = data.optJSONObject("banner");
			jidi.pic = banner.optString("pic", "");
			return jidi;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  null;
	}

}
