/*
 * Parses a task-list response into Task objects carrying name, picture, time and id.
 * TaskFragmentAdapter shows these fields, and TaskFragment passes the id on as task_id. Malformed
 * JSON returns null; a list_data that is missing or an empty array returns an empty list.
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

public class JsonGetTask_list{
	
	public static List<Task> getData(String json) throws NetWorkError{
		
		try {
			JsonGet.general(json);
			JSONObject obj = new JSONObject(json);
			List<Task> list = new ArrayList<Task>(); 
			if(!tool.isStrEmpty(obj.optString("list_data"))){
				JSONArray ary = obj.optJSONArray("list_data");
				for (int i = 0; i < ary.length(); i++) {
					JSONObject Obj = ary.optJSONObject(i);
					Task task = new Task();
					task.task_name = Obj.optString("task_name","");
					task.task_pic = Obj.optString("task_pic","");
					task.task_time = Obj.optString("task_time","");
					task.task_id = Obj.optString("task_id","");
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
