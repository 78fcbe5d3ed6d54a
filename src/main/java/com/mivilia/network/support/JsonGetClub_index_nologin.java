/*
 * Runs JsonGet.general on the response, then passes the parsed top-level object and key
 * "list_data" to getWeiboList.getData and returns its topics; a JSONException gives null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.vo.Topic;
import com.mivilia.weibo.getWeiboList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetClub_index_nologin {
	public static List<Topic> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject json_object = new JSONObject(json);
			return getWeiboList.getData(json_object, "list_data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
