/*
 * Reads data.tip_info into a Get_qingshaonian_erweima after JsonGet.general has checked the raw
 * text, returning null if either object is missing or the text fails to parse.
 */
package com.mivilia.iamhere;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetGet_qingshaonian_erweima {
	public static Get_qingshaonian_erweima getData(String jsonData)
			throws NetWorkError {
		try {
			JsonGet.general(jsonData);
			
			JSONObject dataJson = new JSONObject(jsonData).optJSONObject("data");
			Get_qingshaonian_erweima erweima = null;
			
			if (dataJson != null) {
				JSONObject tipJson = dataJson.optJSONObject("tip_info");
				if (tipJson != null) {
					erweima = new Get_qingshaonian_erweima();
					erweima.uid = tipJson.optString("uid","");
					erweima.erweima_name = tipJson.optString("erweima_name","");
					// JSON "guanggao_pic" and "baoming_top_pic" go into the *Url fields; the
					// Bitmap fields stay null.
					erweima.guanggao_picUrl = tipJson.optString("guanggao_pic","");
					erweima.baoming_top_picUrl = tipJson.optString("baoming_top_pic","");
				}
			}
			return erweima;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
