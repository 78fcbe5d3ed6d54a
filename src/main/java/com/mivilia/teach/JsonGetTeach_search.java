/*
 * Parses a top-level data array into a List of Teach holding only category_id and category_name,
 * in array order. An absent data key gives an empty list, and unparseable JSON gives null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_search {
	public static List<Teach> getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			List<Teach> search_list = new ArrayList<Teach>();
			// The array is fetched only after tool.isStrEmpty rejects the text of data. Each
			// element yields exactly one Teach, so an array of two objects gives two entries.
			if (!tool.isStrEmpty(jsonobject.optString("data"))) {
				JSONArray array = jsonobject.optJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobject_out = array.optJSONObject(i);
					Teach teach = new Teach();
					teach.category_id = jsonobject_out.optString("category_id", "");
					teach.category_name = jsonobject_out.optString("category_name", "");	
					search_list.add(teach);
				}
			}
			return search_list;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
