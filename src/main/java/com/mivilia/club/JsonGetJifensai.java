/*
 * Parses the group scoring-event response into a Club holding a JifensaiItem list and the user's
 * summary, including user_group. That user_group is what suc uses to preselect a tab. The string
 * first goes to JsonGet.general, and any NetWorkError from it reaches the caller. JSONException or
 * NullPointerException yield null. Unlike the reward parser, list_data and user_data are each
 * checked first, so either may be absent.
 */
package com.mivilia.club;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJifensai {
	
	public static Club getData( String str) throws NetWorkError{

		try {
			JsonGet.general(str);
			JSONObject object = new JSONObject(str);
			Club data = new Club();
			data.jifensai_list = new ArrayList<JifensaiItem>();
			// When the "data" value is judged empty by tool.isStrEmpty (optString gives "" for a
			// missing key), null is returned instead of an empty Club.
			if(tool.isStrEmpty(object.optString("data"))) return null;
			JSONObject object2 = object.optJSONObject("data");
			if(object2 != null) {
				// A missing or empty list_data leaves the pre-created list empty rather than null.
				if(!tool.isStrEmpty(object2.optString("list_data"))){
					JSONArray array2 = object2.optJSONArray("list_data");
					if(array2 != null) {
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
				}

				// Without user_data the summary fields stay unset, while the parsed list is still
				// returned.
				if(!tool.isStrEmpty(object2.optString("user_data"))){
					JSONObject object3 = object2.optJSONObject("user_data");

					data.uid = object3.optString("uid", "");
					data.realname = object3.optString("realname", "");
					data.user_group = object3.optString("user_group", "");
					data.jifen = object3.optString("jifen", "");
					data.event_num = object3.optString("event_num", "");
				}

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
