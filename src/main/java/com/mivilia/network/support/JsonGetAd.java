/*
 * Turns a response's data array into a list of Ad objects after JsonGet.general has checked the
 * envelope. NetWorkError from that check propagates, and a JSONException yields null.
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

public class JsonGetAd {
	public static List<Ad> getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			List<Ad> list = new ArrayList<Ad>();
			JSONObject jo = new JSONObject(json);
			// optString gives the array's JSON text, so an absent data yields an empty list, while
			// data [] passes and loops zero times. A non-empty data that is not an array returns
			// null.
			if(!tool.isStrEmpty(jo.optString("data"))){
				JSONArray ja = jo.optJSONArray("data");
				if (ja == null) {
					return null;
				}
				for (int i = 0; i < ja.length(); i++) {
					Ad mData = new Ad();
					jo = ja.optJSONObject(i);
					mData.ad_url = jo.optString("ad_url");
					mData.ad_file = jo.optString("ad_file");
					mData.ad_width = jo.optInt("ad_width");
					mData.ad_height = jo.optInt("ad_height");
					mData.ad_action = jo.optString("ad_action");
					mData.ad_action_id = jo.optString("ad_action_id");
					mData.ad_action_text = jo.optString("ad_action_text");
					mData.event_url = jo.optString("event_url");
					mData.ad_jifenbang_type = jo.optString("ad_jifenbang_type");
					// ad_is_close is set only for Y or N, in any letter case; any other value
					// leaves the Ad's default.
					if(jo.optString("ad_is_close","").equalsIgnoreCase("Y")){
						mData.ad_is_close = true;
					}else if(jo.optString("ad_is_close","").equalsIgnoreCase("N")){
						mData.ad_is_close = false;
					}

					mData.jiance_code = jo.optString("jiance_code");
					list.add(mData);
				}
			}
			return list;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
		
	}
}
