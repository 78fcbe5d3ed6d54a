/*
 * Parses an activity-list response into one Sumer per element of "list_data". It copies id, name,
 * picture, time, applicant count, apply status and city, which are the fields SumerListAdapter
 * reads. Each field defaults to an empty string. An absent list_data gives an empty list, and
 * invalid JSON is printed and returns null.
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

public class JsonGetSumer_list {


	public static List<Sumer> getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);
			List<Sumer> list = new ArrayList<Sumer>();
			Sumer mSumer;
			JSONObject obj = new JSONObject(data);
			if(!tool.isStrEmpty(obj.optString("list_data"))){
				JSONArray arr = obj.optJSONArray("list_data");
				for (int i = 0; i < arr.length(); i++) {
					// Each array element replaces obj, since the outer object is not needed after
					// the array is fetched.
					obj = arr.optJSONObject(i);
					mSumer = new Sumer();
					// activity_id
					mSumer.activity_id = obj.optString("activity_id", "");
					
					// activity_name
					mSumer.activity_name = obj.optString("activity_name", "");
					
					// activity_pic
					mSumer.activity_pic = obj.optString("activity_pic", "");
					
					// activity_time
					mSumer.activity_time = obj.optString("activity_time", "");
					
					// apply_num
					mSumer.apply_num = obj.optString("apply_num", "");
					
					// apply_status
					mSumer.apply_status = obj.optString("apply_status", "");
				
					// activity_city
					mSumer.activity_city = obj.optString("activity_city", "");
					
					list.add(mSumer);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, so callers get null rather than an empty list.
		return null;
	}

}
