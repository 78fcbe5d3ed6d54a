/*
 * Turns a topic detail JSON response into a Toppic, reading the topic's own fields and its
 * "news_list" items from the "topic" object. Each news item becomes a TippicList holding its text,
 * counts, action target and font settings. Any exception while parsing makes it return null.
 */
package com.mivilia.zhuanti;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonGetToppic_detail {
	public static Toppic getData(String json) throws NetWorkError{
		JSONObject obj;
		try {
			JsonGet.general(json);
			obj=new JSONObject(json);
			Toppic toppic=new Toppic();
			JSONObject topic=obj.optJSONObject("topic");
			toppic.topic_id=topic.optString("topic_id","");
			toppic.topic_name=topic.optString("topic_name","");
			toppic.topic_pic=topic.optString("topic_pic","");
			toppic.topic_content=topic.optString("topic_content","");
			// optString without a fallback still returns "" for a missing key.
			toppic.topic_wap_url=topic.optString("topic_wap_url");
			toppic.topic_logo=topic.optString("topic_logo");
			toppic.topic_pic_action=topic.optString("topic_pic_action");
			// getString throws if the key is missing, which sends the whole parse to the catch
			// below and returns null.
			toppic.topic_pic_action_id=topic.getString("topic_pic_action_id");
			toppic.title=topic.optString("title", "");
			toppic.list=new ArrayList<TippicList>();
			// The list is always created, and it is filled only when news_list is present.
			if(! tool.isStrEmpty(topic.optString("news_list"))){
			JSONArray news_list=topic.optJSONArray("news_list");
			for(int i=0;i<news_list.length();i++){
				TippicList tippicList=new TippicList();
				JSONObject item=news_list.optJSONObject(i);
				tippicList.subject=item.optString("subject","");
				Log.e("subject--", tippicList.subject);
				tippicList.content=item.optString("content","");
				tippicList.replynum=item.optString("replynum","");
				tippicList.view_type=item.optString("view_type","");
				tippicList.arc_share_total=item.optString("arc_share_total","");
				tippicList.pic=item.optString("pic","");
				// blogid is read as an int and falls back to 0 when absent or not numeric.
				tippicList.blogid=item.optInt("blogid",0);
				tippicList.arc_action=item.optString("arc_action","");
				tippicList.arc_action_id=item.optString("arc_action_id","");
				tippicList.datetime=item.optString("datetime","");		
				tippicList.arc_action_name=item.optString("arc_action_name","");
				tippicList.font_color=item.optString("font_color","");
				tippicList.font_size=item.optString("font_size","");
				tippicList.font_weight=item.optString("font_weight","");
				tippicList.event_banner=item.optString("event_banner","");
				toppic.list.add(tippicList);
			}
			}
			return toppic;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
