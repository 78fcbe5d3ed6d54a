/*
 * Parses a response into a single Skill, where "data" holds a "skill_list" array and an
 * "event_info" object. JsonGet.general checks the text first, and its NetWorkError reaches the
 * caller.
 */
package com.mivilia.skill;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSkill_new{
	public static Skill getData(String rsults) throws NetWorkError {
		try {
			JsonGet.general(rsults);
			JSONObject jsonObject = new JSONObject(rsults);
			Skill mSkill = new Skill();
			// Created before parsing, so an absent data or skill_list still gives an empty list.
			mSkill.skill_list = new ArrayList<Skill_Item>();
			JSONObject data = jsonObject.optJSONObject("data");
			if (data!=null){
				JSONArray skill_list = data.optJSONArray("skill_list");
				if (skill_list!=null)
				for (int i = 0 ; i < skill_list.length(); i++ ){
					JSONObject skill = skill_list.optJSONObject(i);
					Skill_Item mSkill_Item = new Skill_Item();
					mSkill_Item.skill_arc_id=skill.optString("skill_arc_id","");
					mSkill_Item.uid=skill.optString("uid","");
					mSkill_Item.realname=skill.optString("realname","");
					mSkill_Item.skill_arc_content=skill.optString("skill_arc_content","");
					mSkill_Item.skill_arc_pic=skill.optString("skill_arc_pic","");
					mSkill_Item.skill_arc_video=skill.optString("skill_arc_video","");
					mSkill_Item.skill_arc_dianqiu=skill.optString("skill_arc_dianqiu","");
					mSkill_Item.skill_arc_jiqiao=skill.optString("skill_arc_jiqiao","");
					mSkill_Item.skill_arc_xingxiang=skill.optString("skill_arc_xingxiang","");
					mSkill_Item.skill_arc_addtime=skill.optString("skill_arc_addtime","");
					mSkill_Item.touxiang=skill.optString("touxiang","");
					mSkill_Item.comment_num=skill.optString("comment_num","");
					mSkill.skill_list.add(mSkill_Item);
				}
				// Unlike JsonGetNumber_list, this reads wap_url and skill_logo instead of the time
				// and rule fields; a missing event_info makes the result null through the caught
				// NullPointerException.
				JSONObject event_info = data.optJSONObject("event_info");
	            mSkill.skill_id = event_info.optString("skill_id","");
	            mSkill.skill_name = event_info.optString("skill_name","");
	            mSkill.skill_banner = event_info.optString("skill_banner","");
	            mSkill.wap_url = event_info.optString("wap_url","");
	            mSkill.skill_logo = event_info.optString("skill_logo","");
			}
			return mSkill;
		} catch (JSONException e) {
			// Malformed JSON also returns null instead of throwing.
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
		return null;
	}
}
