/*
 * Parses a JSON response whose "data" array becomes a List of Jidi, one per element. It reads a
 * smaller field set than JsonGetJidi_yuyue_list: uid, realname, touxiang, pingfen_score,
 * peixun_time and shichang, alongside the ids and the quxiao, qiandao and pingfen flags.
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

public class JsonGetJidi_yuyue_list_new {
	public static List<Jidi> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject	jsonObject = new JSONObject(str);
			// Follows the same contract as the other list parsers: an empty list when no element
			// is read, and null only after a JSONException.
			List<Jidi> jidi_list=new  ArrayList<Jidi>();
			//获取data数组
			if(!tool.isStrEmpty(jsonObject.optString("data"))){
			JSONArray data = jsonObject.optJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject data_object = data.optJSONObject(i);
					Jidi jidi = new Jidi();
					jidi.yuyue_id = data_object.optString("yuyue_id", "");
					jidi.jidi_id = data_object.optString("jidi_id", "");
					jidi.uid = data_object.optString("uid", "");
					jidi.yuyue_time = data_object.optString("yuyue_time", "");
					// pingfen_score stays a string, so callers that need a number have to parse it
					// themselves.
					jidi.pingfen_score = data_object.optString("pingfen_score", "");
					jidi.realname = data_object.optString("realname", "");
					jidi.touxiang = data_object.optString("touxiang", "");
					
					jidi.peixun_time = data_object.optString("peixun_time", "");
					jidi.shichang = data_object.optString("shichang", "");
					jidi.is_show_pingfen = data_object.optString("is_show_pingfen", "");
					
					jidi.is_show_quxiao = data_object.optString("is_show_quxiao", "");
					jidi.is_show_qiandao = data_object.optString("is_show_qiandao", "");
					
					jidi_list.add(jidi);
				}
			}
			
				
			return jidi_list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  null;
	}

}
