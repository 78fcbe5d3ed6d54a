/*
 * Parses a two-sided result board into a Chengji_heng: header text, scores and pictures for a left
 * and a right side from list_data.list_info, then one Chengji_heng_line per element of
 * list_data.list. Each line can carry left and right detail records, built by
 * getChengji_heng_line_detail from the first two sub_member entries. A JSONException returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Chengji_heng;
import com.mivilia.vo.Chengji_heng_line;
import com.mivilia.vo.Chengji_heng_line_detail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeam_heng {
	
	public static Chengji_heng getData(String response)  throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			Chengji_heng list=new Chengji_heng();
			{
				JSONObject list_data=json.optJSONObject("list_data");
				JSONObject list_info=list_data.optJSONObject("list_info");
				list.event_name=list_info.optString("event_name", "");
				// Name and intro are joined by a newline, so event_left "A" with intro "B" gives
				// "A\nB"; with no intro the text ends in a newline.
				list.event_left=list_info.optString("event_left")+"\n"+list_info.optString("event_left_intro");
				list.event_left_score=list_info.optInt("event_left_score");
				list.event_left_picUrl=list_info.optString("event_left_pic");
				list.event_right=list_info.optString("event_right")+"\n"+list_info.optString("event_right_intro");
				list.event_right_score=list_info.optInt("event_right_score");
				list.event_right_picUrl=list_info.optString("event_right_pic");
				list.event_logoUrl=list_info.optString("event_logo");
			}
			list.list=new ArrayList<Chengji_heng_line>();
			if (!tool.isStrEmpty(json.optJSONObject("list_data").optString("list")) ) {
				JSONArray list_list=json.optJSONObject("list_data").optJSONArray("list");
				for (int i = 0; i < list_list.length(); i++) {
					JSONObject list_list_1=list_list.optJSONObject(i);
					Chengji_heng_line list_line=new Chengji_heng_line();
					list_line.team_num=list_list_1.optInt("team_num");
					list_line.tlcave=list_list_1.optInt("tlcave");
					// par is always created and holds each par entry as a string, in order.
					list_line.par=new ArrayList<String>();
					JSONArray list_list_1_par=list_list_1.optJSONArray("par");
					if (list_list_1_par!=null) {
						for (int ii = 0; ii < list_list_1_par.length(); ii++) {
							list_line.par.add(list_list_1_par.optString(ii));
						}
					}
					list_line.win=list_list_1.optString("win");
					if (!tool.isStrEmpty(list_list_1.optString("sub_member"))) {
						JSONArray sub_member=list_list_1.optJSONArray("sub_member");
						// Only entries 0 and 1 are read; each side is filled only when its entry
						// is an object, so a one-entry sub_member leaves right unassigned.
						JSONObject sub_member_1=sub_member.optJSONObject(0);
						if (sub_member_1!=null) {
							list_line.left=getChengji_heng_line_detail(sub_member_1);
						}
						JSONObject sub_member_2=sub_member.optJSONObject(1);
						if (sub_member_2!=null)
							list_line.right=getChengji_heng_line_detail(sub_member_2);
					}
					list.list.add(list_line);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Builds one side's detail from a member object: realname, tlcave, defen, duiyuan with commas
	 * turned into newlines ("a,b" becomes "a\nb"), and two lists of 18 entries each.
	 */
	static Chengji_heng_line_detail getChengji_heng_line_detail(JSONObject sub_member_1){
		Chengji_heng_line_detail list_line=new Chengji_heng_line_detail();
		list_line.realname=sub_member_1.optString("realname");
		list_line.tlcave=sub_member_1.optInt("tlcave");
		list_line.duiyuan=sub_member_1.optString("duiyuan").replace(",", "\n");
		list_line.defen=sub_member_1.optString("defen");
		list_line.cave=new ArrayList<String>();
		// ii runs from 1 to 18 inclusive, reading cave_1 to cave_18; missing keys add "", so cave
		// always has 18 entries.
		for (int ii = 1; ii < 19; ii++) {
			list_line.cave.add(sub_member_1.optString("cave_"+ii));
		}
		list_line.color=new ArrayList<Integer>();
		// Same 1-to-18 range for color_N, with missing or non-numeric values added as 0.
		for (int ii = 1; ii < 19; ii++) {
			list_line.color.add(sub_member_1.optInt("color_"+ii));
		}
		return list_line;				
	}
	

}
