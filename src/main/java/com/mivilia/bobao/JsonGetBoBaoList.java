/*
 * Turns a list response string into BoBao objects. It first passes the string to JsonGet.general,
 * then reads the share and comment fields from each list_data element and the entry fields from
 * that element's nested info object.
 */
package com.mivilia.bobao;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetBoBaoList {
		public static List<BoBao> getData(String string) throws NetWorkError {
			try {
				JsonGet.general(string);
				 JSONObject json = new JSONObject(string);
				List<BoBao> result = new ArrayList<BoBao>();
				// A missing or empty list_data gives an empty list; optString returns an empty
				// string for any missing key.
				if (!tool.isStrEmpty(json.optString("list_data"))) {
					JSONArray ja = json.optJSONArray("list_data");
					 JSONObject json_l;
						for (int i = 0; i < ja.length(); i++) {
							
							json_l = ja.optJSONObject(i);
							BoBao bo = new BoBao();
							bo.name = json_l.optString("name");
							bo.share_url = json_l.optString("share_url");
							bo.share_logo = json_l.optString("share_logo");
							bo.comment_status = json_l.optString("comment_status");
							
							// Each element needs an info object: without one, optJSONObject
							// returns null and the next line throws.
							JSONObject info = json_l.optJSONObject("info");
							bo.bobao_id=info.optString("bobao_id");
							bo.bobao_name = info.optString("bobao_name");
							bo.bobao_logo = info.optString("bobao_logo");
							bo.bobao_time = info.optString("bobao_time");
							bo.bobao_best_type = info.optString("bobao_best_type");
							result.add(bo);
						}
				}
				return result;

			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
