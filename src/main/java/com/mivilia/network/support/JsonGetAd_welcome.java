/*
 * Parses a response's data array into Welcome items after JsonGet.general checks the envelope. An
 * absent data gives an empty list.
 */
package com.mivilia.network.support;

import com.mivilia.bmwticket.BMWDetailActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Welcome;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAd_welcome {
	public static List<Welcome> getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			List<Welcome> list = new ArrayList<Welcome>();
			if(!tool.isStrEmpty(jo.optString("data"))){
				JSONArray ja = jo.optJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					Welcome t = new Welcome();
					jo = ja.optJSONObject(i);
					t.ad_fileUrl = jo.optString("ad_file");
					t.ad_action = jo.optString("ad_action");
					t.ad_action_id = jo.optString("ad_action_id");
					t.ad_action_text = jo.optString("ad_action_text");
					t.event_url = jo.optString("event_url");
					// Writes a static field as a side effect. Each element overwrites it, so the
					// last element's value wins, and a missing key gives 77; an empty array leaves
					// the field untouched.
					BMWDetailActivity.bmw_event_id=jo.optInt("bmw_event_id", 77);
					
					list.add(t);
				}
			}
			return list;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
		
	}
	
	
	
}
