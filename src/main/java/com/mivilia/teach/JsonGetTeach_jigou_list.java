/*
 * Parses a titled list of jigou entries into one Teach. Its teach_jigou_list holds one Teach per
 * entry, each with id, name, logo, icon, jiaolian count and a tag_list of strings. JsonGet.general
 * runs first on the raw text, and unparseable JSON gives null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_jigou_list {
	public static Teach getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			Teach teach = new Teach();
			
			JSONObject json_data = jsonobject.optJSONObject("data");
			teach.title = json_data.optString("title", "");
			teach.teach_jigou_list = new ArrayList<Teach>();
			// The array is fetched only when tool.isStrEmpty rejects the text of list_data; a
			// missing key yields "" from optString, which leaves teach_jigou_list empty but not
			// null.
			if (!tool.isStrEmpty(json_data.optString("list_data"))) {
				JSONArray array = json_data.optJSONArray("list_data");
				Log.e("ja---------size", "" + array.length());
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobject_out = array.optJSONObject(i);
					Teach teach_line = new Teach();
					// Response keys are short (id, name, logo), but the values land in
					// jigou_-prefixed fields.
					teach_line.jigou_id = jsonobject_out.optString("id", "");
					teach_line.jigou_name = jsonobject_out.optString("name", "");
					teach_line.jigou_logo = jsonobject_out.optString("logo", "");
					teach_line.jigou_icon = jsonobject_out.optString("icon", "");
					teach_line.jigou_jiaolian_num = jsonobject_out.optString("jiaolian_num", "");
					// tag_list is always created, so entries without tags carry an empty list. A
					// tag array ["a","b"] gives ["a", "b"] in order, and non-string elements come
					// back as their text.
					teach_line.tag_list = new ArrayList<String>();
					if (!tool.isStrEmpty(jsonobject_out.optString("tag"))) {
						JSONArray ja = jsonobject_out.optJSONArray("tag");
						for (int j = 0; j < ja.length(); j++) {
							String name = new String();
							name = ja.optString(j);
							teach_line.tag_list.add(name);
						}
						Log.e("uuuuuuuuuuuuuuuuuuuuu" , teach_line.tag_list.size()+ "");
						Log.e("uuuuuuuuuuuuuuuuuuuuuu------------" , teach_line.tag_list.toString());
					}
					teach.teach_jigou_list.add(teach_line);
				}
			}
			return teach;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
