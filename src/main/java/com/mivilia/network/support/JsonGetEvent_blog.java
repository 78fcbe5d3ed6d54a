/*
 * Builds a list of Bloglist rows from the "list_data" array, copying the text, picture, count,
 * action and font fields of each element. JsonGet.general runs first; getString and getJSONArray
 * throw when "list_data" is missing or not an array, and that JSONException is printed and ends in
 * null rather than an empty list.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_blog {
	public static List<Bloglist> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Bloglist> bloglist = new ArrayList<Bloglist>();
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			// Unlike optString, getString throws when the key is absent, so a response without
			// "list_data" returns null, while an empty value returns an empty list.
			if (!tool.isStrEmpty(jsonObject.getString("list_data"))) {
				JSONArray jsonArray = jsonObject.getJSONArray("list_data");
				for (int i = 0; i < jsonArray.length(); i++) {
					Bloglist t = new Bloglist();
					JSONObject jo = jsonArray.getJSONObject(i);
					t.blogid = jo.optInt("blogid");
					t.uid = jo.optInt("uid");
					// The two-argument optString calls spell out the empty-string default; the
					// arc_ and font_ fields below use the one-argument form, which also gives an
					// empty string for a missing key.
					t.subject = jo.optString("subject", "");
					t.replynum = jo.optString("replynum", "");
					t.picUrl = jo.optString("pic", "");
					t.bigPicUrl = jo.optString("big_pic", "");
					t.dateline = jo.optString("dateline", "");
					t.content = jo.optString("content", "");
					t.view_type = jo.optString("view_type", "");

					t.arc_share_total = jo.optInt("arc_share_total");// 分享数
					t.arc_action = jo.optString("arc_action");// 判断特殊类型
					t.arc_action_id = jo.optString("arc_action_id");// 参与活动的ID
					t.arc_action_text = jo.optString("arc_action_text");
					t.arc_action_name = jo.optString("arc_action_name");// 活动名称

					// 字体大小
					t.font_size = jo.optInt("font_size");
					// 字体颜色
					t.font_color = jo.optString("font_color");
					// 字体加粗
					t.font_weight = jo.optString("font_weight");
					bloglist.add(t);
				}
			}
			return bloglist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
