/*
 * Parses the cover log reply into a list of Fengmian entries after the shared JsonGet.general
 * check. A missing list_data array gives an empty list, while malformed JSON or a non-object
 * element gives null.
 */
package com.mivilia.cover;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetGet_user_fengmian_log_list {
	public static List<Fengmian> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject obj = new JSONObject(str);
			List<Fengmian> fengmians = new ArrayList<Fengmian>();
			JSONArray json_list_data = obj.optJSONArray("list_data");
			if (json_list_data != null) {
				for (int i = 0; i < json_list_data.length(); i++) {
					JSONObject jsObj = json_list_data.optJSONObject(i);
					Fengmian fengmian = new Fengmian();

					fengmian.fengmian_addtime = jsObj.optString(
							"fengmian_addtime","");
					fengmian.fengmian_img = jsObj.optString("fengmian_img","");
					fengmian.fengmian_s_img = jsObj.optString("fengmian_s_img","");
					fengmian.log_id = jsObj.optInt("log_id");
					fengmian.realname = jsObj.optString("realname","");
					fengmian.touxiang = jsObj.optString("touxiang","");
					// Missing votes default to 0 and a missing sort defaults to 1; a missing
					// log_id becomes 0.
					fengmian.vote_number = jsObj.optString("vote_number","0");
					fengmian.vote_sort = jsObj.optString("vote_sort","1");
					
					fengmians.add(fengmian);


				}
			}
			return fengmians;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
}
