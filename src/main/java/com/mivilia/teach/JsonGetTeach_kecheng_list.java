/*
 * Parses a top-level data array of courses into a List of Teach, one per element, holding id,
 * name, picture, both price parts and the discount tag. An absent data key gives an empty list,
 * and unparseable JSON gives null.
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

public class JsonGetTeach_kecheng_list {
	public static List<Teach> getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			List<Teach> teach_list = new ArrayList<Teach>();
			// Here data is an array directly under the root, not wrapped in an object; its text
			// form is tested with tool.isStrEmpty before the array is fetched.
			if (!tool.isStrEmpty(jsonobject.optString("data"))) {
				JSONArray array = jsonobject.optJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobject_out = array.optJSONObject(i);
					Teach teach = new Teach();
					teach.kecheng_id = jsonobject_out.optString("kecheng_id", "");
					teach.kecheng_name = jsonobject_out.optString("kecheng_name","");
					teach.kecheng_pic = jsonobject_out.optString("kecheng_pic", "");
					teach.kecheng_price_big = jsonobject_out.optString("kecheng_price_big", "");
					teach.kecheng_price_small = jsonobject_out.optString("kecheng_price_small", "");
					teach.kecheng_youhui_tag = jsonobject_out.optString("kecheng_youhui_tag", "");
					// The list keeps the array order, so element 0 becomes entry 0.
					teach_list.add(teach);
				}
			}
			return teach_list;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
