/*
 * Parses a blog feed response into one flat Bloglist list for display. Each element of list_data
 * becomes one Bloglist. It is preceded by one extra Bloglist per entry of its coach_ad_list, and
 * each of those carries only a Coach_ad with a name and its coaches. Unlike the item fields,
 * list_data itself is read with getString and getJSONArray, so a missing key throws JSONException
 * and the method returns null instead of an empty list.
 */
package com.mivilia.math;

import com.mivilia.cover.coach.Coach;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_blog_youth {
	public static List<Bloglist> getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			List<Bloglist> blogs = new ArrayList<Bloglist>();
			JSONObject jsonObject = new JSONObject(response);
			if(!tool.isStrEmpty(jsonObject.getString("list_data"))){
				JSONArray list_data = jsonObject.getJSONArray("list_data");
				for (int i = 0; i < list_data.length(); i++) { 
					Bloglist blog = new Bloglist();
					JSONObject jsonObject1 = list_data.getJSONObject(i);
					// optInt gives 0 for missing keys, and optString without a default gives an
					// empty string, so absent font fields reach the adapter as 0 and "".
					blog.blogid = jsonObject1.optInt("blogid");
					blog.uid = jsonObject1.optInt("uid");
					blog.subject = jsonObject1.optString("subject", "");
					blog.replynum = jsonObject1.optString("replynum", "");
					blog.picUrl = jsonObject1.optString("pic", "");
					blog.bigPicUrl = jsonObject1.optString("big_pic", "");
					blog.dateline = jsonObject1.optString("dateline", "");
					blog.content = jsonObject1.optString("content", "");
					blog.view_type = jsonObject1.optString("view_type", "");
					blog.arc_share_total = jsonObject1.optInt("arc_share_total");
					blog.arc_action = jsonObject1.optString("arc_action");
					blog.arc_action_id = jsonObject1.optString("arc_action_id");
					blog.arc_action_text = jsonObject1.optString("arc_action_text");
					blog.arc_action_name = jsonObject1.optString("arc_action_name");
					blog.font_size = jsonObject1.optInt("font_size");
					blog.font_color = jsonObject1.optString("font_color");
					blog.font_weight = jsonObject1.optString("font_weight");
					JSONArray coach_ad_list = jsonObject1.optJSONArray("coach_ad_list");
					if(coach_ad_list != null){
						for (int j = 0; j < coach_ad_list.length(); j++) {
							JSONObject coach_ad_list1 = coach_ad_list.optJSONObject(j);
							// Ad rows are added to blogs before the blog itself, so a blog with
							// two ads yields ad, ad, blog in that order.
							Bloglist blogList = new Bloglist();
							//教练广告位divider
							Coach_ad coach_ad = new Coach_ad();
							coach_ad.coach_ad_name = coach_ad_list1.optString("coach_ad_name", "");
							JSONArray user_info = coach_ad_list1.optJSONArray("user_info");
							// When user_info is absent, coach_ad.user_info is not assigned here
							// and keeps whatever Coach_ad starts with.
							if(user_info != null){
								coach_ad.user_info = new ArrayList<Coach>();
								for (int k = 0; k < user_info.length(); k++) {
									JSONObject user_info1 = user_info.optJSONObject(k);
									Coach coach = new Coach();
									coach.coach_uid = user_info1.optString("uid", "");
									coach.coach_name = user_info1.optString("user_realname", "");
									coach.coach_touxiang = user_info1.optString("touxiang", "");
									coach_ad.user_info .add(coach);
								}
							}
							blogList.coach_ad = coach_ad;
							blogs.add(blogList);
						}
					}
					blogs.add(blog);
				}
			}
			return blogs;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
