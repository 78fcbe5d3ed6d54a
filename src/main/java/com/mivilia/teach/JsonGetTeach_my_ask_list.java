/*
 * Parses a user's ask list from data.list_data into Teach rows holding ask id, title, file, video
 * picture, add time, read flag, name text and realname.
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

public class JsonGetTeach_my_ask_list {
	public static List<Teach> getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			// The result stays null unless data has text. Callers get null both for unparseable
			// JSON and for an empty or absent data, but an empty list when data exists without
			// list_data; the other list parsers here return an empty list instead.
			List<Teach> my_ask_list = null;

			if (!tool.isStrEmpty(jsonobject.optString("data"))) {
				JSONObject json_data = jsonobject.optJSONObject("data");
				my_ask_list = new ArrayList<Teach>();
				if (!tool.isStrEmpty(json_data.optString("list_data"))) {
					JSONArray array_data = json_data.optJSONArray("list_data");
					for (int i = 0; i < array_data.length(); i++) {
						JSONObject jsonobject_out = array_data.optJSONObject(i);
						Teach teach = new Teach();
						teach.ask_id = jsonobject_out.optString("ask_id", "");
						teach.ask_title = jsonobject_out.optString("ask_title","");
						teach.ask_file = jsonobject_out.optString("ask_file", "");
						teach.ask_video_pic = jsonobject_out.optString("ask_video_pic", "");
						teach.ask_addtime = jsonobject_out.optString("ask_addtime", "");
						// is_show_read is kept as the string sent and is not converted to a
						// boolean.
						teach.is_show_read = jsonobject_out.optString("is_show_read", "");
						teach.name_text = jsonobject_out.optString("name_text", "");
						teach.realname = jsonobject_out.optString("realname", "");
						my_ask_list.add(teach);
					}
				}
			}
			return my_ask_list;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
