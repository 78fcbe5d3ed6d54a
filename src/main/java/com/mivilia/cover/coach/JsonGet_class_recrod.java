/*
 * Reads the data field of a class-record response as a string and maps it to ClassRecord with
 * Gson, after JsonGet.general has seen the full text. Malformed JSON gives null.
 */
package com.mivilia.cover.coach;

import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.GsonUtils;
import com.mivilia.vo.ClassRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上课记录
 *
 */
public class JsonGet_class_recrod {
	public static ClassRecord getData(String jsonstr) {
		try {
			JsonGet.general(jsonstr);
			JSONObject jsonObj = new JSONObject(jsonstr);
			jsonstr = jsonObj.optString("data");
			return GsonUtils.json2Bean(jsonstr, ClassRecord.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
