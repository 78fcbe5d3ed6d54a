/*
 * Parses a response into one Skill, where "data" holds a "list" array and an "event_info" object.
 * Each list entry becomes a Skill_Item with day, name, first_day, last_day and number strings, and
 * event_info fills the id, name, banner, times and rule fields. JsonGet.general runs first, and
 * its NetWorkError propagates to the caller.
 */
package com.mivilia.skill;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetNumber_list{
	public static Skill getData(String rsults) throws NetWorkError {
		try {
			JsonGet.general(rsults);
			JSONObject jsonObject = new JSONObject(rsults);
			Skill mSkill = new Skill();
			// The list is created up front, so callers get an empty list rather than null when
			// data or list is absent.
			mSkill.skill_list = new ArrayList<Skill_Item>();
			JSONObject data = jsonObject.optJSONObject("data");
			if (data!=null){
				JSONArray skill_list = data.optJSONArray("list");
				if (skill_list!=null)
				for (int i = 0 ; i < skill_list.length(); i++ ){
					JSONObject skill = skill_list.optJSONObject(i);
					Skill_Item skill_item= new Skill_Item();
					skill_item.day=skill.optString("day","");
					skill_item.name=skill.optString("name","");
					skill_item.first_day=skill.optString("first_day","");
					skill_item.last_day=skill.optString("last_day","");
					skill_item.number=skill.optString("number","");
					mSkill.skill_list.add(skill_item);
				}
				// event_info must be present whenever data exists; without it, the caught
				// NullPointerException makes the whole result null and discards the parsed items.
				JSONObject event_info = data.optJSONObject("event_info");
	            mSkill.skill_id = event_info.optString("skill_id","");
	            mSkill.skill_name = event_info.optString("skill_name","");
	            mSkill.skill_banner = event_info.optString("skill_banner","");
	            mSkill.skill_starttime = event_info.optString("skill_starttime","");
	            mSkill.skill_endtime = event_info.optString("skill_endtime","");
	            mSkill.skill_rule = event_info.optString("skill_rule","");
	            mSkill.skill_rule_name=event_info.optString("skill_rule_name","");
			}
			return mSkill;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
		// null covers both malformed JSON and a missing event_info.
		return null;
	}
}
