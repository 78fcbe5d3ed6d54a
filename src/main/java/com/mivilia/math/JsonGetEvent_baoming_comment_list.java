/*
 * Turns a comment list response into Sumer objects, one per element of the top-level list_data
 * array. The comment id, author uid and name, text, time and photo are copied as strings that
 * default to empty. A JSONException is printed and gives null, while an absent list_data gives an
 * empty list.
 */
package com.mivilia.math;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_baoming_comment_list {
	public static List<Sumer> getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			List<Sumer> list = new ArrayList<Sumer>();
			JSONObject jsonObject = new JSONObject(response);
			// Checking the string form first lets a response without list_data skip the loop and
			// return the empty list.
			if(!tool.isStrEmpty(jsonObject.optString("list_data"))){
				JSONArray list_data = jsonObject.optJSONArray("list_data");
				for(int i = 0; i < list_data.length(); i++){
					JSONObject list_data1 = list_data.optJSONObject(i);
					Sumer sumer = new Sumer();
					sumer.comment_id = list_data1.optString("comment_id", "");
					sumer.uid = list_data1.optString("uid", "");
					sumer.comment_content = list_data1.optString("comment_content", "");
					sumer.comment_addtime = list_data1.optString("comment_addtime", "");
					sumer.user_realname = list_data1.optString("user_realname", "");
					sumer.user_photo = list_data1.optString("user_photo", "");
					
					list.add(sumer);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
