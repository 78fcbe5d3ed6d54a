/*
 * Turns the category-list response into ItemInfo objects, in array order, after JsonGet.general
 * has checked it; that check may throw NetWorkError. Missing fields fall back to 0 or empty text.
 * A missing data array gives an empty list, and malformed JSON gives null.
 */
package app.shop;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表 (mod=item&ac=cats_list): each category's id, name, picture address (intro) and whether it
 * has sub-categories (count 1).
 */
public class CategoryParser {

	public static List<ItemInfo> parseCategories(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			List<ItemInfo> list = new ArrayList<ItemInfo>();
			JSONArray data = new JSONObject(json).optJSONArray("data");
			for (int i = 0; data != null && i < data.length(); i++) {
				JSONObject jo = data.optJSONObject(i);
				ItemInfo cat = new ItemInfo();
				cat.itemId = jo.optInt("item_cats_id");
				cat.title = jo.optString("item_cats_name", "");
				cat.intro = jo.optString("item_cats_pic", "");
				cat.count = jo.optInt("is_parent");
				list.add(cat);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
