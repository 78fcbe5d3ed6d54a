/*
 * Builds a TaskDetail for an activity from detail_data.activity_info. The activity's name, time
 * and content go into the Task's task_ fields, and the share and count fields are copied as they
 * are. Parse errors are printed and return null.
 */
package com.mivilia.task;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetActivity_detail{
	
	public static TaskDetail getData(String json) throws NetWorkError{
		
		try {
			JsonGet.general(json);
			JSONObject obj = new JSONObject(json);
			TaskDetail td = new TaskDetail();
			JSONObject obj2 = null;
			// If detail_data or activity_info is absent, td.task stays null and
			// TaskDetailActivity.suc discards the result.
			if((obj2 = obj.optJSONObject("detail_data")) != null){
				JSONObject obj3 = null;
				if((obj3 = obj2.optJSONObject("activity_info")) != null){
					td.task = new Task();
					td.task.task_name = obj3.optString("activity_name","");
					td.task.task_time = obj3.optString("activity_time","");
					td.task.task_content = obj3.optString("activity_content","");
					td.task.activity_share = obj3.optString("activity_share","");
					td.task.baoming_count_number = obj3.optString("baoming_count_number","");
					td.task.comment_count_number = obj3.optString("comment_count_number","");
				}
			}
			
			return td;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
