/*
 * Parses the enrollment list response into a Sumer whose list holds one Canyu per element of
 * list_data.apply_data, with each field copied as a string that defaults to empty. JsonGet.general
 * runs on the raw response first and is the only call here that can raise the declared
 * NetWorkError. A JSONException is printed and gives a null result. A response without apply_data
 * gives a Sumer with an empty list.
 */
package com.mivilia.math;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.sumeractivity.Canyu;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetBaoming_apply_list {
	public static Sumer getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			Sumer sumer = new Sumer();
			JSONObject jsonObject = new JSONObject(response);
			// A missing or non-object list_data gives null here, which leaves the list empty.
			JSONObject list_data = jsonObject.optJSONObject("list_data");
			// The list is created before the check, so a successful parse never returns a null
			// list, even when there are no entries.
			sumer.list = new ArrayList<Canyu>();
			// The string form of apply_data gates the loop; when list_data or apply_data is
			// absent, nothing is added.
			if(list_data != null && !tool.isStrEmpty(list_data.optString("apply_data"))){
				JSONArray apply_data = list_data.optJSONArray("apply_data");
				for(int i = 0; i < apply_data.length(); i++){
					JSONObject sumer1 = apply_data.optJSONObject(i);
					Canyu canyu = new Canyu();
					canyu.baoming_id = sumer1.optString("baoming_id", "");
					canyu.uid = sumer1.optString("uid", "");
					canyu.realname = sumer1.optString("realname", "");
					canyu.baoming_status = sumer1.optString("baoming_status", "");
					canyu.baoming_pay_status = sumer1.optString("baoming_pay_status", "");
					canyu.apply_time = sumer1.optString("apply_time", "");
					canyu.touxiang = sumer1.optString("touxiang", "");
					canyu.club_logo = sumer1.optString("club_logo", "");
					canyu.jigou_uid = sumer1.optString("jigou_uid", "");
					canyu.space_action = sumer1.optString("space_action", "");
					canyu.space_action_id = sumer1.optString("space_action_id", "");
					canyu.space_action_text = sumer1.optString("space_action_text", "");
					canyu.jigou_space_action = sumer1.optString("jigou_space_action", "");
					canyu.jigou_space_action_id = sumer1.optString("jigou_space_action_id", "");
					canyu.jigou_space_action_text = sumer1.optString("jigou_space_action_text", "");
					
					sumer.list .add(canyu);
				}
			}
			return sumer;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
