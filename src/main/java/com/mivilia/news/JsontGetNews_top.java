/*
 * Builds a list of Bloglist entries from the "data" array of a JSON reply, copying the ad_ strings
 * and jiance_code of each record.
 */
package com.mivilia.news;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsontGetNews_top {

	/**
	 * JsonGet.general runs first and its NetWorkError propagates; an absent "data" key gives an
	 * empty list, while invalid JSON is printed and gives null.
	 */
	public static List<Bloglist> getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);

			JSONObject json = new JSONObject(data);

			List<Bloglist> list = new ArrayList<Bloglist>();
			if (!tool.isStrEmpty(json.optString("data"))) {
				JSONArray json_list = json.optJSONArray("data");
				for (int i = 0; i < json_list.length(); i++) {
					Bloglist news_list = new Bloglist();
					JSONObject json_record = json_list.optJSONObject(i);
					news_list.ad_file = json_record.optString("ad_file");
					news_list.ad_action = json_record.optString("ad_action");
					news_list.ad_action_id = json_record.optString("ad_action_id");
					news_list.ad_action_text = json_record.optString("ad_action_text");
					news_list.jiance_code = json_record.optString("jiance_code");
					list.add(news_list);
				}

			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

}
