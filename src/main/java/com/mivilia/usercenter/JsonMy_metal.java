/*
 * Reads a medal response into a UserCenter. It copies the name and picture of each entry of
 * data.medal_list into medal_list_detail, and data.wap_url into wap_url. A JSONException is
 * printed and the method returns null.
 */
package com.mivilia.usercenter;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMy_metal {
	public static UserCenter getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			UserCenter userCenter  = new UserCenter();
			JSONObject obj = new JSONObject(json);
			JSONObject data = obj.optJSONObject("data");
			// optString gives "" when medal_list is absent. When tool.isStrEmpty reports it empty,
			// medal_list_detail is never assigned here, and callers that read it get whatever
			// UserCenter holds by default.
			if (!tool.isStrEmpty(data.optString("medal_list"))) {
				userCenter.medal_list_detail=new ArrayList<Medal>();
				JSONArray medal_list = data.optJSONArray("medal_list");
				for (int i = 0; i < medal_list.length(); i++) {
					JSONObject list = medal_list.optJSONObject(i);
					Medal bean=new Medal();
					bean.medal_name=list.optString("medal_name");
					bean.medal_pic=list.optString("medal_pic");
					userCenter.medal_list_detail.add(bean );
					}
			}
			// Read outside the medal branch, so wap_url is set even when there are no medals.
			userCenter.wap_url=data.optString("wap_url");
			return userCenter;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
