/*
 * Parses a photo-list response, reusing Album as the item type. Each list_data entry maps photo_id
 * to album_id, photo_name to album_name, photo_content to album_content and photo_url to
 * album_fenmianUrl, and also copies the small URL and wap_url. JsonGet.general runs first.
 */
package com.mivilia.network.support;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.photo.Album;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美图列表接口
 * 
 */
public class JsonGetPhoto_photo_list {

	public static List<Album> getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			JSONObject obj = new JSONObject(jsonString);
			List<Album> list = new ArrayList<Album>();
			// An absent list_data yields an empty list; a JSON parse failure yields null.
			if (!tool.isStrEmpty(obj.optString("list_data"))) {
				JSONArray list_data = obj.optJSONArray("list_data");
				for (int i = 0; i < list_data.length(); i++) {
					JSONObject photoObj = list_data.optJSONObject(i);
					Album elem = new Album();
					elem.album_id = photoObj.optInt("photo_id");
					elem.album_name = photoObj.optString("photo_name");
					elem.album_content = photoObj.optString("photo_content");
					Log.e(i+"", elem.album_name);
					elem.album_fenmianUrl = photoObj.optString("photo_url");
					elem.photo_url_smallUrl = photoObj.optString("photo_url_small");
					elem.wap_url = photoObj.optString("wap_url");
					list.add(elem);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
