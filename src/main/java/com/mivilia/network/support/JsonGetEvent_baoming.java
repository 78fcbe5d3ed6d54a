/*
 * Parses the "data" array of a response into Event_baoming entries, each with its name, name_cn,
 * type, max_size and an optional list of strings from "type_more". After JsonGet.general, an
 * absent or empty "data" falls through to return null, the same result as a JSONException.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event_baoming;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_baoming {
	public static List<Event_baoming> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			if (!tool.isStrEmpty(jo.optString("data"))) {
				JSONArray ja = jo.optJSONArray("data");
				List<Event_baoming> data_list = new ArrayList<Event_baoming>();
				for (int i = 0; i < ja.length(); i++) {
					Event_baoming item = new Event_baoming();
					JSONObject obj = ja.optJSONObject(i);
					item.name = obj.optString("name");
					item.name_cn = obj.optString("name_cn");
					item.type = obj.optString("type");
					item.max_size=obj.optInt("max_size");
					// item.type_more is only assigned when the element has a "type_more" array; an
					// empty array gives an empty list, and a missing key leaves the field as
					// Event_baoming sets it.
					JSONArray ja_arr = obj.optJSONArray("type_more");
					if(ja_arr!=null){
						item.type_more = new ArrayList<String>();
						for (int j = 0; j < ja_arr.length(); j++) {
							item.type_more.add(ja_arr.optString(j));
						}
					}
					data_list.add(item);
				}
				return data_list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
