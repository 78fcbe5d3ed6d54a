/*
 * Reads one event blog's detail from detail_data into an EventBlogDetail: scalar fields and
 * pic_list come from the nested detail_info object, while action_list and blog_list sit directly
 * under detail_data. pic_list is read twice, once as plain picture strings and once as Bloglist
 * rows holding only pic. JsonGet.general runs first; without detail_data the method returns an
 * EventBlogDetail whose lists are never created, and a JSONException prints its trace and returns
 * null.
 */
package com.mivilia.network.support;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.EventBlogDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_blog_detail {
	public static EventBlogDetail getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			EventBlogDetail item = new EventBlogDetail();
			if (!tool.isStrEmpty(jsonObject.optString("detail_data"))) {
				// Both object (detail_data) and jsonObject2 (detail_info) are kept because the
				// list sections below read from different levels.
				JSONObject object = jsonObject.optJSONObject("detail_data");
				JSONObject jsonObject2 = object.optJSONObject("detail_info");
				item.blogid = jsonObject2.optInt("blogid");
				
				item.uid = jsonObject2.optInt("uid");
				item.username = jsonObject2.optString("username");
				// If username is empty, realname is used instead, with an empty-string default;
				// for example {"username":"","realname":"abc"} gives username "abc".
				if(tool.isStrEmpty(item.username)){
					item.username = jsonObject2.optString("realname","");
				}
				item.comment_status = jsonObject2.optString("comment_status");
				item.subject = jsonObject2.optString("subject");
				item.share_url = jsonObject2.optString("share_url");
				item.viewnum = jsonObject2.optInt("viewnum");
				item.replynum = jsonObject2.optInt("replynum");
				item.hot = jsonObject2.optInt("hot");

				item.dateline = jsonObject2.optString("dateline");
				item.noreply = jsonObject2.optInt("noreply");
				item.sharetimes = jsonObject2.optInt("sharetimes");
				item.picUrl = jsonObject2.optString("pic");
				item.intro = jsonObject2.optString("intro");
				Log.d("pic666666666666666", item.picUrl);

				item.content = jsonObject2.optString("content");

				item.arc_video_viewtype = jsonObject2
						.optString("arc_video_viewtype");

				// Each list is created before its check, so once detail_data is present the caller
				// gets an empty list, not null, when the source array is absent.
				item.pic_list = new ArrayList<String>();
				if (!tool.isStrEmpty(jsonObject2.optString("pic_list"))) {
					JSONArray jsonArray2 = jsonObject2.optJSONArray("pic_list");
					for (int i = 0; i < jsonArray2.length(); i++) {
						JSONObject jObject = jsonArray2.optJSONObject(i);
						item.pic_list.add(jObject.optString("pic"));
					}
				}
				item.action_list = new ArrayList<Bloglist>();
				// action_list is read from detail_data, not detail_info; besides the plain action
				// fields each row also gets the arc_ fields with empty-string defaults.
				if (!tool.isStrEmpty(object.optString("action_list"))) {
					JSONArray jsonArray2 = object.optJSONArray("action_list");
					for (int i = 0; i < jsonArray2.length(); i++) {
						JSONObject jObject = jsonArray2.optJSONObject(i);
						Bloglist bloglist = new Bloglist();
						bloglist.blogid=jObject.optInt("blogid");
						bloglist.subject=jObject.optString("subject");
						bloglist.dateline=jObject.optString("dateline");
						bloglist.action=jObject.optString("action");
						bloglist.action_id=jObject.optString("action_id");
						bloglist.action_text=jObject.optString("action_text");
						bloglist.pic=jObject.optString("pic");
						
						bloglist.arc_action=jObject.optString("arc_action","") ;
						bloglist.arc_action_id=jObject.optString("arc_action_id","") ;
						// arc_action_text is filled from the "arc_action_text" key, like its arc_
						// siblings above.
						bloglist.arc_action_text=jObject.optString("arc_action_text","") ;
						item.action_list.add(bloglist);
					}
				}
				
				// Walks the same pic_list as above but wraps each picture in a Bloglist, so both
				// picture lists have the same length and order.
				item.news_detail_pic_list = new ArrayList<Bloglist>();
				if (!tool.isStrEmpty(jsonObject2.optString("pic_list"))) {
					JSONArray jsonArray2 = jsonObject2.optJSONArray("pic_list");
					for (int i = 0; i < jsonArray2.length(); i++) {
						JSONObject jObject = jsonArray2.optJSONObject(i);
						Bloglist bloglist = new Bloglist();
						bloglist.pic=jObject.optString("pic");
						item.news_detail_pic_list.add(bloglist);
					}
				}
				
				
				
				
				item.blog_list = new ArrayList<Bloglist>();
				// blog_list rows get the same fields as action_list rows except the arc_ ones.
				if (!tool.isStrEmpty(object.optString("blog_list"))) {
					JSONArray jsonArray2 = object.optJSONArray("blog_list");
					for (int i = 0; i < jsonArray2.length(); i++) {
						JSONObject jObject = jsonArray2.optJSONObject(i);
						Bloglist bloglist = new Bloglist();
						bloglist.blogid=jObject.optInt("blogid");
						bloglist.subject=jObject.optString("subject");
						bloglist.dateline=jObject.optString("dateline");
						bloglist.action=jObject.optString("action");
						bloglist.action_id=jObject.optString("action_id");
						bloglist.action_text=jObject.optString("action_text");
						bloglist.pic=jObject.optString("pic");
						item.blog_list.add(bloglist);
					}
				}

				// The video and share fields are read after the lists, again from detail_info; the
				// "arc_video_pic" key is stored in arc_video_picUrl.
				item.arc_video_url = jsonObject2.optString("arc_video_url");
				item.arc_video_picUrl = jsonObject2.optString("arc_video_pic");
				item.arc_share_total = jsonObject2.optInt("arc_share_total");
				// Only a case-insensitive "Y" sets is_collection, so "y" gives true; a missing key
				// defaults to "N", and it or any other value leaves the field as EventBlogDetail
				// sets it.
				if(jsonObject2.optString("is_collection", "N").equalsIgnoreCase("Y"))
				item.is_collection=true;
				item.arc_viewnum=jsonObject2.optString("arc_viewnum");
			}
			return item;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
