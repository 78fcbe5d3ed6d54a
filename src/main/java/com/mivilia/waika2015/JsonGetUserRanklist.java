/*
 * Turns a JSON response string into a UserRank. JsonGet.general sees the raw string first. The
 * "data" object then supplies the header fields and, when present, a "list_data" array of
 * UserRankItem rows. A JSONException is printed and becomes a null return, while NetWorkError is
 * left to the caller.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserRanklist {
	public static UserRank getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			UserRank temp = null;
			temp = new UserRank();
			JSONObject json = new JSONObject(str);
			json = json.optJSONObject("data");
			// When the text form of list_data fails this check, user_rank_list stays null rather
			// than becoming an empty list, so readers of that field must allow for null.
			if(!tool.isStrEmpty(json.optString("list_data"))){
				temp.user_rank_list = new ArrayList<UserRankItem>();
				JSONArray sub_json_array = json.optJSONArray("list_data");
				JSONObject sub_json;
				for (int i = 0; i < sub_json_array.length(); i++) {
					sub_json = sub_json_array.optJSONObject(i);
					UserRankItem item = new UserRankItem();
					item.baofen_id = sub_json.optString("baofen_id", "");
					item.dateline = sub_json.optString("dateline", "");
					item.total_score = sub_json.optString("total_score", "");
					item.group_id = sub_json.optString("group_id", "");
					item.group_num = sub_json.optString("group_num", "");
					// org.json's one-argument optString also falls back to an empty string, so
					// dong_pic ends up like the fields above when the key is missing.
					item.dong_pic = sub_json.optString("dong_pic");
					temp.user_rank_list.add(item);
				}
			}
			temp.uid=json.optString("uid");
			temp.realname=json.optString("realname");
			temp.touxiang=json.optString("touxiang");
			temp.field_uid=json.optString("field_uid");
			temp.field_name=json.optString("field_name");
			temp.changci=json.optString("changci");
			temp.event_id=json.optString("event_id");
			temp.is_show_yanzheng=json.optString("is_show_yanzheng");
			temp.yanzheng_num=json.optString("yanzheng_num");
			temp.event_name=json.optString("event_name");
			temp.group_id=json.optString("group_id");
			return temp;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
}
