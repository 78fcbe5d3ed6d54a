/*
 * Parses a titled expert list. data.title goes on the returned Teach, and each list_data element
 * becomes a Teach in teach_select_expert with uid, realname, touxiang, level and jiaoxue
 * name/value pairs and jigou_name. Unparseable JSON gives null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_select_expert {
	public static Teach getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			Teach teach = new Teach();
			// data must be an object, because title is read from it directly.
			JSONObject json_data = jsonobject.optJSONObject("data");
			teach.title = json_data.optString("title", "");

			// The list is created before the guard, so an absent list_data gives an empty list.
			// Rows use Teach rather than Teach_Line, unlike the coach rows in the course detail
			// parser.
			teach.teach_select_expert = new ArrayList<Teach>();
			if (!tool.isStrEmpty(json_data.optString("list_data"))) {
				JSONArray array_data = json_data.optJSONArray("list_data");	
				for (int i = 0; i < array_data.length(); i++) {
					JSONObject jsonobject_out = array_data.optJSONObject(i);
					Teach teach_line = new Teach();
					teach_line.uid = jsonobject_out.optString("uid", "");
					teach_line.realname = jsonobject_out.optString("realname","");
					teach_line.touxiang = jsonobject_out.optString("touxiang","");
					teach_line.level_name = jsonobject_out.optString("level_name","");
					teach_line.level_value = jsonobject_out.optString("level_value","");
					teach_line.jiaoxue_name = jsonobject_out.optString("jiaoxue_name","");
					teach_line.jiaoxue_value = jsonobject_out.optString("jiaoxue_value","");
					teach_line.jigou_name = jsonobject_out.optString("jigou_name","");
					teach.teach_select_expert.add(teach_line);
				}
			}

			return teach;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
