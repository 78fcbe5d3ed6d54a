/*
 * Maps one store item object, with each entry of its sub_list, to a StoreItem and its StoreSubs.
 * It also maps an array of such objects to a list. Absent text fields become empty strings and
 * absent numbers become 0.
 */
package app.shop;

import com.lornenex.mobilestore.StoreItem;
import com.lornenex.mobilestore.StoreSub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's item JSON (an item with its sub_list of priced variants), shared by the cart, item
 * detail and order parsers.
 */
class StoreJson {

	static StoreItem item(JSONObject jo) {
		StoreItem item = new StoreItem();
		item.item_id = jo.optInt("item_id");
		item.parent_id = jo.optInt("parent_id");
		item.item_type = jo.optString("item_type", "");
		item.item_type_id = jo.optInt("item_type_id");
		item.item_name = jo.optString("item_name", "");
		item.item_intro = jo.optString("item_intro", "");
		item.item_content = jo.optString("item_content", "");
		item.item_pic_smallUrl = jo.optString("item_pic_small", "");
		item.item_picUrl = jo.optString("item_pic", "");
		item.item_pic_bottomUrl = jo.optString("item_pic_bottom", "");
		// list is a new list for every item, and it stays empty when sub_list is missing.
		item.list = new ArrayList<StoreSub>();
		JSONArray subs = jo.optJSONArray("sub_list");
		for (int i = 0; subs != null && i < subs.length(); i++) {
			JSONObject js = subs.optJSONObject(i);
			StoreSub sub = new StoreSub();
			sub.item_cart_id = js.optInt("item_cart_id");
			sub.item_id = js.optInt("item_id");
			sub.item_name = js.optString("item_name", "");
			sub.item_intro = js.optString("item_intro", "");
			sub.item_price = js.optDouble("item_price", 0);
			// num takes the bought quantity item_num_buy, which is kept apart from item_num_canbuy
			// and item_num.
			sub.num = js.optInt("item_num_buy");
			sub.item_num_canbuy = js.optInt("item_num_canbuy");
			sub.item_num = js.optInt("item_num");
			item.list.add(sub);
		}
		return item;
	}

	/**
	 * A null array gives an empty list. Otherwise the elements map one to one, in order.
	 */
	static List<StoreItem> items(JSONArray array) {
		List<StoreItem> list = new ArrayList<StoreItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(item(array.optJSONObject(i)));
		}
		return list;
	}
}
