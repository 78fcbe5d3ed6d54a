/*
 * Parses a JSON response string into a CardDetail. JsonGet.general runs first, and any
 * NetWorkError it throws propagates to the caller. The top-level "error" is read, then the
 * "detail_data" object supplies string fields, the par_title and par string lists, and score_list
 * rows of CardLine. Each CardLine holds score and color lists. An optional "tongji" object fills a
 * title list and a list of string lists. Any JSONException is printed and turns the whole result
 * into null.
 */
package com.mivilia.community;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetCommunityOtherCardDeatil {
	
	/**
	 * Returns null when tool.isStrEmpty judges the key's string form empty. Otherwise it returns
	 * one string per array slot, with a missing slot read as "".
	 */
	static List<String> Array2List(JSONObject json,String str){
		if(!tool.isStrEmpty(json.optString(str))){
			JSONArray array=json.optJSONArray(str);
			List<String> list=new ArrayList<>();
			for(int i=0;i<array.length();++i){
				list.add(array.optString(i,""));
			}
			return list;
		}
		return null;
	}
	
	public static CardDetail getData(String DataString) throws NetWorkError{
		try {
			// The return value is discarded. The call matters only for the NetWorkError it may
			// throw before parsing starts.
			JsonGet.general(DataString);
			JSONObject all_json=new JSONObject(DataString);
			CardDetail detail=new CardDetail();
			detail.error=all_json.optInt("error");

			// Without detail_data, the result carries only the error code and every other field
			// keeps its default.
			if(!tool.isStrEmpty(all_json.optString("detail_data"))){
				JSONObject json=all_json.optJSONObject("detail_data");
				
				detail.totle_score=json.optString("totle_score","");
				detail.realname=json.optString("realname","");
				detail.event_name=json.optString("event_name","");
				detail.start_date=json.optString("start_date","");
				detail.par_title=Array2List(json, "par_title");
				detail.par=Array2List(json, "par");
				
				if(!tool.isStrEmpty(json.optString("score_list"))){
					JSONArray array=json.optJSONArray("score_list");
					// One CardLine is added per score_list entry, in array order.
					detail.score=new ArrayList<>();
					for(int i=0;i<array.length();++i){
						CardLine line=new CardLine();
						JSONObject json2=array.optJSONObject(i);
						line.score=Array2List(json2,"score");
						line.color=Array2List(json2, "color");
						detail.score.add(line);
					}
				}
				
				detail.is_show_tongji=json.optString("is_show_tongji");
				if(!tool.isStrEmpty(json.optString("tongji"))){
					JSONObject json2=json.optJSONObject("tongji");
					if(json2!=null){
						detail.tongji_title_name=json2.optString("tongji_title_name");
						
						JSONArray array=json2.optJSONArray("tongji_title");
						// tongji_title and tongji_list are set to empty lists even when the arrays
						// are absent, so a present tongji object never leaves them null.
						detail.tongji_title=new ArrayList<String>();
						if(array!=null&&!(array.length()==0)){
						for(int i=0;i<array.length();++i){
							detail.tongji_title.add(array.optString(i));
							Log.e("1111111111111", array.optString(i));
						}}
						array=json2.optJSONArray("tongji_list");
						detail.tongji_list=new ArrayList<List<String>>();
						if(array!=null&&!(array.length()==0)){
						for(int i=0;i<array.length();++i){
							List<String> list=new ArrayList<String>();
							String SubString = array.optString(i);
							// Each entry is taken as text and reparsed, so ["a","b"] becomes the
							// list [a, b]. An entry that is not array text throws a JSONException,
							// and getData then returns null.
							JSONArray array1=new JSONArray(SubString);
							for(int j=0;j<array1.length();++j){
								list.add(array1.optString(j));
								Log.e("22222222222222", array1.optString(j));
							}					
							detail.tongji_list.add(list);
						}}
					}
				}
			}	
			return detail;
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
