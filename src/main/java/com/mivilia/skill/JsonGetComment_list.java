/*
 * Parses a comment-list response into a list with one Skill per element of the top-level "data"
 * array. JsonGet.general checks the raw text first, and its NetWorkError reaches the caller;
 * malformed JSON makes the method return null.
 */
package com.mivilia.skill;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetComment_list{
	public static List<Skill> getData(String rsults) throws NetWorkError {
		try {
			JsonGet.general(rsults);
			JSONObject jsonObject = new JSONObject(rsults);
			List<Skill> mSkills = new ArrayList<Skill>();
			// An absent or empty data value yields an empty list rather than null, and missing
			// keys in an entry become empty strings.
			if (!tool.isStrEmpty(jsonObject.optString("data"))){
				JSONArray skill_list = jsonObject.optJSONArray("data");
				for (int i = 0 ; i < skill_list.length(); i++ ){
					JSONObject skill = skill_list.optJSONObject(i);
					Skill mSkill= new Skill();
					mSkill.skill_comment_id = skill.optString("skill_comment_id","");
					mSkill.uid = skill.optString("uid", "");
					mSkill.realname = skill.optString("realname", "");
					mSkill.skill_comment_content = skill.optString("skill_comment_content", "");
					mSkill.skill_comment_addtime = skill.optString("skill_comment_addtime", "");
					mSkill.touxiang = skill.optString("touxiang", "");
					mSkills.add(mSkill);
				}
			}
			return mSkills;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
