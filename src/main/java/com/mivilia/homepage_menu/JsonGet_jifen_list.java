/*
 * Turns a points-ranking response into a JiFen holding the page name, banner fields, wap_url, the
 * menu_tag ranking options as name/value pairs, and rank_list. When is_type is "y", ignoring case,
 * rank_list holds groups, each with a group_name and a sub_list of ranked people. Otherwise it
 * holds the people directly, with the same person fields. On a JSONException the error is printed
 * and null returned.
 */
package com.mivilia.homepage_menu;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.JiFen;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 个人积分排名解析器
public class JsonGet_jifen_list {
	public static JiFen getData(String response) throws NetWorkError {
		JsonGet.general(response);
		JSONObject obj;
		JiFen datailClass = null;
		try {
			obj = new JSONObject(response);
			JSONObject temp = obj.optJSONObject("data");
			datailClass = new JiFen();
			datailClass.banner_bottom_url = temp.optString("banner_bottom_url");
			datailClass.banner_bottom = temp.optString("banner_bottom");
			datailClass.name = temp.optString("name");
			datailClass.is_type = temp.optString("is_type");
			JSONArray menu_tag = temp.optJSONArray("menu_tag");
			// menu_tag order is kept, and change() in the ranking screen relies on these indices
			// matching its dialog labels.
			datailClass.menu_tag = new ArrayList<JiFen>();
			datailClass.wap_url = temp.optString("wap_url");
			for (int i = 0; i < menu_tag.length(); i++) {
				JSONObject tag = menu_tag.optJSONObject(i);
				String name = tag.optString("name");
				String value = tag.optString("value");
				JiFen data = new JiFen();
				data.name = name;
				data.value = value;
				datailClass.menu_tag.add(data);
			}
			datailClass.rank_list = new ArrayList<JiFen>();
			JSONArray rank_list = temp.optJSONArray("rank_list");
			// A missing is_type reads as an empty string, so it falls to the flat branch.
			if (datailClass.is_type.equalsIgnoreCase("y")) {
				for (int i = 0; i < rank_list.length(); i++) {
					temp = rank_list.optJSONObject(i);
					JiFen data = new JiFen();

					data.group_name = temp.optString("group_name");
					data.sub_list = new ArrayList<JiFen>();
					Log.e("group_name", data.group_name);
					// sub_list 内容过短时视为空
					if (temp.opt("sub_list").toString().length() > 20) {
						JSONArray sub_list = temp.optJSONArray("sub_list");

						for (int j = 0; j < sub_list.length(); j++) {
							JSONObject sub = sub_list.optJSONObject(j);

							JiFen sub_data = new JiFen();
							sub_data.brank_id = sub.optString("brank_id");
							sub_data.uid = sub.optString("uid");
							// 排列的第几个
							sub_data.rank_order = sub.optString("rank_order");
							// 平均分
							sub_data.best_scoring_avg = sub.optString("best_scoring_avg");
							// 赛事个数
							sub_data.event_num = sub.optString("event_num");
							// 头像
							sub_data.ico = sub.optString("ico");
							// 总分
							sub_data.rank_total_score = sub.optString("rank_total_score");
							// 姓名
							sub_data.realname = sub.optString("realname");
							// 所在城市
							sub_data.user_city = sub.optString("user_city");
							data.sub_list.add(sub_data);
						}
					}

					datailClass.rank_list.add(data);
				}
			} else {
				// A missing or empty flat rank_list returns the page with an empty list rather
				// than null.
				if (rank_list == null || rank_list.length() == 0) {
					return datailClass;
				}
				for (int i = 0; i < rank_list.length(); i++) {
					temp = rank_list.optJSONObject(i);
					JiFen data = new JiFen();
					data.brank_id = temp.optString("brank_id");
					data.uid = temp.optString("uid");
					// 排列的第几个
					data.rank_order = temp.optString("rank_order");
					// 平均分
					data.best_scoring_avg = temp.optString("best_scoring_avg");
					// 赛事个数
					data.event_num = temp.optString("event_num");
					// 头像
					data.ico = temp.optString("ico");
					// 总分
					data.rank_total_score = temp.optString("rank_total_score");
					// 姓名
					data.realname = temp.optString("realname");
					// 所在城市
					data.user_city = temp.optString("user_city");
					datailClass.rank_list.add(data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any partial data parsed before the failure is discarded.
			return null;
		}
		return datailClass;
	}
}
