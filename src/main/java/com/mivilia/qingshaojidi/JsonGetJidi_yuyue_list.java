/*
 * Parses a JSON response whose "data" is an array into a List of Jidi, one per element. Each Jidi
 * gets ids, names, year and month totals, time strings, yuyue_status and the is_show_* flags, all
 * as strings. An empty data array gives an empty list, and null comes back only when parsing
 * throws JSONException, so callers can tell the two apart.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJidi_yuyue_list {
	public static List<Jidi> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject	jsonObject = new JSONObject(str);
			// The list exists before the check, so a response whose data the guard rejects still
			// returns an empty list rather than null.
			List<Jidi> jidi_list=new  ArrayList<Jidi>();
			//获取data数组
			if(!tool.isStrEmpty(jsonObject.optString("data"))){
			// The guard reads data as text, and the array is fetched separately with optJSONArray;
			// for example, "data":[{...},{...}] gives two Jidi in the same order.
			JSONArray data = jsonObject.optJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject data_object = data.optJSONObject(i);
					Jidi jidi = new Jidi();
					jidi.yuyue_id = data_object.optString("yuyue_id", "");
					jidi.jidi_id = data_object.optString("jidi_id", "");
					jidi.year_name = data_object.optString("year_name", "");
					jidi.year_total_hour = data_object.optString("year_total_hour", "");
					jidi.month_name = data_object.optString("month_name", "");
					jidi.month_total_name = data_object.optString("month_total_name", "");
					jidi.month_total_hour = data_object.optString("month_total_hour", "");
					jidi.jidi_name = data_object.optString("jidi_name", "");
					jidi.jidi_logo = data_object.optString("jidi_logo", "");
					jidi.yuyue_time = data_object.optString("yuyue_time", "");
					jidi.is_show_quxiao = data_object.optString("is_show_quxiao", "");
					jidi.is_show_qiandao = data_object.optString("is_show_qiandao", "");
					jidi.is_show_qianli = data_object.optString("is_show_qianli", "");
					jidi.yuyue_status = data_object.optString("yuyue_status", "");
					jidi.is_show_pic = data_object.optString("is_show_pic", "");
					jidi.is_show_pingfen = data_object.optString("is_show_pingfen", "");
					jidi.time_day = data_object.optString("time_day", "");
					jidi.time_month_year = data_object.optString("time_month_year", "");
					jidi.time_hour_min = data_object.optString("time_hour_min", "");
					// shichang is copied as text like every other field; no arithmetic is done on
					// the totals or hours here.
					jidi.shichang = data_object.optString("shichang", "");
					jidi_list.add(jidi);
				}
			}
			
				
			return jidi_list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null means the string was not valid JSON, as distinct from the empty list above.
		return  null;
	}

}
