/*
 * Parses the user's courses from a top-level data array into a List of Teach with pricing, a
 * detail page URL, order number, time, the comment and qiandao flags and an erweima value. Absent
 * data gives an empty list, and unparseable JSON gives null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_my_kecheng {
	public static List<Teach> getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			List<Teach> my_kecheng_list = new ArrayList<Teach>();
			if (!tool.isStrEmpty(jsonobject.optString("data"))) {
				JSONArray ja_data = jsonobject.optJSONArray("data");
				for (int i = 0; i < ja_data.length(); i++) {
					JSONObject jsonobject_out = ja_data.optJSONObject(i);
					Teach teach = new Teach();
					teach.kecheng_id = jsonobject_out.optString("kecheng_id", "");
					teach.kecheng_name = jsonobject_out.optString("kecheng_name", "");
					teach.kecheng_pic = jsonobject_out.optString("kecheng_pic", "");
					// kecheng_price and the big and small price parts are read separately, and no
					// value is derived from the others.
					teach.kecheng_price = jsonobject_out.optString("kecheng_price", "");
					teach.kecheng_detail_wap_url = jsonobject_out.optString("kecheng_detail_wap_url", "");
					teach.kecheng_price_big = jsonobject_out.optString("kecheng_price_big", "");
					teach.kecheng_price_small = jsonobject_out.optString("kecheng_price_small", "");
					// The response key order_number lands in kecheng_order_number, not in the
					// order_number field filled by the purchase parser.
					teach.kecheng_order_number = jsonobject_out.optString("order_number","");
					teach.time = jsonobject_out.optString("time", "");
					// Both permission flags stay strings as sent, so callers compare text rather
					// than booleans.
					teach.is_allow_comment = jsonobject_out.optString("is_allow_comment", "");
					teach.is_allow_qiandao = jsonobject_out.optString("is_allow_qiandao", "");
					teach.erweima = jsonobject_out.optString("erweima", "");
					my_kecheng_list.add(teach);
				}
			}
			return my_kecheng_list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
