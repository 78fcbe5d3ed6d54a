/*
 * Builds a list of Field entries from the list_data array, each with ids, name, distance, map
 * coordinates, icon and a nested list of Chang rows holding course type and par. The outer list is
 * created before anything is parsed, and a JSONException at any point discards it and returns
 * null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Chang;
import com.mivilia.vo.Field;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSelect_field {
	public static List<Field> getData(String response)  throws NetWorkError {
		try {
			List<Field> mList=new ArrayList<Field>();
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			if (!tool.isStrEmpty(json.optString("list_data")) ) {
				JSONArray json_list=json.optJSONArray("list_data");
				for (int i = 0; i < json_list.length(); i++) {
					JSONObject json_list_1=json_list.optJSONObject(i);
					Field list=new Field();
					list.id=json_list_1.optInt("id");
					list.fieldid=json_list_1.optInt("fieldid");
					list.uid=json_list_1.optInt("uid");
					list.fieldname=json_list_1.optString("fieldname");
					list.dong=json_list_1.optString("dong");
					// Distance and coordinates stay strings exactly as sent; no numeric conversion
					// happens here.
					list.juli=json_list_1.optString("juli");
					list.map_x=json_list_1.optString("map_x");
					list.map_y=json_list_1.optString("map_y");
					list.iconUrl=json_list_1.optString("icon");
					// chang is always created, so a field without a chang key ends up with an
					// empty list rather than null.
					list.chang=new ArrayList<Chang>();
					if (!tool.isStrEmpty(json_list_1.optString("chang"))) {
						JSONArray json_list_1_chang=json_list_1.optJSONArray("chang");
						for (int ii = 0; ii < json_list_1_chang.length(); ii++) {
							Chang list_chang=new Chang();
							JSONObject json_chang=json_list_1_chang.optJSONObject(ii);
							list_chang.coursetype=json_chang.optString("coursetype");
							list_chang.par=json_chang.optString("par");
							list.chang.add(list_chang);
						}
					}
					mList.add(list);
				}
			}
			return mList;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
