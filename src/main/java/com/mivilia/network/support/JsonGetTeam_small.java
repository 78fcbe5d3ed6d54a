/*
 * Parses a result board into a Chengji_Shu: side names, scores and pictures from
 * list_data.list_info, then one Chengji_Shu_line per list_data.list element with team_num, win and
 * optional left and right details from the first two sub_member entries. Side names are copied as
 * sent, with no intro line added. The row list is created first, so a response without rows gives
 * an empty list; a JSONException returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.CHhengji_Shu_line_Detail;
import com.mivilia.vo.Chengji_Shu;
import com.mivilia.vo.Chengji_Shu_line;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeam_small {
	public static Chengji_Shu getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			Chengji_Shu mList=new Chengji_Shu();
			mList.list=new ArrayList<Chengji_Shu_line>();
			{
				JSONObject list_info=json.optJSONObject("list_data").optJSONObject("list_info");
				if (list_info!=null) {
					mList.event_name=list_info.optString("event_name", "");
					mList.event_left=list_info.optString("event_left");
					mList.event_left_score=list_info.optInt("event_left_score");
					mList.event_left_picUrl=list_info.optString("event_left_pic");
					mList.event_right=list_info.optString("event_right");
					mList.event_right_score=list_info.optInt("event_right_score");
					mList.event_right_picUrl=list_info.optString("event_right_pic");
					mList.event_logoUrl=list_info.optString("event_logo");
				}
			}
			if (!tool.isStrEmpty(json.optJSONObject("list_data").optString("list"))) {
				JSONArray json_list=json.optJSONObject("list_data").optJSONArray("list");
				for (int i = 0; i < json_list.length(); i++) {
					JSONObject json_list_1=json_list.optJSONObject(i);
					Chengji_Shu_line json_list_line=new Chengji_Shu_line();
					json_list_line.team_num=json_list_1.optInt("team_num");
					json_list_line.win=json_list_1.optString("win");
					if (!tool.isStrEmpty(json_list_1.optString("sub_member"))) {
						JSONArray sub_member=json_list_1.optJSONArray("sub_member");
						// Entry 0 fills left and entry 1 fills right, each only when it is an
						// object; any further entries are ignored.
						JSONObject sub_member_1=sub_member.optJSONObject(0);
						if (sub_member_1!=null) {
							json_list_line.left=getSub_member(sub_member_1);
						}
						JSONObject sub_member_2=sub_member.optJSONObject(1);
						if (sub_member_2!=null) {
							json_list_line.right=getSub_member(sub_member_2);
						}
					}
					mList.list.add(json_list_line);
				}
			}
			return mList;
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Keeps only realname and duiyuan. When duiyuan is an array, its optString form is JSON text;
	 * stripping quotes and brackets and turning commas into newlines gives one name per line, so
	 * ["a","b"] becomes "a\nb".
	 */
	static CHhengji_Shu_line_Detail getSub_member(JSONObject sub_member_1){
		CHhengji_Shu_line_Detail json_list_line_right=new CHhengji_Shu_line_Detail();
		json_list_line_right.realname=sub_member_1.optString("realname");
		json_list_line_right.duiyuan=sub_member_1.optString("duiyuan").replace("\"", "").replace("[", "").replace("]", "").replace(",", "\n");
		return json_list_line_right;
		
	}
	
	
	

}
