/*
 * Parses a response whose top-level "data" is an array into YueQiuList_Item entries, copying id,
 * event, picture, date, hour and count strings plus a join flag. There are three outcomes: a
 * filled list, an empty list when data fails the emptiness check, or null after a JSONException is
 * printed.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetYueqiu_list {
	public static List<YueQiuList_Item> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			List<YueQiuList_Item> temp = null;
			temp = new ArrayList<YueQiuList_Item>();
			JSONObject json = new JSONObject(str);
			if(!tool.isStrEmpty(json.optString("data"))){
				JSONArray sub_json_array = json.optJSONArray("data");
				JSONObject sub_json;
				for (int i = 0; i < sub_json_array.length(); i++) {
					sub_json = sub_json_array.optJSONObject(i);
					YueQiuList_Item item = new YueQiuList_Item();
					item.yueqiu_id = sub_json.optString("yueqiu_id", "");
					item.event_id = sub_json.optString("event_id", "");
					item.yueqiu_dongshu_pic = sub_json.optString("yueqiu_dongshu_pic", "");
					item.yueqiu_time_ymd = sub_json.optString("yueqiu_time_ymd", "");
					item.yueqiu_time_h = sub_json.optString("yueqiu_time_h", "");
					item.yueqiu_num = sub_json.optString("yueqiu_num", "");
					// Only "Y" in either letter case sets join_is_show; any other value, including
					// the empty string for a missing key, leaves the item's default in place.
					if(sub_json.optString("join_is_show").equalsIgnoreCase("Y")){
						item.join_is_show=true;
					}
					temp.add(item);
				}
			}
			return temp;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
}
