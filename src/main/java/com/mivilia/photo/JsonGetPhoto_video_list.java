/*
 * Parses a video-list JSON response into Video_List items with the id, name, sort, picture URL and
 * play URL of each data entry, leaving video_content unset. JsonGet.general checks the response
 * first and may throw NetWorkError. Unparsable JSON returns null, and data that tool.isStrEmpty
 * judges empty returns an empty list.
 */
package com.mivilia.photo;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetPhoto_video_list {

	public static List<Video_List> getData(String jsonStr) throws NetWorkError {
		try {
			JsonGet.general(jsonStr);
			JSONObject json = new JSONObject(jsonStr);
				List<Video_List> list = new ArrayList<Video_List>();
				if(!tool.isStrEmpty(json.optString("data"))){
					JSONArray array = json.optJSONArray("data");
					for(int i=0;i<array.length();i++){
						JSONObject o= array.optJSONObject(i);
						Video_List v = new Video_List();
						
						v.video_id = o.optInt("video_id");
						v.video_name = o.optString("video_name");
						v.video_sort = o.optInt("video_sort");
						
						v.video_pic_url= o.optString("video_pic");
						v.video_url = o.optString("video_url");
						
						list.add(v);
					}
				}
				return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
