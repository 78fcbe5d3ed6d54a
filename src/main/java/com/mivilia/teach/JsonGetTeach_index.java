/*
 * Parses a teaching home-page response into one Teach. Three user fields come from data.user_data.
 * type_list gets one TypeList for each entry of data.list_data, holding its name, color, icon,
 * action and a nested list_line of Type_line video entries from that entry's list array. Both list
 * levels are created before their arrays are read, so they end up empty rather than null when an
 * array is missing. Text that does not parse gives null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_index {
	public static Teach getData(String src) throws NetWorkError {
		try {

			JsonGet.general(src);
			Teach b;
			b = new Teach();
			JSONObject jsonObject = new JSONObject(src);
			// jsonObject is rebound to data; user_data and list_data are both read from this
			// level.
			jsonObject = jsonObject.optJSONObject("data");

			JSONObject item1 = jsonObject.optJSONObject("user_data");
			b.uid = item1.optString("uid", "");
            b.not_read = item1.optString("not_read", "");
			b.user_role = item1.optString("user_role", "");

			b.type_list = new ArrayList<TypeList>();
			JSONArray jsonArray2 = jsonObject.optJSONArray("list_data");
			if (jsonArray2 != null) {
				for (int i = 0; i < jsonArray2.length(); i++) {
					JSONObject item2 = jsonArray2.optJSONObject(i);
					TypeList typelist = new TypeList();
					typelist.name = item2.optString(
							"name", "");
					typelist.color = item2.optString(
							"color", "");
					typelist.icon = item2.optString(
							"icon", "");
                    typelist.action = item2.optString(
                            "action", "");
					// Each TypeList gets a fresh list before its list array is read, so an entry
					// without videos keeps an empty list_line.
					typelist.list_line = new ArrayList<Type_line>();
					JSONArray jsonArray = item2.optJSONArray("list");
					if (jsonArray != null) {
						for (int j = 0; j < jsonArray.length(); j++) {
							JSONObject item3 = jsonArray.optJSONObject(j);
							Type_line type_line = new Type_line();
							type_line.video_id = item3.optString("video_id",
									"");
							type_line.video_name = item3.optString(
									"video_name", "");
							type_line.video_file = item3.optString(
									"video_file", "");
							type_line.video_pic = item3.optString("video_pic",
									"");
							// Logs each video_pic at error level as it is parsed; this does not
							// change the result.
							Log.e("type_line.video_pic", type_line.video_pic);
							type_line.video_addtime = item3.optString(
									"video_addtime", "");
							type_line.video_date = item3.optString("video_date", "");
							type_line.video_time = item3.optString(
									"video_time", "");
							typelist.list_line.add(type_line);
						}
						Log.e("typelist.list_line.size-------",typelist.list_line.size()+"");
					}
					b.type_list.add(typelist);
				}
			}

			return b;
		} catch (JSONException exception) {
			exception.printStackTrace();
			// The opt reads never throw, so this path covers text that the JSONObject constructor
			// rejects.
			return null;
		}
	}
}
