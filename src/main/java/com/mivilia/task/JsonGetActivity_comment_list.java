/*
 * Turns a comment-list JSON response into Task objects holding only comment content, time, the
 * commenter's real name and photo. JsonGet.general sees the raw text before parsing, and any
 * NetWorkError it raises reaches the caller. Malformed JSON gives null, while a missing list_data
 * gives an empty list.
 */
package com.mivilia.task;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetActivity_comment_list{
	
	public static List<Task> getData(String json) throws NetWorkError{
		
		try {
			JsonGet.general(json);
			JSONObject obj = new JSONObject(json);
			List<Task> list = new ArrayList<Task>(); 
			// optString returns an empty string for an absent key, so a response without list_data
			// skips the loop and returns the empty list.
			if(!tool.isStrEmpty(obj.optString("list_data"))){
				JSONArray ary = obj.optJSONArray("list_data");
				for (int i = 0; i < ary.length(); i++) {
					JSONObject Obj = ary.optJSONObject(i);
					Task task = new Task();
					task.comment_content = Obj.optString("comment_content","");
					task.comment_addtime = Obj.optString("comment_addtime","");
					task.user_realname = Obj.optString("user_realname","");
					task.user_photo = Obj.optString("user_photo","");
					list.add(task);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
