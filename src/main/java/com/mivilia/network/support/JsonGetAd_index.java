/*
 * Reads ad_file and ad_url from the data object. Any Exception, including a missing data object,
 * yields null, while NetWorkError from general is an Error and still propagates.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.vo.Ad_index;

import org.json.JSONObject;

public class JsonGetAd_index {
	public static Ad_index getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			jo = jo.optJSONObject("data");
			Ad_index t = new Ad_index();
			t.ad_file = jo.optString("ad_file");
			t.ad_url = jo.optString("ad_url");
			return t;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
}
