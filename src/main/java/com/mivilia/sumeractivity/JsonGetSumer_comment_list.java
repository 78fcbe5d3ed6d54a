/*
 * Parses a comment-list response into one Sumer per element of the "list_data" array. It copies
 * comment id, author uid, content, time, author name and photo, with missing keys read as empty
 * strings. An absent list_data gives an empty list, and invalid JSON is printed and returns null.
 */
package com.mivilia.sumeractivity;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSumer_comment_list {

	public static List<Sumer> getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);
			List<Sumer> list = new ArrayList<Sumer>();
			Sumer mSumer;
			JSONObject obj = new JSONObject(data);
			if(!tool.isStrEmpty(obj.optString("list_data"))){
				JSONArray arr = obj.optJSONArray("list_data");
				for (int i = 0; i < arr.length(); i++) {
					// obj is reused for each element, since the top-level object is no longer
					// needed once the array is taken.
					obj = arr.optJSONObject(i);
					mSumer = new Sumer();
					// comment_id
					mSumer.comment_id = obj.optString("comment_id", "");
					// uid
					mSumer.uid = obj.optString("uid", "");
					// content
					mSumer.comment_content = obj.optString("comment_content", "");
					// comment_addtime
					mSumer.comment_addtime = obj.optString("comment_addtime", "");
					
					mSumer.user_realname = obj.optString("user_realname", "");
					mSumer.user_photo =  obj.optString("user_photo", "");
					
					list.add(mSumer);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
