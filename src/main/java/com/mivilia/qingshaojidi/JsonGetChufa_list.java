/*
 * Runs JsonGet.general on the raw response, then builds one Jidi from "data": uid, realname and
 * touxiang from data.user_info, and chufa_list from the objects in data.list. Each of those
 * becomes a JidiIndexItem with jidi_id, chufa_type, chufa_note, chufa_addtime and jidi_name.
 * Missing keys become "", and a JSONException returns null.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetChufa_list {
	public static Jidi getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject json = new JSONObject(str);
			
			JSONArray item;
			Jidi list = new Jidi() ;
			JSONObject data = json.optJSONObject("data");
			JSONObject user_info = data.optJSONObject("user_info");
			list.uid = user_info.optString("uid", "");
				list.realname = user_info.optString("realname", "");
				list.touxiang = user_info.optString("touxiang", "");
				
			
				// Created before the "list" check, so callers get an empty list rather than null
				// when "list" is absent or empty.
				list.chufa_list = new ArrayList<JidiIndexItem>();
				JSONObject li;
				item = data.optJSONArray("list");
			// Only entries inside a non-empty "list" are added.
			if (!tool.isStrEmpty(data.optString("list"))) {
					int size = item.length();
					for (int i = 0; i < size; i++) {
						li = item.optJSONObject(i);
						JidiIndexItem list_data = new JidiIndexItem();
						list_data.jidi_id = li.optString("jidi_id","");
						list_data.chufa_type = li.optString("chufa_type","");
						list_data.chufa_note= li.optString("chufa_note","");
						list_data.chufa_addtime= li.optString("chufa_addtime","");
						list_data.jidi_name= li.optString("jidi_name","");
						list.chufa_list.add(list_data);
						
					}
					Log.e("jidi.chufa_list", ""+list.chufa_list.size());
					Log.e("jidi.chufa_list------------", list.chufa_list.toString());
				}
			
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
