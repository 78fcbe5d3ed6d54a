/*
 * Turns a JSON response string into a list of Blog_comment_me items, one per element of the "list"
 * array, copying each field by key. JsonGet.general is called on the raw string before any
 * parsing; a JSONException is printed and yields null, while an absent or empty "list" yields an
 * empty list.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Blog_comment_me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetBlog_comment_me {
		public static List<Blog_comment_me>  getData(String json_str) throws NetWorkError{
			try {
				JsonGet.general(json_str);
				List<Blog_comment_me> blog_comment_me_list = new ArrayList<Blog_comment_me>() ;
				JSONObject jsonObject = new JSONObject(json_str);
				// optString gives an empty string when "list" is absent, so that case skips the
				// loop and returns the empty list.
				if(!tool.isStrEmpty(jsonObject.optString("list"))){
				JSONArray jsonArray = jsonObject.optJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					Blog_comment_me item = new Blog_comment_me();
					JSONObject jo = jsonArray.optJSONObject(i);
					// optInt gives 0 and optString an empty string for a missing key, so an
					// element lacking "cid" still yields an item with cid 0.
					item.cid=jo.optInt("cid");
					item.uid=jo.optInt("uid");
					item.id=jo.optInt("id");
					item.idtype=jo.optString("idtype");
					item.authorid=jo.optInt("authorid");
					item.author=jo.optString("author");
					item.dateline=jo.optString("dateline");;
					item.message=jo.optString("message");;
					item.blog_title=jo.optString("blog_title");;
					item.message_parent=jo.optString("message_parent");;
					item.touxiangUrl=jo.optString("touxiang");;
					item.blog_username=jo.optString("blog_username");;
				blog_comment_me_list.add(item);
			}
				}
			return blog_comment_me_list;
			} catch (JSONException e) {
			e.printStackTrace();
			}
			return null;
}
}
