/*
 * Builds one Ad from a response's data object once JsonGet.general has accepted the envelope.
 * NetWorkError from that check propagates, while a JSONException yields null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAd_new {
	/**
	 * Returns null when data is absent or empty. A data value that is not an object also
	 * returns null.
	 */
	public static Ad getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			Ad ad = new Ad();
			// optString returns the object's JSON text, so any present object passes this test.
			// Even data {} passes and gives an Ad of empty strings and zeros.
			if(!tool.isStrEmpty(jo.optString("data"))){
				jo = jo.optJSONObject("data");
				if(jo == null){
					return null;
				}

				ad.ad_file = jo.optString("ad_file");
				ad.ad_url = jo.optString("ad_url");
				ad.ad_height = jo.optInt("ad_height");
				ad.ad_width = jo.optInt("ad_width");
				ad.ad_action = jo.optString("ad_action");
				ad.ad_action_id = jo.optString("ad_action_id");
				ad.ad_action_text = jo.optString("ad_action_text");
				ad.event_url = jo.optString("event_url");
				ad.m_url = jo.optString("m_url");
				ad.version_color = jo.optString("version_color");
				ad.jiance_code = jo.optString("jiance_code");
				// isNull is true both for a missing key and for JSON null. In those cases
				// video_url keeps the Ad's default instead of being overwritten.
				if(!jo.isNull("video_url"))
					ad.video_url = jo.optString("video_url");
				ad.video_time = jo.optString("video_time");
				ad.video_time_re = jo.optString("video_time_re");
				ad.jump_time = jo.optString("jump_time");
				ad.ctr_status = jo.optString("ctr_status");
				ad.ctr_url = jo.optString("ctr_url");
			}else{
				return null;
			}

			return ad;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
}
