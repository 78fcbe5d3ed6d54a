/*
 * Parses the reward-points response into a Club holding a JifensaiItem list plus the user's
 * summary fields. The string is first passed to JsonGet.general. Any NetWorkError from that call
 * reaches the caller, because only JSONException and NullPointerException are caught, and those
 * make the method return null. This parser does not read user_group, so that field of the Club
 * keeps its default.
 */
package com.mivilia.club;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJiangli_jifen {
	
	public static Club getData( String str) throws NetWorkError{

		try {
			JsonGet.general(str);
			JSONObject object = new JSONObject(str);
			Club data = new Club();
			// The list is created up front, so a response without "data" or "list_data" still
			// yields a Club with an empty list.
			data.jifensai_list = new ArrayList<JifensaiItem>();
			JSONObject object2 = object.optJSONObject("data");
			if(object2 != null) {
				JSONArray array2 = object2.optJSONArray("list_data");
				if(array2 != null) {
					// Missing keys become "". A non-object array entry leaves object3 null, and
					// the NullPointerException catch then turns the whole result into null.
					for(int i=0; i<array2.length(); i++) {
						JSONObject object3 = array2.optJSONObject(i);
						JifensaiItem tuandui = new JifensaiItem();
						tuandui.event_id = object3.optString("event_id", "");
						tuandui.fenzhan_id = object3.optString("fenzhan_id", "");
						tuandui.rank_num = object3.optString("rank_num", "");
						tuandui.rank_score = object3.optString("rank_score", "");
						tuandui.event_score_total = object3.optString("event_score_total", "");
						tuandui.is_show_youxiao = object3.optString("is_show_youxiao", "");
						tuandui.group = object3.optString("group", "");
						tuandui.event_name = object3.optString("event_name", "");
						tuandui.event_logo = object3.optString("event_logo", "");
						tuandui.event_time = object3.optString("event_time", "");
						tuandui.field_name = object3.optString("field_name", "");
						tuandui.baofen_id = object3.optString("baofen_id", "");
						data.jifensai_list.add(tuandui);
					}
				}
				// user_data is read whenever "data" exists. If it is absent, the
				// NullPointerException discards the already parsed list too and null is returned.
				JSONObject object3 = object2.optJSONObject("user_data");
				data.uid = object3.optString("uid", "");
				data.realname = object3.optString("realname", "");
				data.jifen = object3.optString("jifen", "");
				data.event_num = object3.optString("event_num", "");
			}
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
		
	}
}
