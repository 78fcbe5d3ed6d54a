/*
 * Parses each object of the top-level "data" array into a UserCenter bean with six string fields,
 * after JsonGet.general has checked the response. Invalid JSON gives null, and a missing "data"
 * gives an empty list.
 */
package com.mivilia.usercenter;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_log_list {
	public static List<UserCenter> getData(String n) throws NetWorkError  {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			List<UserCenter> al = new ArrayList<UserCenter>();
			// When present, "data" must be an array; any other type makes optJSONArray return
			// null.
			if (!tool.isStrEmpty(jb.optString("data"))) {
				JSONArray ja= jb.optJSONArray("data");
				Log.e("ja---------size", ""+ja.length());
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);//每一个对象
		             UserCenter bean = new UserCenter();
		             
		             // Keys missing from an element become empty strings through the "" fallback.
		             bean.zong_score=jo.optString("zong_score", "");
		             bean.dateline=jo.optString("dateline", "");
		             bean.event_name=jo.optString("event_name", "");
		             bean.event_logo=jo.optString("event_logo", "");
		             bean.to_par=jo.optString("to_par", "");
		             bean.rank=jo.optString("rank", "");
		             al.add(bean);
				}
			}return al;
		} catch (JSONException e) {
			e.printStackTrace();
		}return null;
	}
	
	
		
	

}
