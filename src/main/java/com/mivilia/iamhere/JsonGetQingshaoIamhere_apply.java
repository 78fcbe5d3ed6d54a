/*
 * Parses the youth-registration form into Data in the same way as the apply parser, but tip_info
 * supplies only a top picture and a title. No ticket or youth-status objects are built, so
 * data.qingshao stays null. A Data object is returned even when "data" is absent.
 */
package com.mivilia.iamhere;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQingshaoIamhere_apply {
	public static Data getData(String jsonData) throws NetWorkError {
		try {
			JsonGet.general(jsonData);
			JSONObject dataAllObject = new JSONObject(jsonData);
			Data data = new Data();
			JSONObject dataJson = dataAllObject.optJSONObject("data");
			if (dataJson != null) {
				JSONObject tipJson = dataJson.optJSONObject("tip_info");
				if (tipJson != null) {
					data.tip_info = new TipInfo();
					// The JSON key here is "top_pic", stored in the same field the apply parser
					// fills from "baoming_top_pic".
					data.tip_info.baoming_top_picUrl = tipJson.optString("top_pic","");
					data.tip_info.title = tipJson.optString("title", "");
				}
				// Non-null whenever "data" exists, even if "list" is missing.
				data.list = new ArrayList<Format>();
				JSONArray array = dataJson.optJSONArray("list");
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						Format fromat = new Format();
						JSONObject jsonAll = array.optJSONObject(i);
						fromat.name = jsonAll.optString("name", "");
						fromat.name_cn = jsonAll.optString("name_cn", "");
						fromat.type = jsonAll.optString("type", "");
						String is_select1 = jsonAll.optString("is_select", "");
						// is_select already defaults to false; only "Y" makes a field selected here.
						if (is_select1.equalsIgnoreCase("N")) {
							fromat.is_select = false;
						} else if (is_select1.equalsIgnoreCase("Y")) {
							fromat.is_select = true;
						}
						fromat.name_type = jsonAll.optString("name_type", "");
						fromat.type_url = jsonAll.optString("type_url", "");
						fromat.type_more = new ArrayList<TypeMore>();

						// A string-valued "type_more" passes this check, but optJSONArray returns
						// null and no choices are added.
						if (!tool.isStrEmpty(jsonAll.optString("type_more"))) {

							JSONArray personObject = jsonAll.optJSONArray("type_more");
							if (personObject != null) {
								if (personObject.length() != 0) {
									for (int j = 0; j < personObject.length(); j++) {
										JSONObject jsonperson = personObject.optJSONObject(j);
										TypeMore person2 = new TypeMore();
										person2.key_value = jsonperson.optString("key_value", "");
										person2.key_name = jsonperson.optString("key_name", "");
										fromat.type_more.add(person2);
									}
								}
							}
						}
						// Defaults to 10 when "max_size" is missing or not numeric.
						fromat.max_size = jsonAll.optInt("max_size", 10);
						fromat.value = jsonAll.optString("value", "");
						Log.e(fromat.name_cn, fromat.value);
						data.list.add(fromat);
					}
				}
			}
			// tip_info stays null when "tip_info" is absent.
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
