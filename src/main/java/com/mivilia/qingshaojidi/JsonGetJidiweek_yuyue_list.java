/*
 * Parses a JSON response into a Jidi with title, jidi_id, is_yuyue and login_uid. It also fills a
 * time_list in which each Jidi_line holds time, yuyue_num and total_num, plus a nested user_list
 * of Jidi_user_list_line entries with their ids, realname, touxiang and is_show_* flags.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJidiweek_yuyue_list {
	public static Jidi getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			Jidi jidi=new Jidi();
			JSONObject jsonObject = new JSONObject(str);
			JSONObject data = jsonObject.optJSONObject("data");
			jidi.title = data.optString("title", "");
			jidi.jidi_id = data.optString("jidi_id", "");
			jidi.is_yuyue = data.optString("is_yuyue", "");
			// login_uid sits on the Jidi, while each user's uid sits on its Jidi_user_list_line,
			// so both are available from one parsed result.
			jidi.login_uid = data.optString("login_uid", "");
			JSONArray time_list = data.optJSONArray("time_list");
			if(!(time_list==null)){
				// time_list is created only when the array exists, so a response without it leaves
				// the field unassigned by this method; the same holds for each entry's user_list
				// below.
				jidi.time_list = new ArrayList<Jidi_line>();
				for (int i = 0; i < time_list.length(); i++) {
					JSONObject time_list_object = time_list.optJSONObject(i);
					Jidi_line jidi_line=new Jidi_line();
					jidi_line.time= time_list_object.optString("time", "");
					jidi_line.yuyue_num= time_list_object.optString("yuyue_num", "");
					jidi_line.total_num= time_list_object.optString("total_num", "");
					
					JSONArray user_list = time_list_object.optJSONArray("user_list");
					// Nesting example: two time_list entries with user_list arrays of 1 and 3
					// users give a jidi.time_list of size 2, whose user_list sizes are 1 and 3,
					// with each user in server order.
					if(!(user_list==null)){
						jidi_line.user_list = new ArrayList<Jidi_user_list_line>();
						for (int j = 0; j < user_list.length(); j++) {
							JSONObject user_list_object = user_list.optJSONObject(j);
							Jidi_user_list_line jidi_user_list_line = new Jidi_user_list_line();
							jidi_user_list_line.yuyue_id=user_list_object.optString("yuyue_id", "");
							jidi_user_list_line.uid=user_list_object.optString("uid", "");
							jidi_user_list_line.realname=user_list_object.optString("realname", "");
							jidi_user_list_line.touxiang=user_list_object.optString("touxiang", "");
							jidi_user_list_line.is_show_quxiao=user_list_object.optString("is_show_quxiao", "");
							jidi_user_list_line.is_show_qiandao=user_list_object.optString("is_show_qiandao", "");
							jidi_user_list_line.is_show_qianli=user_list_object.optString("is_show_qianli", "");
							jidi_line.user_list.add(jidi_user_list_line);
						}
					}
						
					jidi.time_list.add(jidi_line);
				}
			}
			
			return jidi;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  null;
	}

}
