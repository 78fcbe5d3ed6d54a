/*
 * Flattens the grouped user fields in list_data.user_field_array into one list of
 * CoverPersonSettingInfo. An empty entry is placed between groups. It returns null when the JSON
 * is malformed, when list_data is missing, or when the field array is absent.
 */
package com.mivilia.cover.personsetting.info;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetGet_user_field_info {

	public static List<CoverPersonSettingInfo> getData(String content)
			throws NetWorkError {
		try {
			JsonGet.general(content);
			JSONObject jsonObject = new JSONObject(content);
			// A missing list_data gives null here, and the call chained on it throws a
			// NullPointerException. That is caught, and the method returns null.
			JSONArray jsonArray = jsonObject.optJSONObject("list_data").optJSONArray("user_field_array");
			List<CoverPersonSettingInfo> list=null;
			// If user_field_array is absent, list stays null and null is returned.
			if (jsonArray!=null) {
				list=new ArrayList<CoverPersonSettingInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONArray jsonArray2 = jsonArray.optJSONArray(i);
					for (int j = 0; j < jsonArray2.length(); j++) {
						JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
						CoverPersonSettingInfo temp = new CoverPersonSettingInfo();
						temp.field_key = jsonObject2.optString("field_key", "");
						temp.field_value = jsonObject2.optString("field_value","");
						temp.field_name = jsonObject2.optString("field_name","");
						temp.field_table = jsonObject2.optString("field_table", "");
						temp.field_to_uid = jsonObject2.optString("field_to_uid", "");
						list.add(temp);
					}
					// empty entry separates the groups
					if (i != jsonArray.length() - 1) {
						list.add(new CoverPersonSettingInfo());
					}
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}

}
