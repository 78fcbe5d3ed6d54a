/*
 * Turns an event-registration detail response into a Sumer, copying each field of data.info as a
 * string. JsonGet.general runs first on the raw text. The object is then parsed again, and only an
 * object-valued "data" holding an object-valued "info" produces a result. Any other shape, and any
 * JSONException, gives null. A NetWorkError is not caught, so it reaches the caller.
 */
package com.mivilia.iamhere;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetBaoming_detail {

	public static Sumer getData(String Json) throws NetWorkError {
		
		
		try {
			
			// Its return value is ignored. Only a NetWorkError it throws changes the outcome, and
			// that propagates because the catch below handles JSONException alone.
			JsonGet.general(Json);
			
			
			JSONObject jsonAll  = new JSONObject(Json);
			
			// Both checks must pass: a "data" that is a string or an array gives a non-empty
			// optString but a null optJSONObject, so parsing stops and null is returned.
			if(!tool.isStrEmpty(jsonAll.optString("data")) && jsonAll.optJSONObject("data") != null){
				
					JSONObject jsonData = jsonAll.optJSONObject("data");
				
					if(!tool.isStrEmpty(jsonData.optString("info")) && jsonData.optJSONObject("info") != null){
						Sumer sumer = new Sumer();
						JSONObject jsonInfo = jsonData.optJSONObject("info");
						
						// Missing keys become "". Numbers arrive as their text, so a JSON 12 is
						// stored as "12".
						sumer.event_id = jsonInfo.optString("event_id", "");
						
						sumer.event_name = jsonInfo.optString("event_name","");
						
						sumer.event_logo = jsonInfo.optString("event_logo", "");
						
						sumer.event_baoming_name = jsonInfo.optString("event_baoming_name", "");
						
						sumer.event_baoming_uids = jsonInfo.optString("event_baoming_uids", "");
						
						sumer.event_baoming_content = jsonInfo.optString("event_baoming_content", "");
						
						sumer.event_is_show_baoming_num = jsonInfo.optString("event_is_show_baoming_num", "");
						
						sumer.event_baoming_video = jsonInfo.optString("event_baoming_video", "");
						
						sumer.event_baoming_video_name = jsonInfo.optString("event_baoming_video_name", "");
						
						sumer.event_is_baoming = jsonInfo.optString("event_is_baoming", "");
						
						sumer.event_baoming_is_youth =  jsonInfo.optString("event_baoming_is_youth", "");
						
						sumer.event_baoming_top_pic = jsonInfo.optString("event_baoming_top_pic", "");
						
						sumer.uid_is_qiandao = jsonInfo.optString("uid_is_qiandao", "");
						
						sumer.baoming_count_number = jsonInfo.optString("baoming_count_number", "");
						
						sumer.uid_is_baoming = jsonInfo.optString("uid_is_baoming", "");
						
						sumer.baoming_share = jsonInfo.optString("baoming_share","");
					
						sumer.event_baoming_video_pic = jsonInfo.optString("event_baoming_video_pic", "");
						
						sumer.baoming_comment_number = jsonInfo.optString("baoming_comment_number", "");
						
						sumer.event_baoming_action = jsonInfo.optString("event_baoming_action", "");
						
						sumer.event_baoming_action_id = jsonInfo.optString("event_baoming_action_id", "");

						sumer.event_addtime = jsonInfo.optString("event_addtime", "");

						sumer.view_num = jsonInfo.optString("view_num", "");
						
						sumer.baoming_btn_value = jsonInfo.optString("baoming_btn_value", "");
						
						sumer.message_btn_value = jsonInfo.optString("message_btn_value","");
						
						sumer.page_title = jsonInfo.optString("page_title","");
						
						sumer.is_login = jsonInfo.optString("is_login","");
						
						sumer.intro = jsonInfo.optString("intro","");
						
						// This is the one field that defaults to "Y" rather than "" when the key
						// is absent.
						sumer.baoming_is_click_list = jsonInfo.optString("baoming_is_click_list","Y");
						
						sumer.order_number = jsonInfo.optString("order_number", "");
						
						sumer.order_status = jsonInfo.optString("order_status", "");
						
						sumer.order_note = jsonInfo.optString("order_note", "");
						
						return sumer;
					}
				
			}
		
			return null;
		} catch (JSONException e) {
			// Malformed JSON is logged and reported as null rather than thrown.
			e.printStackTrace();
			return null;
		}
	}

}
