/*
 * Turns a JSON response into a list of City items, one per element of the list_data array, copying
 * id, name and qiuchang_num. A JSONException during parsing returns null, and a response with no
 * list_data gives an empty list.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.City;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSelect_city {
	public static List<City> getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			List<City> mList=new ArrayList<City>();
			// The array is read only when tool.isStrEmpty finds the key's string form non-empty.
			if (!tool.isStrEmpty(json.optString("list_data")) ) {
				JSONArray json_list=json.optJSONArray("list_data");
				for (int i = 0; i < json_list.length(); i++) {
					City a_list=new City();
					JSONObject json_a_list=json_list.optJSONObject(i);
					a_list.id=json_a_list.optInt("id");
					a_list.name=json_a_list.optString("name");
					a_list.qiuchang_num=json_a_list.optString("qiuchang_num");
					mList.add(a_list);
				}
			}
			return mList;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
