/*
 * Reads one user's profile from the detail_data object into a User_info, including the is_guanzhu
 * and groupid numbers and the avatar URL. When detail_data is missing, the returned object keeps
 * whatever defaults User_info gives; only a JSONException produces null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.vo.User_info;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetStar_detail {
	public static User_info getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			new User_info();
			User_info list=new User_info();
			JSONObject json_detail=json.optJSONObject("detail_data");
			if (json_detail!=null) {
				list.uid=json_detail.optInt("uid");
				list.username=json_detail.optString("username");
				list.realname=json_detail.optString("realname");
				list.content=json_detail.optString("content");
				list.is_guanzhu=json_detail.optInt("is_guanzhu");
				list.groupid=json_detail.optInt("groupid");
				list.touxiangUrl=json_detail.optString("touxiang");
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
