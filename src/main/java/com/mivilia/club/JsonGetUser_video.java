/*
 * Parses the "data.list" array of a video response into a list with one Club per video, storing ""
 * for missing fields. A missing "list" yields an empty list. A missing "data" object ends in the
 * NullPointerException catch, and null is returned. NetWorkError from JsonGet.general reaches the
 * caller.
 */
package com.mivilia.club;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUser_video {
	
	public static List<Club> getData( String str) throws NetWorkError{

		try {
			JsonGet.general(str);
			JSONObject object = new JSONObject(str);
			List<Club> data = new ArrayList<Club>();

			JSONObject object2 = object.optJSONObject("data");
			JSONArray array2 = object2.optJSONArray("list");
			if(array2 != null) {
				for(int i=0; i<array2.length(); i++) {
					JSONObject object3 = array2.optJSONObject(i);
					Club tuandui = new Club();
					tuandui.video_id = object3.optString("video_id", "");
					tuandui.uid = object3.optString("uid", "");
					tuandui.video_name = object3.optString("video_name", "");
					tuandui.video_intro = object3.optString("video_intro", "");
					tuandui.video_pic = object3.optString("video_pic", "");
					tuandui.video_file = object3.optString("video_file", "");
					tuandui.video_addtime = object3.optString("video_addtime", "");
					data.add(tuandui);
				}
			}
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
		
	}
}
