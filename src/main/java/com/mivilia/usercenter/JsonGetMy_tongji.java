/*
 * Parses a two-level structure into one UserCenter. data.title comes first, then each entry of
 * data.list becomes a Medal, and each Medal's own info_list becomes Tongji entries with name and
 * total_time. JsonGet.general errors propagate; invalid JSON returns null.
 */
package com.mivilia.usercenter;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMy_tongji {
	
	
	public static UserCenter getData(String n) throws NetWorkError  {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			UserCenter bean=new UserCenter();
			JSONObject jobject = jb.optJSONObject("data");
			bean.title=jobject.optString("title", "");
			// Presence is tested by a non-null optJSONArray, so an empty array yields an empty
			// list. A missing or non-array value leaves my_tongji_list as UserCenter initialises
			// it.
			JSONArray list= jobject.optJSONArray("list");//list下所有属性
			 if (list!=null) { 
			 bean.my_tongji_list=new ArrayList<Medal>();
			 for (int i = 0; i < list.length(); i++) {
				JSONObject list_data=list.optJSONObject(i);
				Medal medal=new Medal();
				medal.name=list_data.optString("name","");
				medal.time_num=list_data.optString("time_num","");
				 // The same rule applies one level down. For example, {"name":"a","time_num":"3"}
				 // gives a Medal whose info_list is left as Medal initialises it.
				 JSONArray info_list= list_data.optJSONArray("info_list");//info_list下属性
				 if (info_list!=null) { 
				 medal.info_list=new ArrayList<Tongji>();
					 for (int j = 0; j < info_list.length(); j++) {
						 JSONObject info_list_data=info_list.optJSONObject(j);
							Tongji tongji=new Tongji();
							tongji.name=info_list_data.optString("name","");
							tongji.total_time=info_list_data.optString("total_time","");
							medal.info_list.add(tongji);
						}
				}
					
					 bean.my_tongji_list.add(medal);
				}
			} 
			 
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
