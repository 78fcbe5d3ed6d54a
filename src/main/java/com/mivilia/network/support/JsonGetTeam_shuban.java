/*
 * Parses a ranking into a Paiming: header text and pictures for left and right sides from
 * list_data.list_info, then one Paiming_line per list_data.list element with realname, tlcave, pm
 * and country. list is created first, so a response without rows gives an empty list; a
 * JSONException returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Paiming;
import com.mivilia.vo.Paiming_line;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeam_shuban {
	
	public static Paiming getData(String response)  throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			Paiming list=new Paiming();
			list.list=new ArrayList<Paiming_line>();
			{
				// The header is optional: without list_info the header fields stay unassigned but
				// the rows are still read.
				JSONObject list_info=json.optJSONObject("list_data").optJSONObject("list_info");
				if (list_info!=null) {
					list.event_name=list_info.optString("event_name", "");
					// Name and intro are joined by a newline, so "A" and "B" give "A\nB".
					list.event_left=list_info.optString("event_left")+"\n"+list_info.optString("event_left_intro");
					list.event_left_picUrl=list_info.optString("event_left_pic");
					list.event_right=list_info.optString("event_right")+"\n"+list_info.optString("event_right_intro");
					list.event_right_picUrl=list_info.optString("event_right_pic");
					list.event_logoUrl=list_info.optString("event_logo");
				}
			}
			if (!tool.isStrEmpty(json.optJSONObject("list_data").optString("list"))) {
				JSONArray json_list=json.optJSONObject("list_data").optJSONArray("list");
				for (int i = 0; i < json_list.length(); i++) {
					JSONObject json_list_1=json_list.optJSONObject(i);
					Paiming_line json_list_line=new Paiming_line();
					json_list_line.realname=json_list_1.optString("realname");
					json_list_line.tlcave=json_list_1.optInt("tlcave");
					json_list_line.pm=json_list_1.optInt("pm");
					json_list_line.country=json_list_1.optString("country");
					list.list.add(json_list_line);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
