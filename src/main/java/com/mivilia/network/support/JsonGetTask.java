/*
 * Returns the task_is_show string of the first element in the response's data array, after logging
 * the whole response at error level. A missing task_is_show key yields "" and a JSONException
 * yields null.
 */
package com.mivilia.network.support;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTask {
	public static String getData (String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			Log.e("KingSOft", response);
			
			String is_show=null;
			{
				JSONArray json_task_data=json.optJSONArray("data");
				JSONObject json_task_data_1=json_task_data.optJSONObject(0);
				is_show=json_task_data_1.optString("task_is_show");
			}
			return is_show;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		
		
	}

}
