/*
 * Parses the index response into a Teach holding two lists. Entries of data.banner become Ad
 * objects in video_banner. Each entry of data.list_data becomes a Teach_Line whose own list array
 * becomes Teach_Line_Video items. Both lists are created before their arrays are checked, so a
 * missing array yields an empty list. Invalid JSON prints a stack trace and returns null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_video_index {
	public static Teach getData(String data) throws NetWorkError{


		try {
			JsonGet.general( data );
			Teach teach = new Teach();
			JSONObject json = new JSONObject(data);
			JSONObject djson = json.optJSONObject("data");
			teach.video_banner  = new ArrayList<Ad>();
			JSONArray tl = djson.optJSONArray("banner");
			//------------得到首页广告列表
			if (tl!=null) {
	
			for (int i=0;i<tl.length();i++){
				JSONObject banner = tl.optJSONObject(i);
				Ad bannerad = new Ad();
				bannerad.ad_logo = banner.optString("ad_logo", "");
				bannerad.ad_file = banner.optString("ad_file", "");
				bannerad.ad_action = banner.optString("ad_action", "");
				bannerad.ad_action_id = banner.optString("ad_action_id", "");
				bannerad.ad_action_text = banner.optString("ad_action_text", "");
				teach.video_banner.add(bannerad);
			}
			}
			
			teach.list_data = new ArrayList<Teach_Line>();
			JSONArray teacher = djson.optJSONArray("list_data");
			//----------得到首页全部视频导航的各个分类-----
			if (teacher!=null) {
		
			for(int i=0;i<teacher.length();i++){
				JSONObject jl = teacher.optJSONObject(i);
				Teach_Line line = new Teach_Line();
				line.name = jl.optString("name", "");
				line.color = jl.optString("color", "");
				line.icon = jl.optString("icon", "");
				line.action = jl.optString("action", "");
				
				//----------得到首页下参加分类的视频列表-----
				JSONArray onli = jl.optJSONArray("list");
				// Created before the null check on list, so a category without videos still gets
				// an empty list rather than null.
				line.list = new ArrayList<Teach_Line_Video>();
				if (onli!=null) {
				for (int j=0;j<onli.length();j++) {
					JSONObject jon = onli.optJSONObject(j);
					Teach_Line_Video tlv = new Teach_Line_Video();
					// Logs whether the new object's video_id is already set and whether this array
					// entry is an object; both lines are diagnostics only.
					Log.e("teach_line_video222", (tlv.video_id!=null)+"");
					Log.e("teach_line_video333", (jon!=null)+"");
					tlv.video_id = jon.optString("video_id", "");
					tlv.video_name = jon.optString("video_name", "");
					tlv.video_file = jon.optString("video_file", "");
					tlv.video_pic = jon.optString("video_pic", "");
					tlv.video_date = jon.optString("video_date", "");
					tlv.video_time = jon.optString("video_time", "");							
				line.list.add(tlv);
				}
				
				Log.e("teach.list.size88888888888", line.list.size()+"");
				}
				// Each category is added even when its video array was missing.
				teach.list_data.add(line);
			}
			Log.e("teach.list_data.size555555555", teach.list_data.size()+"");
			}
			return teach;
		} catch (JSONException e) { 
			e.printStackTrace();
		}

		return null;

	}
}
