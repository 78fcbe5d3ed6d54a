/*
 * Turns a JSON reply into a list of EventBlogDetailComment, one per object in its "list" array,
 * copying each record's fields by key. JsonGet.general(data) runs first and any NetWorkError it
 * raises reaches the caller; a JSONException is printed and gives null instead of a list.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.EventBlogDetailComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTopic_detail_comment {

	public static List<EventBlogDetailComment> getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);
			JSONObject json = new JSONObject(data);
			List<EventBlogDetailComment> list = new ArrayList<EventBlogDetailComment>();
			// optString gives "" when "list" is absent, so the result is then an empty list; an
			// array such as [] gives non-empty text and the loop simply runs zero times.
			if (!tool.isStrEmpty(json.optString("list"))) {
				JSONArray json_list = json.optJSONArray("list");
				for (int i = 0; i < json_list.length(); i++) {
					JSONObject json_record = json_list.optJSONObject(i);
					EventBlogDetailComment ebdc = new EventBlogDetailComment();
					ebdc.cid = json_record.optInt("cid");
					ebdc.uid = json_record.optInt("uid");
					ebdc.id = json_record.optInt("id");
					ebdc.idtype = json_record.optString("idtype");
					ebdc.authorid = json_record.optInt("authorid");
					ebdc.author = json_record.optString("author");
					ebdc.dateline = json_record.optString("dateline");
					ebdc.message = json_record.optString("message");
					ebdc.touxiangUrl = json_record.optString("touxiang");
					ebdc.message_parent = json_record.optString("message_parent");
					ebdc.realname_parent = json_record.optString("realname_parent");
					list.add(ebdc);
				}

			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
}
