/*
 * Parses an album-list response. After JsonGet.general, each entry of the top-level list_data
 * array becomes an Album with id, name, sort order and cover URL.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.photo.Album;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册列表 列表
 * 
 */
public class JsonGetPhoto_album_list {

	public static List<Album> getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			JSONObject obj = new JSONObject(jsonString);
			List<Album> list = new ArrayList<Album>();
			// A missing list_data gives an empty list; null comes back only when the JSON cannot
			// be parsed.
			if (!tool.isStrEmpty(obj.optString("list_data"))) {
				JSONArray list_data = obj.optJSONArray("list_data");
				for (int i = 0; i < list_data.length(); i++) {
					JSONObject albumObj = list_data.optJSONObject(i);
					Album elem = new Album();
					// optInt maps a missing or non-numeric album_id or album_sort to 0.
					elem.album_id = albumObj.optInt("album_id");
					elem.album_name = albumObj.optString("album_name");
					elem.album_sort = albumObj.optInt("album_sort");
					elem.album_fenmianUrl = albumObj.optString("album_fenmian");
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
