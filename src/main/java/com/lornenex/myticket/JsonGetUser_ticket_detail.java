/*
 * Turns the JSON text of a ticket-detail response into one User_ticket_detail object. The text
 * goes first to JsonGet.general, then its "data" object is read field by field into a fresh
 * object. If "data" is absent, the returned object has no fields set. Malformed JSON, or a missing
 * field that is read with a get call, ends in a null return.
 */
package com.lornenex.myticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUser_ticket_detail {
	/**
	 * A NetWorkError is not caught here, so it reaches the caller; a JSONException is caught and
	 * turned into a null return.
	 */
	public static User_ticket_detail getData(String data) throws NetWorkError{
		
		try {
			JsonGet.general(data);
			User_ticket_detail t = new User_ticket_detail();
			// If "data" is missing or is not an object, optJSONObject gives null and the object is
			// returned with no fields set.
			JSONObject jo = new JSONObject(data).optJSONObject("data");
			if (jo != null) {
				t.user_ticket_id = jo.optInt("user_ticket_id");
				t.uid = jo.optInt("uid");
				t.ticket_id = jo.optInt("ticket_id");
				// event_id, user_ticket_code and user_ticket_imei use get calls, so if any of them
				// is missing the whole parse returns null, not a partial object.
				t.event_id = jo.getInt("event_id");
				
				t.ticket_type = jo.optString("ticket_type");
				t.ticket_times = jo.optInt("ticket_times");
				t.ticket_starttime = jo.optString("ticket_starttime");
				t.ticket_endtime = jo.optString("ticket_endtime");
				t.ticket_price = jo.optInt("ticket_price");
				t.out_idtype = jo.optString("out_idtype");
				t.out_id = jo.optInt("out_id");
				// optString gives "" for a missing key, so this never calls equalsIgnoreCase on
				// null; only "Y" or "y" sets the flag, and anything else leaves it as it was.
				if (jo.optString("is_zengsong").equalsIgnoreCase("Y")) {
					t.is_zengsong = true;
				}
				t.user_ticket_code = jo.getString("user_ticket_code");
				t.user_ticket_codepicUrl = jo.optString("user_ticket_codepic");
				t.user_ticket_nums = jo.optInt("user_ticket_nums");
				t.user_ticket_realname = jo.optString("user_ticket_realname");
				t.user_ticket_sex = jo.optString("user_ticket_sex");
				t.user_ticket_age = jo.optString("user_ticket_age");
				t.user_ticket_address = jo.optString("user_ticket_address");
				t.user_ticket_cardtype = jo.optString("user_ticket_cardtype");
				t.user_ticket_card = jo.optString("user_ticket_card");
				t.user_ticket_mobile = jo.optString("user_ticket_mobile");
				t.user_ticket_imei = jo.getString("user_ticket_imei");
				t.user_ticket_company = jo.optString("user_ticket_company");
				t.user_ticket_company_post = jo.optString("user_ticket_company_post");
				t.user_ticket_status = jo.optString("user_ticket_status");
				t.user_ticket_addtime = jo.optString("user_ticket_addtime");
				t.ticket_name = jo.optString("ticket_name");
				if (jo.optString("ticket_is_zengsong").equalsIgnoreCase("Y")) {
					t.ticket_is_zengsong = true;
				}
				
				// ad_fileUlr is read only when ad_list is a nested object; otherwise the field is
				// left untouched.
				JSONObject ad_list = jo.optJSONObject("ad_list");
				if (ad_list != null) {
					t.ad_fileUlr = ad_list.optString("ad_file");
				}
				t.event_ticket_ad_picUrl = jo.optString("event_ticket_ad_pic", "");
				// Here the test is reversed: only "N" or "n" clears the flag, and any other value,
				// including a missing one, keeps its existing value.
				if (jo.optString("ticket_apply_time_status", "").equalsIgnoreCase("N")) {
					t.ticket_apply_time_status = false;
				}
				if (jo.optString("ticket_update_status", "").equalsIgnoreCase("Y")) {
					t.ticket_update_status = true;
				}
			}
			return t;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
