/*
 * Reads message and id from the add_data object. When add_data is absent, the returned Add_data
 * keeps its defaults, and a JSONException gives null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Add_data;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAdd_data {
	public static Add_data getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			Add_data add_data = new Add_data();
			if(!tool.isStrEmpty(jo.optString("add_data"))){
				jo = jo.optJSONObject("add_data");
				add_data.message = jo.optString("message");
				add_data.id = jo.optInt("id");
			}

			return add_data;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
}
