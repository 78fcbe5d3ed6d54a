/*
 * Runs JsonGet.general on the raw response, then turns each object in the "data" array into a Jidi
 * holding only dict_id and dict_name. A JSONException yields null instead of a list.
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

public class JsonGetChufa_add {
	public static List<Jidi> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject json = new JSONObject(str);
			
			JSONArray item;
			List<Jidi> list = new ArrayList<Jidi>();
			JSONObject li;
			item = json.optJSONArray("data");
		// An absent or empty "data" string leaves the list empty.
		if (!tool.isStrEmpty(json.optString("data"))) {
				int size = item.length();
				for (int i = 0; i < size; i++) {
					li = item.optJSONObject(i);
					Jidi data = new Jidi();
					// Missing keys become "" rather than null.
					data.dict_id = li.optString("dict_id","");
					data.dict_name = li.optString("dict_name","");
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
