/*
 * Runs JsonGet.general on the raw response, then turns each object in data.list_data into a Jidi.
 * Each carries jidi_id, jidi_logo, jidi_name, yuyue_num, peixun_num, allow_num, yuyue_status and
 * is_renzheng, all read as strings with "" for missing keys. The caller receives the list of those
 * entries, or null if a JSONException occurs.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJidi {
	
	public static List<Jidi> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject json = new JSONObject(str);
			
			JSONArray item;
			List<Jidi> list = new ArrayList<Jidi>();
			JSONObject li;
		// An absent or empty "data" string returns an empty list.
		if (!tool.isStrEmpty(json.optString("data"))) {
				JSONObject all = json.optJSONObject("data");
				Jidi all_data = new Jidi();
				all_data.share_title = all.optString("share_title","");
				all_data.share_logo = all.optString("share_logo","");
				all_data.share_url = all.optString("share_url","");
				item = all.optJSONArray("list_data");
				int size = item.length();
				for (int i = 0; i < size; i++) {
					li = item.optJSONObject(i);
					Jidi data = new Jidi();
					data.jidi_id = li.optString("jidi_id","");
					data.jidi_logo = li.optString("jidi_logo","");
					data.jidi_name = li.optString("jidi_name","");
					data.yuyue_num = li.optString("yuyue_num","");
					data.peixun_num = li.optString("peixun_num","");
					data.allow_num = li.optString("allow_num","");
					data.yuyue_status = li.optString("yuyue_status","");
					data.is_renzheng = li.optString("is_renzheng","");
					
					// Entries keep the order of list_data.
					list.add(data);
					
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
