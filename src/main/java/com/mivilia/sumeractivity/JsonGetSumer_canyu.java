/*
 * Parses an apply-list response into a single Sumer. It takes check-in data from
 * "list_data.login_data" and builds one Canyu per element of "list_data.apply_data". Each
 * element's own "name" is read directly, while all other Canyu fields come from its nested "info"
 * object. A JSON parse failure is printed and returns null. A NetWorkError, which only
 * JsonGet.general can raise here, propagates to the caller.
 */
package com.mivilia.sumeractivity;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSumer_canyu {

	public static Sumer getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);
			Sumer mSumer = new Sumer();
			Canyu mCanyu;
			JSONObject obj = new JSONObject(data);
			// If "list_data" is absent, an empty object stands in for it, so the result
			// carries an empty list.
			obj = obj.optJSONObject("list_data");
			if (obj == null) {
				obj = new JSONObject();
			}
			// optString on a missing key yields an empty string, so this skips an absent
			// login_data. In that case login_uid, is_qiandao and note stay null, which
			// SumerCanyuListActivity.qiandao treats as not ready.
			if(!tool.isStrEmpty(obj.optString("login_data"))){
				JSONObject obj_baoming_data = obj.optJSONObject("login_data");
				mSumer.login_uid = obj_baoming_data.optString("login_uid", "");
				mSumer.is_qiandao =obj_baoming_data.optString("is_qiandao", "");
				mSumer.note =obj_baoming_data.optString("note");
				
			}
			// The list is created before the apply_data check, so a successful parse always
			// returns a list: an empty one when apply_data is absent or empty.
			mSumer.list = new ArrayList<Canyu>();
			if(!tool.isStrEmpty(obj.optString("apply_data"))){
				JSONArray arr = obj.optJSONArray("apply_data");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject obj_1 = arr.optJSONObject(i);
					JSONObject obj_2 = obj_1.optJSONObject("info");
					mCanyu = new Canyu();
					// name comes from the array element itself, not from info. The adapter hides
					// its name section when this is empty.
					mCanyu.name = obj_1.optString("name", "");
					
					// activity_apply_id
					mCanyu.activity_apply_id = obj_2.optString("activity_apply_id", "");
					
					mCanyu.uid = obj_2.optString("uid", "");
					
					Log.e("canyu.uid", mCanyu.uid);
					
					// activity_apply_status
					mCanyu.activity_apply_status = obj_2.optString("activity_apply_status", "");
					
					// realname
					mCanyu.realname = obj_2.optString("realname", "");
					
					// touxiang
					mCanyu.touxiang = obj_2.optString("touxiang", "");
					
					// apply_time
					mCanyu.apply_time = obj_2.optString("apply_time", "");
					
					mCanyu.club_logo = obj_2.optString("club_logo", "");
					
					mCanyu.jigou_uid = obj_2.optString("jigou_uid", "");
					
					mCanyu.space_action = obj_2.optString("space_action", "");
					mCanyu.space_action_id = obj_2.optString("space_action_id", "");
					mCanyu.space_action_text = obj_2.optString("space_action_text", "");
					
					mCanyu.jigou_space_action = obj_2.optString("jigou_space_action", "");
					mCanyu.jigou_space_action_id = obj_2.optString("jigou_space_action_id", "");
					mCanyu.jigou_space_action_text = obj_2.optString("jigou_space_action_text", "");

					mSumer.list.add(mCanyu);
				}
				Log.e("sumer.list", mSumer.list.size()+"");
				Log.e("sumer.list------------", mSumer.list.toString());
			}
			return mSumer;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, so callers must handle a null result.
		return null;
	}

}
