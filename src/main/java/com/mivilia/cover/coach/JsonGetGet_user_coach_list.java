/*
 * Parses the user's coach list response into one Coach that acts as a container for current and
 * previous coach lists plus share and profile fields. JsonGet.general sees the raw string first.
 * Then list_data's two arrays go through Ja2CoachList, and basic_info fills the container's own
 * fields. Both lists are always created, so a response without list_data yields a Coach with empty
 * lists.
 */
package com.mivilia.cover.coach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私教信息
 *
 */
public class JsonGetGet_user_coach_list {
	public static Coach getData(String jsonstr) throws NetWorkError {
		try {
			JsonGet.general(jsonstr); 
			JSONObject jsonObj = new JSONObject(jsonstr);
			Coach coach = new Coach();
			coach.coach_now_list_data =new ArrayList<>();
			coach.coach_last_list_data =new ArrayList<>();
			
			// optString gives "" for a missing key, so absent or empty list_data is skipped.
			// optJSONObject then yields null when list_data is not an object.
			if(!tool.isStrEmpty(jsonObj.optString("list_data",""))){
				JSONObject list =jsonObj.optJSONObject("list_data");
				if(list!=null){
					JSONArray coach_now_list_data = list.optJSONArray("coach_now_list_data");
					coach.coach_now_list_data.addAll(Ja2CoachList(coach_now_list_data,1));
					
					// The server key coach_before_list_data fills coach_last_list_data.
					JSONArray coach_last_list_data =list.optJSONArray("coach_before_list_data");
					coach.coach_last_list_data.addAll(Ja2CoachList(coach_last_list_data,2));
					
					// Same check as for list_data: absent or empty basic_info leaves these seven
					// fields untouched.
					if(!tool.isStrEmpty(list.optString("basic_info",""))){
						JSONObject infoJs = list.optJSONObject("basic_info");
						coach.share_title=infoJs.optString("share_title","");
						coach.user_type_name=infoJs.optString("user_type_name","");
						coach.user_group=infoJs.optString("user_group","");
						coach.share_url=infoJs.optString("share_url","");
						coach.share_logo=infoJs.optString("share_logo","");	
						coach.touxiang=infoJs.optString("touxiang","");	
						coach.realname=infoJs.optString("realname","");	
					}
					
				}
			}
			return coach;
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (NullPointerException e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Turns each array element into a Coach, with missing strings set to "" and coach_id to 0; a
	 * null array yields an empty list. An element that is not an object leaves js null, and the
	 * resulting NullPointerException makes getData return null.
	 */
	static ArrayList<Coach> Ja2CoachList(JSONArray ja,int type) {
		ArrayList<Coach> list = new ArrayList<>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				JSONObject js = ja.optJSONObject(i);
			    Coach coach  = new Coach();
				coach.uid =js.optString("uid","");
				coach.coach_id=js.optInt("coach_id",0);
				coach.coach_name =js.optString("coach_name","");
				coach.space_action=js.optString("space_action","");
				coach.space_action_id=js.optString("space_action_id","");
				coach.space_action_text=js.optString("space_action_text","");
				coach.coach_phone=js.optString("coach_phone","");
				coach.coach_begin_time=js.optString("coach_begin_time","");
				coach.coach_end_time=js.optString("coach_end_time","");
				coach.coach_uid=js.optString("coach_uid","");
				coach.coach_touxiang=js.optString("coach_touxiang","");
				coach.coach_type=js.optString("coach_type","");
				list.add(coach);
			}
		}
		return list;
	}
}
