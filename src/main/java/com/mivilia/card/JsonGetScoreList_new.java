/*
 * Turns a score-list JSON response into one Score_list whose tongzu holds one entry per element of
 * "data", and whose field name, date and par are taken from those elements. It returns null when
 * the JSON cannot be parsed.
 */
package com.mivilia.card;

import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.stringTool;
import com.mivilia.vo.Score_list;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetScoreList_new {
	public static Score_list getData(String jsonString){
		try {
			// The return value is unused; only JSONException is caught, so anything else thrown
			// here passes to the caller.
			JsonGet.general(jsonString);
			JSONObject object = new JSONObject(jsonString);
			Score_list scoreList = new Score_list();
			JSONArray array=object.optJSONArray("data");
			scoreList.tongzu=new ArrayList<Score_list>();
			if(array!=null){
				for (int i = 0; i < array.length(); i++) {
					Score_list temp = new Score_list();
					JSONObject obj = array.getJSONObject(i);
					temp.realname=obj.optString("realname");
					temp.score=stringTool.array2list(obj, "score");
					temp.uploadimg=obj.optString("uploadimg");
					temp.color=stringTool.array2list(obj, "color");
					// The date and field name come from the first element only.
					if(i==0){
						scoreList.datetime=obj.optString("dateline");
						scoreList.field_name=obj.optString("field_name");
					}
					// par is overwritten on every element, so the last element's par is the one
					// kept.
					scoreList.par=stringTool.array2list(obj, "par");
					scoreList.tongzu.add(temp);
					// tongzu_num is incremented once per element, matching tongzu's size.
					scoreList.tongzu_num++;
				}
			}
			
			return scoreList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
		
	}
}
