/*
 * Turns a store or cart list response into StoreItem objects. The raw text is first passed to
 * JsonGet.general and then parsed. Each element of the data array becomes one StoreItem holding
 * its id, parent id, type, name, small-picture URL and intro.
 */
package com.lornenex.mobilestore;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商店/购物车列表
 */
public class JsonGetItem_list {
	
	public static List<StoreItem> getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			List<StoreItem> list = new ArrayList<StoreItem>();
			// optString returns "" for a missing data key, so the isStrEmpty check on that text
			// decides whether the array loop runs; when it does not run, an empty list is
			// returned.
			if(!tool.isStrEmpty(j.optString("data"))){
				JSONArray ja = j.optJSONArray("data");
				for(int i = 0 ; i < ja.length(); i++){
					StoreItem temp = new StoreItem();
					JSONObject jo = ja.optJSONObject(i);
					temp.item_id = jo.optInt("item_id");
					temp.parent_id = jo.optInt("parent_id");
					temp.item_type = jo.optString("item_type", "");
					temp.item_type_id = jo.optInt("item_type_id");
					temp.item_name = jo.optString("item_name", "");
					temp.item_pic_smallUrl = jo.optString("item_pic_small", "");
					temp.item_intro = jo.optString("item_intro", "");
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSONException, for example from malformed text in the JSONObject constructor,
			// gives null instead of an empty list, so callers can tell a parse failure from an
			// empty list.
			return null	;
		}
	}

}
