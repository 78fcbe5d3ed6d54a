/*
 * Parses a JSON response whose "data" array becomes a List of Feiyong, one per element, taking
 * name from the element and the feiyong_* fields from its nested "info" object.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetPeixun_feiyong_detail {
	public static List<Feiyong> getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject	jsonObject = new JSONObject(str);
			List<Feiyong> feiyong_list=new  ArrayList<Feiyong>();
			//获取data数组
			if(!tool.isStrEmpty(jsonObject.optString("data"))){
			JSONArray data = jsonObject.optJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject data_object = data.optJSONObject(i);
					Feiyong feiyong = new Feiyong();
					feiyong.name = data_object.optString("name", "");
					// Each element is read at two levels; for example,
					// {"name":"X","info":{"feiyong_money":"100"}} gives name "X", feiyong_money
					// "100" and empty strings for the other info keys.
					JSONObject info = data_object.optJSONObject("info");
					feiyong.feiyong_id = info.optString("feiyong_id", "");
					feiyong.feiyong_name = info.optString("feiyong_name", "");
					feiyong.feiyong_intro = info.optString("feiyong_intro", "");
					feiyong.feiyong_money = info.optString("feiyong_money", "");
					feiyong.feiyong_addtime = info.optString("feiyong_addtime", "");
					feiyong_list.add(feiyong);
				}
			}
			
				
			return feiyong_list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null only after a JSONException; an empty data array gives an empty list instead.
		return  null;
	}

}
