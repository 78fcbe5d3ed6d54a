/*
 * Parses a score-card response into Card items taken from scorecard.list_data, after
 * JsonGet.general has run on the raw string. A missing scorecard or list_data returns an empty
 * list; a JSONException prints its trace and yields null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetCard_list {
	public static List<Card> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Card> card_list = new ArrayList<Card>();
			JSONObject jo = new JSONObject(json);
			// Both early exits return the same empty list: one when "scorecard" is absent or
			// empty, one when list_data is not an array.
			if (tool.isStrEmpty(jo.optString("scorecard")))
				return card_list;
			// jo is rebound to the nested scorecard object, so every later lookup is relative to
			// it.
			jo = jo.optJSONObject("scorecard");
			JSONArray ja = jo.optJSONArray("list_data");
			if (ja == null)
				return card_list;
			for (int i = 0; i < ja.length(); i++) {
				Card item = new Card();
				JSONObject jObject = ja.optJSONObject(i);
				item.id = jObject.optInt("id");
				item.uid = jObject.optInt("uid");
				item.fuid = jObject.optInt("fuid");
				item.par = jObject.optString("par");
				item.score = jObject.optString("score");
				item.pars = jObject.optString("pars");
				item.total_score = jObject.optInt("total_score");
				item.dateline = jObject.optString("dateline");
				item.event_name = jObject.optString("event_name");
				item.iframe_url = jObject.optString("iframe_url");
				card_list.add(item);
			}
			return card_list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
