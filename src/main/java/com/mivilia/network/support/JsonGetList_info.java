/*
 * Parses a user-list response. JsonGet.general runs first, then each item of list.list_info
 * becomes a User_info with id, username, avatar, mobile, chadian, sex and email.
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
 * 用户列表 接口
 * 
 */
public class JsonGetList_info {

	public static List<User_info> getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			List<User_info> list = new ArrayList<User_info>();
			JSONObject obj = new JSONObject(jsonString);
			if (!tool.isStrEmpty(obj.optJSONObject("list").optString("list_info"))) {
				JSONArray list_data = obj.optJSONObject("list").optJSONArray("list_info");
				for (int i = 0; i < list_data.length(); i++) {
					User_info info = new User_info();
					JSONObject education_list_ = list_data.optJSONObject(i);
					// optInt yields 0 for a missing or non-numeric uid, and 0 triggers the buddyid
					// fallback. For example, {"buddyid":42} gives uid 42, while
					// {"uid":7,"buddyid":42} keeps 7.
					if ((info.uid = education_list_.optInt("uid")) == 0) {
						info.uid = education_list_.optInt("buddyid");
					}
					info.username = education_list_.optString("username");
					info.touxiangUrl = education_list_.optString("touxiang");
					info.mobile = education_list_.optString("mobile");
					info.chadian = education_list_.optString("chadian");
					// -1 marks an absent sex field, which keeps it apart from a sent value of 0.
					info.sex = education_list_.optInt("sex", -1);
					info.email = education_list_.optString("email");
					list.add(info);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
}
