/*
 * Builds a booking-form Jidi from a response: jianhuren details, open days with their time slots,
 * and the qiuyuan entries. LijingYuyueJsonGet.general checks the envelope first and throws
 * NetWorkError when error is "1", so parsing runs only on other codes. Each day's slots are stored
 * twice, as time_list and as the times array. Malformed JSON returns null.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.Globals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetYuyue_add_from {

	public static Jidi getData(String result) throws NetWorkError {
		try {
			Log.e("sssssssssssss", "ssssssssssssssss");
			LijingYuyueJsonGet.general(result);
			// By this point general has stored the response's error code in Globals.error, which
			// is what gets logged.
			Log.e("eeeeeeeeeeee", Globals.error);
			
			Jidi e = new Jidi();

			JSONObject json = new JSONObject(result);
			json = json.optJSONObject("data");
			e.jianhuren_uid = json.optString("jianhuren_uid", "");
			e.agree_note = json.optString("agree_note", "");
			e.jianhuren_realname = json.optString("jianhuren_realname", "");
			e.jianhuren_mobile = json.optString("jianhuren_mobile", "");
			// This list is created before the check, so callers get an empty list when
			// opentime_data is missing.
			e.opentime_data = new ArrayList<JidiYuyue>();
			Log.e("jidi.opentime_data!=null",
					(e.opentime_data != null) + "");
			JSONArray arr = json.optJSONArray("opentime_data");
			if (!tool.isStrEmpty(json.optString("opentime_data"))) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject temp_json = arr.optJSONObject(i);
					JidiYuyue temp_e = new JidiYuyue();
					temp_e.day = temp_json.optString("day", "");
					temp_e.week = temp_json.optString("week", "");
					temp_e.time_list = new ArrayList<String>();
					JSONArray arr2 = temp_json.optJSONArray("time");
					if (!tool.isStrEmpty(temp_json.optString("time"))) {
						for (int j = 0; j < arr2.length(); j++) {
							String temp_time = new String();
							temp_time = arr2.optString(j);
							temp_e.time_list.add(temp_time);
						}
						Log.e("temp.time_list", temp_e.time_list.size() + "");
						Log.e("temp.time_list------------",
								temp_e.time_list.toString());
					}
					// A day without a "time" array gets an empty times array.
					temp_e.times = new String[arr2 == null ? 0 : arr2.length()];
					// Each time value is copied as is, e.g. ["9:00","10:00"] gives
					// {"9:00","10:00"}; an empty array gives an empty times array.
					for (int k = 0; k < temp_e.times.length; k++) {
						temp_e.times[k] = arr2.optString(k);
					}
					e.opentime_data.add(temp_e);

				}
			}
			// The whole block is skipped when qiuyuan_data is absent or empty, and the
			// qiuyuan_data field is then never assigned here.
			if (!tool.isStrEmpty(json.optString("qiuyuan_data"))) {
				e.qiuyuan_data = new ArrayList<JidiYuyue>();
				JSONArray arr3 = json.optJSONArray("qiuyuan_data");
				for (int j = 0; j < arr3.length(); j++) {
					JSONObject temp_json2 = arr3.optJSONObject(j);
					JidiYuyue temp_e2 = new JidiYuyue();
					temp_e2.uid = temp_json2.optString("uid", "");
					temp_e2.realname = temp_json2.optString("realname", "");
					// Flags such as is_send_message and is_allow_yuyue stay as the server's
					// strings, and are not turned into booleans.
					temp_e2.is_send_message = temp_json2.optString(
							"is_send_message", "");
					temp_e2.is_allow_yuyue = temp_json2.optString("is_allow_yuyue",
							"");
					temp_e2.not_allow_note = temp_json2.optString("not_allow_note",
							"");
					temp_e2.question_wap = temp_json2.optString("question_wap", "");
					e.qiuyuan_data.add(temp_e2);

				}
				
				

			}
			return e;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}

}
