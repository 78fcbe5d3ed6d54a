/*
 * Turns an ad response into Ad objects. JsonGet.general runs first, then every element of the
 * top-level data array is copied field by field, all as strings, keeping array order.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetIndex_Ad {
	public static List<Ad> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Ad> list = new ArrayList<Ad>();
			JSONObject jsonObj = new JSONObject(json);
			// An absent data key leaves the list empty; null is returned only when JSON parsing
			// fails.
			if (!tool.isStrEmpty(jsonObj.optString("data"))) {
				JSONArray topicArr = jsonObj.optJSONArray("data");
				// These two variables are reused across iterations, but a fresh Ad is built on
				// each pass, so list entries stay distinct.
				Ad ad;
				JSONObject topic_data;
				for (int i = 0; i < topicArr.length(); i++) {
					ad = new Ad();
					topic_data = topicArr.optJSONObject(i);
					ad.ad_url = topic_data.optString("ad_url");
					ad.ad_file = topic_data.optString("ad_file");
					ad.ad_action = topic_data.optString("ad_action");
					ad.ad_action_id = topic_data.optString("ad_action_id");
					ad.ad_action_text = topic_data.optString("ad_action_text");
					ad.jiance_code = topic_data.optString("jiance_code");
					list.add(ad);
				}

			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
