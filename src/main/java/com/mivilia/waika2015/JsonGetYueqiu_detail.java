/*
 * Parses a response whose "data" object holds a yueqiu_id and a "list_data" array of people, each
 * turned into a YueQiuList_Item with uid, realname and touxiang. Malformed JSON is printed and
 * yields null, and NetWorkError is thrown on to the caller.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetYueqiu_detail {
	public static YueQiu_Item getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			YueQiu_Item temp = null;
			temp = new YueQiu_Item();
			JSONObject json = new JSONObject(str);
			json = json.optJSONObject("data");
			// Unlike the rank parser, this list is always allocated, so a returned result never
			// carries a null yueqiu_detail_list.
			temp.yueqiu_detail_list = new ArrayList<YueQiuList_Item>();
			
			JSONArray sub_json_array = json.optJSONArray("list_data");
			JSONObject sub_json;
			for (int i = 0; i < sub_json_array.length(); i++) {
				sub_json = sub_json_array.optJSONObject(i);
				YueQiuList_Item item = new YueQiuList_Item();
				item.uid = sub_json.optString("uid", "");
				item.realname = sub_json.optString("realname", "");
				item.touxiang = sub_json.optString("touxiang", "");
				temp.yueqiu_detail_list.add(item);
			}
			temp.yueqiu_id=json.optString("yueqiu_id");
			return temp;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
}
