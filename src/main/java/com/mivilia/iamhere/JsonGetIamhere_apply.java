/*
 * Parses an apply-form response into Data. After JsonGet.general has checked the raw text,
 * data.tip_info fills the tip, ticket and youth-status objects, and each entry of data.list
 * becomes a Format with its choice list. A Data object is returned even when "data" is absent,
 * with every field then null. Only a JSONException turns into a null return; a NetWorkError
 * propagates.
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

public class JsonGetIamhere_apply {

	public static Data getData(String jsonData) throws NetWorkError {
		try {
			JsonGet.general(jsonData);
			JSONObject dataAllObject = new JSONObject(jsonData);
			// Created before the presence checks, so callers get a non-null Data whose fields may
			// be null.
			Data data = new Data();
			JSONObject dataJson = dataAllObject.optJSONObject("data");
			if (dataJson != null) {
				JSONObject tipJson = dataJson.optJSONObject("tip_info");
				if (tipJson != null) {
					data.tip_info = new TipInfo();
					data.tip_info.tip_text = tipJson.optString("tip_text", "");
					data.tip_info.xieyi = tipJson.optString("xieyi", "");
					data.tip_info.xieyi_url = tipJson.optString("xieyi_url", "");
					// The JSON key "baoming_top_pic" maps to a *Url field; the ad file URL is read
					// only when "ad_list" is an object.
					data.tip_info.baoming_top_picUrl = tipJson.optString("baoming_top_pic","");
					JSONObject adList = tipJson.optJSONObject("ad_list");
					if(adList != null){
						data.tip_info.ad_fileUrl = adList.optString("ad_file","");
					}
					
					// -2 marks a missing apply_status, separate from any value the server sends.
					data.tip_info.apply_status = tipJson.optInt("apply_status", -2);
					data.tip_info.apply_message = tipJson.optString("apply_message", "");
					
					// optInt without a default yields 0 when the key is missing or not numeric.
					data.tip_info.user_ticket_id = tipJson.optInt("user_ticket_id");
					data.tip_info.ticket_name = tipJson.optString("ticket_name", "");
					
					// The youth-status block exists only when tip_info does, so data.qingshao is
					// null otherwise.
					data.qingshao = new Qingshao_add();
					data.qingshao.user_status =  tipJson.optInt("user_status", 0);
					data.qingshao.user_status_message =  tipJson.optString("user_status_message","");
					data.qingshao.uid =  tipJson.optInt("uid");
				}
				// Once "data" exists the list is never null, only empty when "list" is absent or
				// not an array.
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
						// Only "Y" in any case sets true; "N", "" or any other text leaves the
						// default false.
						if (is_select1.equalsIgnoreCase("Y")) {
							fromat.is_select = true;
						}
						fromat.name_type = jsonAll.optString("name_type", "");
						fromat.type_url = jsonAll.optString("type_url", "");
						fromat.type_more = new ArrayList<TypeMore>();

						// A non-empty "type_more" that is not an array passes this check, but
						// optJSONArray then returns null and type_more stays an empty list.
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
						// Logs each field's value with its display name as the tag.
						Log.e(fromat.name_cn, fromat.value);
						data.list.add(fromat);
					}
				}
			}
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
