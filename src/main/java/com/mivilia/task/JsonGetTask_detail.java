/*
 * Parses a task-detail response into a TaskDetail: task_info fills td.task, and sub_list fills
 * td.list with one TaskSub per entry. Either part stays null when its JSON object is missing.
 * Malformed JSON prints the stack trace and returns null.
 */
package com.mivilia.task;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTask_detail{
	
	public static TaskDetail getData(String json) throws NetWorkError{
		
		try {
			JsonGet.general(json);
			JSONObject obj = new JSONObject(json);
			TaskDetail td = new TaskDetail();
			JSONObject obj2 = null;
			if((obj2 = obj.optJSONObject("detail_data")) != null){
				JSONObject obj3 = null;
				if((obj3 = obj2.optJSONObject("task_info")) != null){
					td.task = new Task();
					td.task.task_name = obj3.optString("task_name","");
					td.task.task_time = obj3.optString("task_time","");
					td.task.task_content = obj3.optString("task_content","");
					// Only "Y", in any case, marks the task ended; "N" or an empty or absent value
					// leaves the default false.
					if(obj3.optString("task_is_end","").equalsIgnoreCase("Y")){
						td.task.task_is_end = true;
					}
				}
				JSONArray ary = null;
				if((ary = obj2.optJSONArray("sub_list")) != null){
					td.list = new ArrayList<TaskSub>();
					for (int i = 0; i < ary.length(); i++) {
						JSONObject Obj = ary.optJSONObject(i);
						TaskSub task = new TaskSub();
						task.task_sub_id = Obj.optString("task_sub_id","");
						task.task_sub_name = Obj.optString("task_sub_name","");
						task.task_sub_content = Obj.optString("task_sub_content","");
						// optInt gives 0 for a missing or non-numeric status, so such a sub-task
						// counts as not finished in the adapter and in
						// TaskDetailActivity.onActivityResult.
						task.task_sub_status = Obj.optInt("task_sub_status");
						td.list.add(task);
					}
				}
			}
			
			return td;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
