/*
 * Builds one UserCenter from the "data" object: uid, user_type and two totals. It also fills
 * keshi_list with JiFen entries from data.list_data, each holding a name, duration, content and
 * two time strings. JsonGet.general errors propagate, and invalid JSON returns null.
 */
package com.mivilia.usercenter;

import com.mivilia.cover.zuji.JiFen;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetKeshi_list {
	public static UserCenter getData(String n) throws NetWorkError  {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			UserCenter userCenter = new UserCenter();
			
			// data must be an object in the response; jo is read without a null check.
			JSONObject jo= jb.optJSONObject("data");
			
			userCenter.uid=jo.optString("uid", "");
			userCenter.user_type=jo.optString("user_type", "");
			userCenter.total_num=jo.optString("total_num", "");
			userCenter.total_time=jo.optString("total_time", "");
			
			
			// keshi_list is created only when tool.isStrEmpty rejects the raw list_data value.
			// Otherwise it stays as UserCenter initialises it.
			if (!tool.isStrEmpty(jo.optString("list_data"))) {
				userCenter.keshi_list=new ArrayList<JiFen>();
				JSONArray keshi_list= jo.optJSONArray("list_data");//keshi_list下所有
				for (int i = 0; i < keshi_list.length(); i++) {
					JSONObject keshi_data = keshi_list.optJSONObject(i);//keshi_list下每一个对象
					JiFen jiFen=new JiFen();
						// Keys absent from an element come back as empty strings from optString.
						jiFen.jifen_mingxi_name=keshi_data.optString("jifen_mingxi_name");
						jiFen.jifen_mingxi_duration=keshi_data.optString("jifen_mingxi_duration");
						jiFen.jifen_mingxi_content=keshi_data.optString("jifen_mingxi_content");
						jiFen.time_ri=keshi_data.optString("time_ri");
						jiFen.time_nianyue=keshi_data.optString("time_nianyue");
						
						userCenter.keshi_list.add(jiFen);
				}
			}return userCenter;
			} catch (JSONException e) {
			e.printStackTrace();
		}return null;
		}
			
	}
