/*
 * Parses the "list_data" array into EventRoom entries holding event id, uid, content, picture and
 * name. JsonGet.general runs first; event_id and uid default to 0, but the three text fields use
 * getString, so one element lacking any of them makes the whole call return null through the
 * JSONException handler.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.EventRoom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_room {
	public static List<EventRoom> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<EventRoom> roomlist = new ArrayList<EventRoom>();
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			// An empty "list_data" value returns an empty list; a missing key throws and returns
			// null.
			if (!tool.isStrEmpty(jsonObject.getString("list_data"))) {
				JSONArray jsonArray = jsonObject.getJSONArray("list_data");
				for (int i = 0; i < jsonArray.length(); i++) {
					EventRoom t = new EventRoom();
					JSONObject jo = jsonArray.getJSONObject(i);
					t.event_id = jo.optInt("event_id");
					t.uid=jo.optInt("uid");
					t.event_content = jo.getString("event_content");
					t.event_picUrl = jo.getString("event_pic");
					t.event_name = jo.getString("event_name");
					roomlist.add(t);
				}
			}
			return roomlist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
