/*
 * Turns one JSON response text into a single Teach for an index page: a header from data.jidi_info
 * with its banner ads, then several titled sections (video, jiaolian, xueyuan, intro, kecheng),
 * each with a name, color, icon, action and action id, plus lists of Teach_Line rows and a to_jidi
 * link list. JsonGet.general runs on the raw text before any parsing. Any NetWorkError it throws
 * reaches the caller, because only JSONException is caught. Malformed JSON yields null instead of
 * a Teach. Every list the method reaches is created before its array is read, so a missing array
 * leaves an empty list rather than null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_jigou_index {
	/**
	 * Callers must handle a null return, which means the text did not parse as a JSON object; the
	 * opt calls below return fallbacks instead of throwing, and string fields become "" when their
	 * key is absent.
	 */
	public static Teach getData(String str_json) throws NetWorkError{
		try {
			// The return value is dropped here, so only the call itself and any NetWorkError it
			// throws matter to this method.
			JsonGet.general(str_json);	
			JSONObject jsonobject_in = new JSONObject(str_json);
			Teach teach = new Teach();
			// The response must carry data as an object containing jidi_info as an object, because
			// the reads below use both directly.
			JSONObject jsonobject = jsonobject_in.optJSONObject("data");
			
			JSONObject jsonobject_teach = jsonobject.optJSONObject("jidi_info");
			teach.jidi_id = jsonobject_teach.optString("jidi_id", "");
			teach.jidi_name = jsonobject_teach.optString("jidi_name", "");
			teach.jidi_logo = jsonobject_teach.optString("jidi_logo", "");
			// The response key jidi_intro is stored as a single string in intro_list.
			teach.intro_list = jsonobject_teach.optString("jidi_intro", "");
			Log.e("JSONGEET-0--teach.intro_list",teach.intro_list);
			
			// Banner entries become Ad objects in array order, so two banner objects give two Ads
			// with index 0 first; a missing or non-array banner leaves the list empty.
			teach.jigou_banner_list = new ArrayList<Ad>();
			JSONArray array_teach = jsonobject_teach.optJSONArray("banner");
			if(array_teach != null){
				for (int i = 0; i < array_teach.length(); i++) {
					JSONObject jsonobject_out_tea = array_teach.optJSONObject(i);
					Ad ad = new Ad();
					ad.ad_logo = jsonobject_out_tea.optString("ad_logo", "");
					ad.ad_file = jsonobject_out_tea.optString("ad_file", "");
					ad.ad_action = jsonobject_out_tea.optString("ad_action", "");
					ad.ad_action_id = jsonobject_out_tea.optString("ad_action_id", "");
					ad.ad_action_text =jsonobject_out_tea.optString("ad_action_text","");
					ad.jiance_code = jsonobject_out_tea.optString("jiance_code", "");
					teach.jigou_banner_list.add(ad);
				}
			}
			
			// Section header fields are read from data itself, not from jidi_info, and each
			// defaults to "" when absent.
			teach.video_name = jsonobject.optString("video_name", "");
			teach.video_name_color = jsonobject.optString("video_name_color", "");
			teach.video_icon = jsonobject.optString("video_icon", "");
			teach.video_action = jsonobject.optString("video_action", "");
			teach.video_action_id = jsonobject.optString("video_action_id", "");
			
			// Video rows reuse Teach_Line and fill only the video and picture fields. The coach,
			// student, course and to_jidi lists below use the same class with different field
			// sets, so a row's unused fields stay as a new Teach_Line leaves them.
			teach.jigou_video_list = new ArrayList<Teach_Line>();
			JSONArray array_tea = jsonobject.optJSONArray("video_list");
			if(array_tea != null){
				for (int i = 0; i < array_tea.length(); i++) {
					JSONObject jsonobject_out_tea = array_tea.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.video_id = jsonobject_out_tea.optString("video_id", "");
					teach_line.video_name = jsonobject_out_tea.optString("video_name", "");
					Log.e("teach_line.video_name",teach_line.video_name);
					teach_line.video_file = jsonobject_out_tea.optString("video_file", "");
					teach_line.video_pic = jsonobject_out_tea.optString("video_pic", "");
					teach_line.share_logo = jsonobject_out_tea.optString("share_logo", "");
					teach_line.index_pic = jsonobject_out_tea.optString("index_pic","");
					teach.jigou_video_list.add(teach_line);
				}
			}
			
			teach.jiaolian_name = jsonobject.optString("jiaolian_name", "");
			teach.jiaolian_name_color = jsonobject.optString("jiaolian_name_color", "");
			teach.jiaolian_icon = jsonobject.optString("jiaolian_icon", "");
			teach.jiaolian_action = jsonobject.optString("jiaolian_action", "");
			teach.jiaolian_action_id = jsonobject.optString("jiaolian_action_id", "");
			
			// jiaolian_one is optional. When it is absent, the seven single-coach fields on teach
			// are not assigned at all and keep whatever a new Teach holds, unlike the section
			// strings, which fall back to "".
			JSONObject jsonobject_jiaolian = jsonobject.optJSONObject("jiaolian_one");
			if (null!=jsonobject_jiaolian) {
				teach.touxiang = jsonobject_jiaolian.optString("touxiang", "");
				teach.realname = jsonobject_jiaolian.optString("realname", "");
				teach.level_name = jsonobject_jiaolian.optString("level_name", "");
				teach.level_value = jsonobject_jiaolian.optString("level_value", "");
				teach.jiaoxue_name = jsonobject_jiaolian.optString("jiaoxue_name", "");
				teach.jiaoxue_value = jsonobject_jiaolian.optString("jiaoxue_value", "");
				teach.jigou_name = jsonobject_jiaolian.optString("jigou_name", "");
			}
			
			// Coach and student lists share one row shape: uid, touxiang and realname.
			teach.jigou_coach_list = new ArrayList<Teach_Line>();
			JSONArray array_jiaolian = jsonobject.optJSONArray("jiaolian_list");
			if(array_jiaolian != null){
				for (int i = 0; i < array_jiaolian.length(); i++) {
					JSONObject jsonobject_out_coach = array_jiaolian.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.uid = jsonobject_out_coach.optString("uid", "");
					teach_line.touxiang = jsonobject_out_coach.optString("touxiang", "");
					teach_line.realname = jsonobject_out_coach.optString("realname", "");
					teach.jigou_coach_list.add(teach_line);
				}
			}
			
			teach.xueyuan_name = jsonobject.optString("xueyuan_name", "");
			teach.xueyuan_name_color = jsonobject.optString("xueyuan_name_color", "");
			teach.xueyuan_icon = jsonobject.optString("xueyuan_icon", "");
			teach.xueyuan_action = jsonobject.optString("xueyuan_action", "");
			teach.xueyuan_action_id = jsonobject.optString("xueyuan_action_id", "");
			
			teach.xueyuan_list = new ArrayList<Teach_Line>();
			JSONArray array_xueyuan = jsonobject.optJSONArray("xueyuan_list");
			if(array_xueyuan != null){
				for (int i = 0; i < array_xueyuan.length(); i++) {
					JSONObject jsonobject_out_xue = array_xueyuan.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.uid = jsonobject_out_xue.optString("uid", "");
					teach_line.touxiang = jsonobject_out_xue.optString("touxiang", "");
					teach_line.realname = jsonobject_out_xue.optString("realname", "");
					teach.xueyuan_list.add(teach_line);
				}
			}
			
			teach.intro_name = jsonobject.optString("intro_name", "");
			teach.intro_name_color = jsonobject.optString("intro_name_color", "");
			teach.intro_icon = jsonobject.optString("intro_icon", "");
			teach.intro_action = jsonobject.optString("intro_action", "");
			teach.intro_action_id = jsonobject.optString("intro_action_id", "");
			
			teach.kecheng_name = jsonobject.optString("kecheng_name", "");
			teach.kecheng_name_color = jsonobject.optString("kecheng_name_color", "");
			teach.kecheng_icon = jsonobject.optString("kecheng_icon", "");
			teach.kecheng_action = jsonobject.optString("kecheng_action", "");
			teach.kecheng_action_id = jsonobject.optString("kecheng_action_id", "");
			
			// Course rows keep both price parts as separate strings, as sent, with no arithmetic
			// between them.
			teach.kecheng_list = new ArrayList<Teach_Line>();
			JSONArray array_kecheng = jsonobject.optJSONArray("kecheng_list");
			if(array_kecheng != null){
				for (int i = 0; i < array_kecheng.length(); i++) {
					JSONObject jsonobject_out_kecheng = array_kecheng.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.kecheng_id = jsonobject_out_kecheng.optString("kecheng_id", "");
					teach_line.kecheng_name = jsonobject_out_kecheng.optString("kecheng_name", "");
					teach_line.kecheng_pic = jsonobject_out_kecheng.optString("kecheng_pic", "");
					teach_line.kecheng_price_big = jsonobject_out_kecheng.optString("kecheng_price_big", "");
					teach_line.kecheng_price_small = jsonobject_out_kecheng.optString("kecheng_price_small", "");
					teach_line.kecheng_youhui_tag = jsonobject_out_kecheng.optString("kecheng_youhui_tag", "");
					teach.kecheng_list.add(teach_line);
				}
			}
			
			// to_jidi rows carry a name plus jidi_id and jidi_type.
			teach.to_jidi = new ArrayList<Teach_Line>();
			JSONArray array_jidi = jsonobject.optJSONArray("to_jidi");
			if(array_jidi != null){
				for (int i = 0; i < array_jidi.length(); i++) {
					JSONObject jsonobject_out_jidi = array_jidi.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.name = jsonobject_out_jidi.optString("name", "");
					teach_line.jidi_id = jsonobject_out_jidi.optString("jidi_id", "");
					teach_line.jidi_type = jsonobject_out_jidi.optString("jidi_type", "");
					teach.to_jidi.add(teach_line);
				}
			}
			// Reached only after every section is copied; the JSON objects themselves are not kept
			// on teach.
			return teach;
		} catch (JSONException e) {	
			// The only source of JSONException above is building the root object from str_json.
			e.printStackTrace();
			return null;
		}
	}
}
