/*
 * Parses a JSON response into a Jidi that carries the jidi_data summary fields (jidi_id,
 * jidi_name, jidi_logo, all_year_feiyong, all_total_feiyong) and two lists of Feiyong. One list
 * comes from "feiyong_data", with per-item year and total amounts; the other comes from
 * "queren_data", with feiyong_id, intro, money, addtime and jidi_name. Both lists are created
 * before their arrays are read, and each list's size and contents are logged once it is filled.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetPeicun_feiyong {
	public static Jidi getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			Jidi jidi=new Jidi();
			JSONObject jsonObject = new JSONObject(str);
			JSONObject data = jsonObject
			.optJSONObject("data");
			
			JSONObject jidi_data = data.optJSONObject("jidi_data");
			// jidi_data is optional: when it is missing or not an object, the summary fields are
			// skipped and parsing continues with the arrays.
			if(!(jidi_data==null)){
			jidi.jidi_id = jidi_data.optString("jidi_id", "");
			jidi.jidi_name = jidi_data.optString("jidi_name", "");
			jidi.jidi_logo = jidi_data.optString("jidi_logo", "");
			jidi.all_year_feiyong = jidi_data.optString("all_year_feiyong", "");
			jidi.all_total_feiyong = jidi_data.optString("all_total_feiyong", "");
			
			
			}
			// Both lists reuse Feiyong but fill different fields. feiyong_data entries set id,
			// name, pic, year_feiyong and total_feiyong, while queren_data entries set the
			// feiyong_* fields and jidi_name, so which fields mean anything depends on the list.
			jidi.feiyong_list = new ArrayList<Feiyong>();
			JSONArray feiyong_data = data.optJSONArray("feiyong_data");
			if (!tool.isStrEmpty(data.optString("feiyong_data"))) {
				for (int i = 0; i < feiyong_data.length(); i++) {
					JSONObject feiyong_data_object = feiyong_data
							.optJSONObject(i);
					Feiyong feiyong = new Feiyong();
					feiyong.id = feiyong_data_object.optString("id", "");
					feiyong.name =feiyong_data_object.optString("name", "");
					feiyong.pic = feiyong_data_object.optString("pic", "");
					feiyong.year_feiyong = feiyong_data_object.optString("year_feiyong", "");
					feiyong.total_feiyong = feiyong_data_object.optString("total_feiyong", "");
					jidi.feiyong_list.add(feiyong);
				}
				Log.e("jidi.feiyong_list", jidi.feiyong_list.size() + "");
				Log.e("jidi.feiyong_list------------",
						jidi.feiyong_list.toString());
			}
			
			//已确认
			jidi.queren_list = new ArrayList<Feiyong>();
			JSONArray queren_data = data.optJSONArray("queren_data");
			if(!tool.isStrEmpty(data.optString("queren_data"))){
				for (int i = 0; i < queren_data.length(); i++) {
					JSONObject queren_data_object = queren_data.optJSONObject(i);
					Feiyong feiyong=new Feiyong();
					feiyong.feiyong_id =queren_data_object.optString("feiyong_id", "");
					feiyong.feiyong_intro =queren_data_object.optString("feiyong_intro", "");
					feiyong.feiyong_money =queren_data_object.optString("feiyong_money", "");
					feiyong.feiyong_addtime =queren_data_object.optString("feiyong_addtime", "");
					feiyong.jidi_name =queren_data_object.optString("jidi_name", "");
					// Logs each queren_data entry's intro, money and jidi_name as it is read; for
					// example, five entries write five such lines before the count line.
					Log.e("yyyyyyyyyyy",feiyong.feiyong_intro+"-----"+feiyong.feiyong_money+"-----"+feiyong.jidi_name);
					jidi.queren_list.add(feiyong);
				}
				Log.e("jidi.queren_list", +jidi.queren_list.size()+"");
				Log.e("jidi.queren_list------------", jidi.queren_list.toString());
			}
			// Returned even when jidi_data was absent, in which case only the two lists carry
			// data.
			return jidi;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null after a JSONException; the partly filled Jidi and any lists built so far are
		// discarded.
		return  null;
	}

}
