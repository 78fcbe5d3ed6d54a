/*
 * Parses an account balance view. data.user_info supplies user_money and user_endtime on one
 * Teach, and data.list_data becomes money_detail_list, with one Ask_line per payment holding id,
 * name, amount, add time and category_pic. Unparseable JSON gives null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_user_money_detail {
	public static Teach getData(String str_json) throws NetWorkError {
		try {
			JsonGet.general(str_json);
			Teach teach = new Teach();

			JSONObject jsonobject_in = new JSONObject(str_json);
			JSONObject jsonobject = jsonobject_in.optJSONObject("data");
			// user_info must be present in data, because the two balance fields are read from it
			// directly.
			JSONObject jsonobject_info = jsonobject.optJSONObject("user_info");
			// Money values are kept as the strings sent, so no rounding or parsing happens here.
			teach.user_money = jsonobject_info.optString("user_money", "");
			teach.user_endtime = jsonobject_info.optString("user_endtime", "");

			teach.money_detail_list = new ArrayList<Ask_line>();
			// A null check stands in for the isStrEmpty guard used elsewhere; a missing or
			// non-array list_data leaves money_detail_list empty.
			JSONArray array_money = jsonobject.optJSONArray("list_data");
			if (array_money != null) {
				for (int i = 0; i < array_money.length(); i++) {
					JSONObject jsonobject_out_money = array_money.optJSONObject(i);
					Ask_line ask_line = new Ask_line();
					ask_line.payment_id = jsonobject_out_money.optString("payment_id", "");
					ask_line.payment_name = jsonobject_out_money.optString("payment_name", "");
					ask_line.payment_money = jsonobject_out_money.optString("payment_money", "");
					ask_line.payment_addtime = jsonobject_out_money.optString("payment_addtime", "");
					ask_line.category_pic = jsonobject_out_money.optString("category_pic", "");
					teach.money_detail_list.add(ask_line);
				}
			}
			return teach;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
