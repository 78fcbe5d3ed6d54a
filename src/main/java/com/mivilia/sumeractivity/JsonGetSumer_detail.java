/*
 * Parses an activity-detail response by reading "detail_data.activity_info" into one Sumer for the
 * detail screen. It returns null in two cases: when detail_data or activity_info is missing, or
 * when the text is not valid JSON (the exception is printed). Fields default to empty strings when
 * absent, with two exceptions: activity_is_apply becomes a boolean, and baoming_is_click_list
 * defaults to "Y".
 */
package com.mivilia.sumeractivity;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSumer_detail {

	public static Sumer getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);
			Sumer mSumer = null;
			JSONObject obj = new JSONObject(data);
			obj = obj.optJSONObject("detail_data");
			// The null check covers a missing detail_data. A missing activity_info makes optString
			// return an empty string, so mSumer stays null and is returned as null.
			if(obj != null && !tool.isStrEmpty(obj.optString("activity_info"))){
				mSumer = new Sumer();
				JSONObject obj_activity_info = obj.optJSONObject("activity_info");
				// activity_id
				mSumer.activity_id = obj_activity_info.optString("activity_id", "");
				
				// event_id
				mSumer.event_id = obj_activity_info.optString("event_id", "");
				
				// activity_tag
				mSumer.activity_tag = obj_activity_info.optString("activity_tag", "");
				
				// activity_name
				mSumer.activity_name = obj_activity_info.optString("activity_name", "");
				
				// activity_pic
				mSumer.activity_pic = obj_activity_info.optString("activity_pic", "");
				
				// activity_banner
				mSumer.activity_banner = obj_activity_info.optString("activity_banner", "");
				
				// activity_content
				mSumer.activity_content = obj_activity_info.optString("activity_content", "");
				
				// action action_id
				mSumer.action = obj_activity_info.optString("action", "");
				// action and action_id are copied as a pair from the same object, with no check
				// that they agree.
				mSumer.action_id = obj_activity_info.optString("action_id", "");
				
				// comment_count_number
				mSumer.comment_count_number = obj_activity_info.optString("comment_count_number", "");
				
				// baoming_count_number
				mSumer.baoming_count_number = obj_activity_info.optString("baoming_count_number", "");
				
				// activity_share
				mSumer.activity_share = obj_activity_info.optString("activity_share", "");
				
				// activity_is_apply
				if(obj_activity_info.optString("activity_is_apply").equalsIgnoreCase("Y")){
					// optString without a default gives an empty string for a missing key. So only
					// "Y" or "y" turns this on, and anything else leaves the false default from
					// Sumer.
					mSumer.activity_is_apply = true;
				}
				
				//  qiandao_type uids
				
				mSumer.qiandao_type = obj_activity_info.optString("qiandao_type", "");
				// uids is kept as one raw string, not split into separate ids.
				mSumer.uids = obj_activity_info.optString("uids", "");
				
				mSumer.uid_is_qiandao = obj_activity_info.optString("uid_is_qiandao", "");
				
				// is_show_baoming_num
				mSumer.is_show_baoming_num = obj_activity_info.optString("is_show_baoming_num", "");
				
				// activity_video  activity_video_name activity_video_pic 
				mSumer.activity_video = obj_activity_info.optString("activity_video", "");
				mSumer.activity_video_name = obj_activity_info.optString("activity_video_name", "");
				// The three video fields are copied independently, so any of them may be empty
				// while the others are set.
				mSumer.activity_video_pic = obj_activity_info.optString("activity_video_pic", "");
				
				// is_show_qiandao
				mSumer.is_show_qiandao = obj_activity_info.optString("is_show_qiandao", "");
				
				// activity_addtime
				mSumer.activity_addtime = obj_activity_info.optString("activity_addtime", "");
				
				// view_num
				mSumer.view_num = obj_activity_info.optString("view_num", "");

				// 报名
				mSumer.baoming_btn_value = obj_activity_info.optString("baoming_btn_value", "");
				
				// 留言按钮
				mSumer.message_btn_value = obj_activity_info.optString("message_btn_value", "");
				
				// page_title
				mSumer.page_title = obj_activity_info.optString("page_title", "");
				
				// is_login
				mSumer.is_login = obj_activity_info.optString("is_login", "");
				
				// intro
				mSumer.intro = obj_activity_info.optString("intro", "");
				
				// 是否点击链接
				mSumer.baoming_is_click_list = obj_activity_info.optString("baoming_is_click_list", "Y");
				
				// order_number  order_status order_note
				mSumer.order_number = obj_activity_info.optString("order_number", "");
				mSumer.order_status = obj_activity_info.optString("order_status", "");
				// The order fields default to empty strings like the rest, so an activity without
				// an order still parses.
				mSumer.order_note = obj_activity_info.optString("order_note", "");
				
			}
			// null here means detail_data or activity_info was absent; otherwise this is the
			// filled Sumer.
			return mSumer;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
