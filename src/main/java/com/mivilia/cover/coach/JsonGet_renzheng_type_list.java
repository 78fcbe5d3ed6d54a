/*
 * Parses the certification type list into RenzhengClub entries in server order.
 * CoverCoachRenzhengActivity relies on that order when it maps a spinner position to a type id.
 */
package com.mivilia.cover.coach;

import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.RenzhengClub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证类型列表
 *
 */
public class JsonGet_renzheng_type_list {
	public static List<RenzhengClub> getData(String jsonObject) {
		try {
			JsonGet.general(jsonObject);
			JSONObject jobect = new JSONObject(jsonObject);
			JSONArray array = jobect.optJSONArray("data");
			List<RenzhengClub> renzhengClubs = new ArrayList<RenzhengClub>();
			// getJSONObject throws on a non-object element, and the catch then drops the whole
			// list and returns null.
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject3 = array.getJSONObject(i);
				RenzhengClub club = new RenzhengClub();
				club.renzheng_id = jsonObject3.optString("renzheng_id");
				club.renzheng_logo = jsonObject3.optString("renzheng_logo");
				club.renzheng_name = jsonObject3.optString("renzheng_name");
				renzhengClubs.add(club);
			}
			return renzhengClubs;
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return null;
	}
}
