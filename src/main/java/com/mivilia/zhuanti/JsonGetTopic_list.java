/*
 * Turns a topic list JSON response into a Toppic that holds a title and a list of TippicList
 * entries. JsonGet.general checks the raw response first, then the "data" object's title and each
 * "list_data" item are copied field by field, with empty strings for missing keys. A JSONException
 * makes it return null.
 */
package com.mivilia.zhuanti;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTopic_list {


	public static Toppic getData(String json) throws NetWorkError{
		JSONObject obj;
		try {
			// Runs before any parsing, and a NetWorkError it throws reaches the caller.
			JsonGet.general(json);
			obj = new JSONObject(json);
			Toppic toppic=new Toppic();
			JSONObject data=obj.optJSONObject("data");
			toppic.title=data.optString("title", "");
			// The list is always created, so a response without items gives an empty list rather
			// than null.
			toppic.list_data=new ArrayList<TippicList>();
			// optString returns "" for a missing key, so the loop runs only when list_data is
			// present.
			if(!tool.isStrEmpty(data.optString("list_data"))){
				JSONArray list_data=data.optJSONArray("list_data");
				for(int i=0;i<list_data.length();i++){
					TippicList tippicList=new TippicList();
					JSONObject item=list_data.optJSONObject(i);
					tippicList.topic_id=item.optString("topic_id", "");
					tippicList.topic_name=item.optString("topic_name", "");
					tippicList.topic_logo=item.optString("topic_logo", "");
					tippicList.topic_pic=item.optString("topic_pic", "");
					tippicList.topic_content=item.optString("topic_content", "");
					tippicList.topic_addtime=item.optString("topic_addtime", "");
					tippicList.arc_num=item.optString("arc_num", "");
					tippicList.event_banner=item.optString("event_banner", "");
					toppic.list_data.add(tippicList);
				}
			}
			return toppic;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
}
