/*
 * Parses a friend-list response into User_info objects. JsonGet.general runs on the raw text
 * first, then each entry of list.list_data becomes one User_info holding uid, realname, is_guanzhu
 * and the avatar URL, in array order.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.User_info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友列表 接口
 * 
 */
public class JsonGetFriend {

	public static List<User_info> getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			List<User_info> list = new ArrayList<User_info>();
			JSONObject obj = new JSONObject(jsonString);
			// The array is read only when the string form of list_data passes tool.isStrEmpty;
			// otherwise the method returns an empty list, not null.
			if (!tool.isStrEmpty(obj.optJSONObject("list").optString("list_data"))) {
				JSONArray list_data = obj.optJSONObject("list").optJSONArray("list_data");
				for (int i = 0; i < list_data.length(); i++) {
					User_info info = new User_info();
					JSONObject education_list_ = list_data.optJSONObject(i);
					info.uid = education_list_.optInt("uid");
					info.realname = education_list_.optString("realname");
					info.is_guanzhu = education_list_.optInt("is_guanzhu");
					info.touxiangUrl = education_list_.optString("touxiang");
					list.add(info);
				}
			}
			return list;
		} catch (JSONException e) {
			// A null return means parsing threw a JSONException, which callers can tell apart from
			// the empty list above.
			e.printStackTrace();
			return null;
		}

	}
}
