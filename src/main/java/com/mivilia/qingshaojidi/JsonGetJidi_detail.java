/*
 * Turns one JSON response into a Jidi. Scalar fields are copied from the "data" object and from
 * its nested "tongji_data" and "note_data" objects, all through optString, so a missing key yields
 * an empty string. Four arrays under "data" (jidi_banner, jidi_open_time, qiuyuan_list,
 * coach_list) then become lists of Ad or Jidi_line, and each list is created before its array is
 * read. JsonGet.general sees the raw string before any parsing, and a JSONException is printed and
 * turned into a null return.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJidi_detail {
	/**
	 * Builds a new Jidi on every call, with nothing cached between calls; only JSONException is
	 * caught, so any NetWorkError reaches the caller.
	 */
	public static Jidi getData(String str) throws NetWorkError {
		try {
			// Runs before the string is parsed, so whatever it does with the raw response happens
			// even when the JSON parse below fails.
			JsonGet.general(str);
			Jidi jidi=new Jidi();
			// Throws JSONException when str is not a JSON object, which sends control to the catch
			// and a null result.
			JSONObject	jsonObject = new JSONObject(str);
			JSONObject data = jsonObject
			.optJSONObject("data");
			
			// optString with a "" default turns a missing key into an empty string and turns
			// numbers or booleans into their text, so every field ends up a String; for example
			// "jidi_id": 12 becomes "12".
			jidi.jidi_id = data.optString("jidi_id", "");
			jidi.jidi_name = data.optString("jidi_name", "");
			
			jidi.jidi_logo = data.optString("jidi_logo", "");
			jidi.jidi_intro = data.optString("jidi_intro", "");
			jidi.jidi_address = data.optString("jidi_address", "");
			jidi.jidi_mobile  = data.optString("jidi_mobile", "");
			jidi.jidi_yuyue_mobile  = data.optString("jidi_yuyue_mobile", "");
			jidi.qiandao_type  = data.optString("qiandao_type", "");
			jidi.is_yuyue  = data.optString("is_yuyue", "");
			jidi.is_open  = data.optString("is_open", "");
			jidi.yuyue_note  = data.optString("yuyue_note", "");
			jidi.jingdu  = data.optString("jingdu", "");
			jidi.weidu  = data.optString("weidu", "");
			jidi.uid_is_admin  = data.optString("uid_is_admin", "");
			jidi.wap_share_url  = data.optString("wap_share_url", "");
			// The one-argument optString also returns an empty string for an absent key, so
			// share_title behaves like the fields above.
			jidi.share_title = data.optString("share_title");
			
			// The tongji_data fields come from this nested object, not from data itself;
			// optJSONObject returns the object only when the value is a JSON object.
			JSONObject tongji_data = data.optJSONObject("tongji_data");
			
			jidi.year_num = tongji_data.optString("year_num", "");
			jidi.total_num = tongji_data.optString("total_num", "");
			jidi.year_time = tongji_data.optString("year_time", "");
			jidi.total_time = tongji_data.optString("total_time", "");
			// Each note_data label is copied as a _cn and _en pair, one field per language.
			JSONObject note_data=data.optJSONObject("note_data");
			jidi.open_time_cn=note_data.optString("open_time_cn", "");
			jidi.open_time_en=note_data.optString("open_time_en", "");
			jidi.yuyue_note_cn=note_data.optString("yuyue_note_cn", "");
			jidi.yuyue_note_en=note_data.optString("yuyue_note_en", "");
			jidi.time_tongji_cn=note_data.optString("time_tongji_cn", "");
			jidi.time_tongji_en=note_data.optString("time_tongji_en", "");
			jidi.qianyue_user_cn=note_data.optString("qianyue_user_cn", "");
			jidi.qianyue_user_en=note_data.optString("qianyue_user_en", "");
			jidi.zhuchang_coach_cn=note_data.optString("zhuchang_coach_cn", "");
			jidi.zhuchang_coach_en=note_data.optString("zhuchang_coach_en", "");
			jidi.jidi_intro_cn=note_data.optString("jidi_intro_cn", "");
			jidi.jidi_intro_en=note_data.optString("jidi_intro_en", "");
			
			jidi.contact_cn=note_data.optString("contact_cn", "");
			jidi.contact_en=note_data.optString("contact_en", "");
			
			//banner
			jidi.jidi_banner_list = new ArrayList<Ad>();
			// The list is created before the check, so callers get an empty list rather than an
			// unset field when the array is absent. The guard tests the value's text through
			// tool.isStrEmpty instead of testing the array reference for null.
			JSONArray jidi_banner = data.optJSONArray("jidi_banner");
			if(!tool.isStrEmpty(data.optString("jidi_banner"))){
				// Makes one Ad per array element, in server order; for example, three banner
				// objects give a list of size 3, which the next log line prints as "3".
				for (int i = 0; i < jidi_banner.length(); i++) {
					JSONObject jidi_banner_object = jidi_banner.optJSONObject(i);
					Ad ad=new Ad();
					ad.ad_file=jidi_banner_object.optString("ad_file", "");
					ad.ad_action=jidi_banner_object.optString("ad_action", "");
					ad.ad_action_id=jidi_banner_object.optString("ad_action_id", "");
					ad.ad_action_text=jidi_banner_object.optString("ad_action_text", "");
					ad.jiance_code=jidi_banner_object.optString("jiance_code", "");
					jidi.jidi_banner_list.add(ad);
				}
				// Logs the count and the list's toString at error level under fixed tags.
				Log.e("jidi.jidi_banner_list", jidi.jidi_banner_list.size()+"");
				Log.e("jidi.jidi_banner_list------------", jidi.jidi_banner_list.toString());
			}
			
			//开放时间
			jidi.jidi_open_time = new ArrayList<Jidi_line>();
			// Follows the banner pattern: an empty list first, then one Jidi_line per element,
			// holding week_name, week_value and time.
			JSONArray jidi_open_time = data.optJSONArray("jidi_open_time");
			if(!tool.isStrEmpty(data.optString("jidi_open_time"))){
				for (int i = 0; i < jidi_open_time.length(); i++) {
					JSONObject jidi_open_time_object = jidi_open_time.optJSONObject(i);
					Jidi_line jidi_line = new Jidi_line();
					jidi_line.week_name = jidi_open_time_object.optString("week_name", "");
					jidi_line.week_value = jidi_open_time_object.optString("week_value", "");
					jidi_line.time = jidi_open_time_object.optString("time", "");
					jidi.jidi_open_time.add(jidi_line);
				}
				Log.e("jidi.jidi_open_time", jidi.jidi_open_time.size()+"");
				Log.e("jidi.jidi_open_time------------", jidi.jidi_open_time.toString());
			}
			
			//球员
			jidi.qiuyuan_list = new ArrayList<Jidi_line>();
			// Unlike the banner and jidi_open_time arrays, this one is guarded by a plain null
			// check on the array, so a missing or non-array value leaves the empty list made
			// above.
			JSONArray qiuyuan_list = data.optJSONArray("qiuyuan_list");
			if(qiuyuan_list!=null){
			for (int i = 0; i < qiuyuan_list.length(); i++) {
				JSONObject qiuyuan_list_object = qiuyuan_list.optJSONObject(i);
				Jidi_line qiuyuan_line = new Jidi_line();
				// qiuyuan_list entries fill the space_action* fields of Jidi_line; uid, touxiang
				// and name are shared with the coach entries below.
				qiuyuan_line.space_action_id = qiuyuan_list_object.optString("space_action_id", "");
				qiuyuan_line.space_action_text = qiuyuan_list_object.optString("space_action_text", "");
				qiuyuan_line.space_action = qiuyuan_list_object.optString("space_action", "");
				qiuyuan_line.uid = qiuyuan_list_object.optString("uid", "");
				qiuyuan_line.touxiang = qiuyuan_list_object.optString("touxiang", "");
				qiuyuan_line.name = qiuyuan_list_object.optString("name", "");
				jidi.qiuyuan_list.add(qiuyuan_line);
			}
			}
			
			//教练
			jidi.coach_list = new ArrayList<Jidi_line>();
			JSONArray coach_list = data.optJSONArray("coach_list");
			if(coach_list!=null){
			for (int i = 0; i < coach_list.length(); i++) {
				JSONObject coach_list_object = coach_list.optJSONObject(i);
				Jidi_line coach_line = new Jidi_line();

				// Coach entries use their own coach_-prefixed action keys, so one Jidi_line type
				// carries either set of action fields depending on which list holds it.
				coach_line.coach_space_action = coach_list_object.optString("coach_space_action", "");
				coach_line.coach_space_action_id = coach_list_object.optString("coach_space_action_id", "");
				coach_line.coach_space_action_text = coach_list_object.optString("coach_space_action_text", "");
				coach_line.uid = coach_list_object.optString("uid", "");
				coach_line.touxiang = coach_list_object.optString("touxiang", "");
				coach_line.name = coach_list_object.optString("name", "");
				jidi.coach_list.add(coach_line);
			}
			}
			
			// Reached only after all four lists are built.
			return jidi;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null here means the JSON could not be parsed, so callers have to check for it before
		// using the result.
		return  null;
	}

}
