/*
 * Parses a JSON response into Topic objects. getData reads the array stored under the given key
 * and copies each entry's fields, including an optional quoted root_topic. getPicList turns a
 * pic_list array into picture URL records for both the topic and its root.
 */
package com.mivilia.weibo;

import com.mivilia.tool.tool;
import com.mivilia.vo.Topic;
import com.mivilia.vo.Topic_List;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 微头条列表
 * 
 */
public class getWeiboList {
	/**
	 * Returns an empty list when the key's value is empty per tool.isStrEmpty. A JSONException,
	 * such as a root_topic lacking username, stops parsing and returns the topics read so far.
	 */
	public static List<Topic> getData(final JSONObject json,String key){
		List<Topic> list = new ArrayList<Topic>();
		try {
			if(!tool.isStrEmpty(json.optString(key))){
				JSONArray list_ = json.getJSONArray(key);
				for(int i = 0 ; i < list_.length() ; ++i){
					JSONObject topic = list_.getJSONObject(i);
					Topic wb = new Topic();
					wb.dateline = topic.optString("dateline");
					wb.roottid = topic.optInt("roottid");
					wb.tid = topic.optInt("tid");
					wb.uid = topic.optInt("uid");
					wb.username = topic.optString("username");
					wb.content = topic.optString("content");
					wb.replys = topic.optInt("replys");
					wb.forwards = topic.optInt("forwards");
					wb.pic_list = getPicList(topic);
					wb.voice = topic.optString("voice");
					wb.voice_timelong = topic.optString("voice_timelong");
					wb.touxiangUrl = topic.optString("touxiang");
					// The quoted topic gets only its name, content, pictures and voice; its tid,
					// uid and counts are not set here.
					if(!tool.isStrEmpty(topic.optString("root_topic"))){
						JSONObject rt = topic.getJSONObject("root_topic");
						wb.root_topic = new Topic();
						wb.root_topic.username = rt.getString("username");
						wb.root_topic.content = rt.getString("content");
						wb.root_topic.pic_list = getPicList(rt);
						wb.root_topic.voice = rt.optString("voice");
						wb.root_topic.voice_timelong = rt.optString("voice_timelong");
					}
					list.add(wb);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Skips an absent or empty pic_list. A JSONException on an entry keeps the records parsed
	 * before it.
	 */
	static List<Topic_List> getPicList(JSONObject json){
		List<Topic_List> tl = new ArrayList<Topic_List>();
		if(!tool.isStrEmpty(json.optString("pic_list"))){
			try {
				JSONArray array = json.optJSONArray("pic_list");
				for(int i = 0 ; i < array.length() ; ++i){
					Topic_List t = new Topic_List();
					JSONObject a = array.getJSONObject(i);
					t.photo_bigUrl = a.optString("photo_big");
					t.photo_middleUrl = a.optString("photo_mibble");
					t.photo_smallUrl = a.optString("photo_small");
					tl.add(t);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return tl;
	}
}
