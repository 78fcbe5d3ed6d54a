/*
 * Parses a list response into Article objects. JsonGet.general checks the raw text first, and any
 * NetWorkError it throws reaches the caller. Each list_data entry then becomes one Article, with
 * defaults for missing keys.
 */
package com.mivilia.cover.article;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetNews_user_list {


	public static List<Article> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject general = new JSONObject(json);
			List<Article> news1 = new ArrayList<Article>();
			// A missing list_data yields an empty list, not null.
			JSONArray array = general.optJSONArray("list_data");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// A non-object entry makes op null. The NullPointerException is caught below,
					// so the whole call returns null instead of skipping that entry.
					JSONObject op = array.optJSONObject(i);
					Article article=new Article();
					article.blogid=op.optInt("blogid");
					article.realname=op.optString("realname", "");
					article.title=op.optString("title", "");
					article.content=op.optString("content", "");
					article.big_pic=op.optString("big_pic", "");
					article.datetime=op.optString("datetime", "");
					// Missing count fields default to "0", and vote_sort below defaults to 1.
					article.replynum=op.optString("replynum", "0");
					article.arc_share_total=op.optString("arc_share_total", "0");
					article.collection=op.optString("collection", "0");
					article.pic=op.optString("pic", "");
					article.blog_type=op.optString("blog_type", "");
					article.collection_id=op.optInt("collection_id", 0);
					article.vote_number=op.optInt("vote_number", 0);
					article.vote_sort=op.optInt("vote_sort", 1);
					article.touxiang=op.optString("touxiang", "");
					article.uid=op.optString("uid", "");
					news1.add(article);
				}
			}
			return news1;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Reached only after a caught JSON or null-pointer error.
		return null;
	}



}
