/*
 * Parses a JSON response into one Jidi. jidi_id and is_yuyue come from the nested "data.jidi_info"
 * object. Each "list_data" element becomes a JidiItem whose name is read from the element itself,
 * while every other field is read from that element's nested "info" object.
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

public class JsonGetJidi_yuyue_newlist {
	public static Jidi getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			Jidi jidi=new Jidi();
			JSONObject	jsonObject = new JSONObject(str);
			// Logs a fixed marker at error level each time this parser runs.
			Log.e("JsonGetJidi_yuyue_newlist", "JsonGetJidi_yuyue_newlist");
			JSONObject data = jsonObject.optJSONObject("data");
			JSONObject jidi_info = data.optJSONObject("jidi_info");
			jidi.jidi_id = jidi_info.optString("jidi_id", "");
			jidi.is_yuyue = jidi_info.optString("is_yuyue", "");
			
			

				// Created before the guard, so jidi_yuyue_list is an empty list, not unset, when
				// list_data is absent or rejected.
				jidi.jidi_yuyue_list = new ArrayList<JidiItem>();
				JSONArray list_data = data.optJSONArray("list_data");
				if (!tool.isStrEmpty(data.optString("list_data"))) {
					Log.e("list_data", "list_data");
					for (int i = 0; i < list_data.length(); i++) {
						JSONObject list_data_object = list_data
								.optJSONObject(i);
						JidiItem jidiitem = new JidiItem();
						jidiitem.name = list_data_object.optString("name", "");
						// Each element has two levels; for example,
						// {"name":"A","info":{"uid":"7"}} yields a JidiItem with name "A", uid "7"
						// and empty strings for the info keys that are not present.
						JSONObject info = list_data_object
								.optJSONObject("info");
						jidiitem.yuyue_id = info.optString("yuyue_id", "");
						jidiitem.jidi_id = info.optString("jidi_id", "");
						jidiitem.uid = info.optString("uid", "");
						jidiitem.yuyue_time = info.optString("yuyue_time", "");
						jidiitem.realname = info.optString("realname", "");
						jidiitem.touxiang = info.optString("touxiang", "");
						jidiitem.is_show_quxiao = info.optString("is_show_quxiao", "");
						jidiitem.is_show_qiandao = info.optString("is_show_qiandao", "");
						jidiitem.is_show_qianli = info.optString("is_show_qianli", "");
						jidiitem.is_show_pingfen = info.optString("is_show_pingfen", "");
						jidiitem.peixun_time = info.optString("peixun_time", "");
						jidiitem.shichang = info.optString("shichang", "");
						jidi.jidi_yuyue_list.add(jidiitem);
					}
				}
		
						
			// The returned Jidi carries only jidi_id, is_yuyue and the list; its other fields keep
			// whatever the new Jidi started with.
			return jidi;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  null;
	}

}
