/*
 * Builds one Teach for a course detail page from data: id, name, content, both price parts,
 * discount tag, jidi name, sales and comment counts, plus three lists of banner Ads, jiaolian rows
 * and comment rows. The error code from JsonGet.general's result is copied and logged before the
 * text is parsed. Unparseable JSON yields null, and string fields fall back to "".
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_kecheng_detail {
	public static Teach getData(String str_json) throws NetWorkError {
		try {
			NetWorkError error = JsonGet.general(str_json);
			Teach teach = new Teach();
			teach.error = error.error;
			Log.e("bobao.error", teach.error);
			JSONObject jsonobject = new JSONObject(str_json);
			// The method relies on data being an object, because its fields are read directly.
			JSONObject json_data = jsonobject.optJSONObject("data");
			teach.kecheng_id = json_data.optString("kecheng_id", "");
			teach.kecheng_name = json_data.optString("kecheng_name", "");

			// Each of the three lists is created first and filled only when tool.isStrEmpty
			// rejects the text of its key, so an absent key leaves an empty list. Banners map
			// field for field onto Ad, with the same keys as the jigou index banner.
			teach.kecheng_banner = new ArrayList<Ad>();
			if (!tool.isStrEmpty(json_data.optString("kecheng_banner"))) {
				JSONArray array = json_data.optJSONArray("kecheng_banner");
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobject_out = array.optJSONObject(i);
					Ad ad = new Ad();
					ad.ad_logo = jsonobject_out.optString("ad_logo", "");
					ad.ad_file = jsonobject_out.optString("ad_file", "");
					ad.ad_action = jsonobject_out.optString("ad_action", "");
					ad.ad_action_id = jsonobject_out.optString("ad_action_id", "");
					ad.ad_action_text = jsonobject_out.optString("ad_action_text","");
					ad.jiance_code = jsonobject_out.optString("jiance_code", "");
					teach.kecheng_banner.add(ad);
				}
			}

			teach.kecheng_content = json_data.optString("kecheng_content", "");
			teach.kecheng_price_big = json_data.optString("kecheng_price_big", "");
			teach.kecheng_price_small = json_data.optString("kecheng_price_small", "");

			// jiaolian_uids holds full coach rows, not bare ids: uid, touxiang, realname and the
			// level and jiaoxue name/value pairs.
			teach.jiaolian_uids = new ArrayList<Teach_Line>();
			if (!tool.isStrEmpty(json_data.optString("jiaolian_uids"))) {
				JSONArray array = json_data.optJSONArray("jiaolian_uids");
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonobject_out = array.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.uid = jsonobject_out.optString("uid", "");
					teach_line.touxiang = jsonobject_out.optString("touxiang", "");
					teach_line.realname = jsonobject_out.optString("realname","");
					teach_line.level_name = jsonobject_out.optString("level_name","");
					teach_line.level_value = jsonobject_out.optString("level_value", "");
					teach_line.jiaoxue_name = jsonobject_out.optString("jiaoxue_name", "");
					teach_line.jiaoxue_value = jsonobject_out.optString("jiaoxue_value", "");
					teach.jiaolian_uids.add(teach_line);
				}
			}
			// comment_total is stored as sent and is not derived from the size of
			// kecheng_comment_list.
			teach.kecheng_youhui_tag = json_data.optString("kecheng_youhui_tag", "");
			teach.jidi_name = json_data.optString("jidi_name", "");
			teach.sell_num = json_data.optString("sell_num", "");
			teach.comment_total = json_data.optString("comment_total", "");
			
			// Comment rows keep comment_time as the raw string sent, with no date parsing.
			teach.kecheng_comment_list = new ArrayList<Teach_Line>();
			if (!tool.isStrEmpty(json_data.optString("comment_list"))) {
				JSONArray array_comment = json_data.optJSONArray("comment_list");
				for (int i = 0; i < array_comment.length(); i++) {
					JSONObject jsonobject_comment = array_comment.optJSONObject(i);
					Teach_Line teach_line_comment = new Teach_Line();
					teach_line_comment.comment_id = jsonobject_comment.optString("comment_id", "");
					teach_line_comment.uid = jsonobject_comment.optString("uid", "");
					teach_line_comment.realname = jsonobject_comment.optString("realname", "");
					teach_line_comment.comment_content = jsonobject_comment.optString("comment_content", "");
					teach_line_comment.comment_time = jsonobject_comment.optString("comment_time", "");
					teach_line_comment.touxiang = jsonobject_comment.optString("touxiang", "");
					teach.kecheng_comment_list.add(teach_line_comment);
				}
			}
			return teach;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
