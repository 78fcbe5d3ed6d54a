/*
 * Parses a video-list response into a Teach carrying a title and a teach_video_list of Type_line
 * items read from data.list. Returns null when data is JSON null, when the text is not valid JSON,
 * or when data is absent, since getString throws for a missing key.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_video_list {
	public static Teach getData( String data )throws NetWorkError{//解析json

		try {
		
			JsonGet.general( data );
			JSONObject json = new JSONObject(data);
			Teach teach = new Teach();
			// getString renders a JSON null as the text null, which this comparison catches in any
			// letter case.
			if (!json.getString("data").equalsIgnoreCase("null")) {// 判断data的情况分别取
			JSONObject teach_video = json.optJSONObject("data");
			teach.title = teach_video.optString("title", "");			
			teach.teach_video_list = new ArrayList<Type_line>();	
			JSONArray piclist = teach_video.optJSONArray("list");
			// The loop runs only when tool.isStrEmpty rejects the string form of list; optString
			// gives an empty string when list is absent.
			if (!tool.isStrEmpty(teach_video.optString("list"))) {
				for (int i=0; i<piclist.length();i++ ) {			
					JSONObject block = piclist.optJSONObject(i);
					Type_line type_line = new Type_line();
					type_line.video_id = block.optString("video_id", "");
					type_line.video_name = block.optString("video_name", "");
					type_line.video_file = block.optString("video_file", "");
					type_line.video_pic = block.optString("video_pic", "");
					type_line.video_date = block.optString("video_date", "");
					type_line.video_time = block.optString("video_time", "");
					teach.teach_video_list.add(type_line);

				}
			Log.e("teach.teach_video_list" , teach.teach_video_list.size()+"");
			Log.e("teach.teach_video_list------------" , teach.teach_video_list.toString()+"");
			}

			return teach;
		}

	} catch (JSONException e) { 
		e.printStackTrace();
	}
		return null;
	}
}
