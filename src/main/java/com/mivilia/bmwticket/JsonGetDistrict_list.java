/*
 * Turns the "area" array of a district response into Province objects. Each holds a name and a
 * city list that starts with a prompt entry.
 */
package com.mivilia.bmwticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetDistrict_list {
	public static List<Province> getData(String jsonStr) throws NetWorkError {
		try {
			JsonGet.general(jsonStr);
			JSONObject jsonObject = new JSONObject(jsonStr);
			List<Province> list = new ArrayList<Province>();
			// optString returns an empty string for a missing key, so the array is read only when
			// "area" holds some text.
			if (!tool.isStrEmpty(jsonObject.optString("area"))) {
				JSONArray jsonArray = jsonObject.optJSONArray("area");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.optJSONObject(i);
					Province province= new Province();
					// The name is stored under a key equal to the 1-based position, e.g. element 0
					// is read from key "1" and element 2 from key "3".
					province.name = obj.optString(""+(i+1));
					province.city = new ArrayList<String>();
					// Cities come from the first inner array of "name". When present, a fixed
					// prompt entry goes at index 0, so ["A","B"] becomes three entries and real
					// city i is at index i+1.
					JSONArray jsonArray1 = obj.optJSONArray("name").optJSONArray(0);
					if (jsonArray1!=null) {
						province.city.add("请选择");
						for (int j = 0; j < jsonArray1.length(); j++) {
							// getString throws on a bad entry, and the catch below then returns
							// null for the whole response.
							province.city.add(jsonArray1.getString(j));
						}}
					list.add(province);
					}
				}
				return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
