/*
 * Parses the my-orders response into StoreOrder objects three levels deep. Each entry of data
 * becomes an order, and each entry of its item_list becomes a StoreItem. Each entry of an item's
 * sub_list becomes a StoreSub carrying a cart id, a price and three counts. The raw text goes
 * through JsonGet.general before parsing.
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
 * 我的订单
 */
public class JsonGetOrder_list {
	
	public static List<StoreOrder> getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			List<StoreOrder> list = new ArrayList<StoreOrder>();
			
			JSONArray data = j.optJSONArray("data");
			// The array is fetched first but only walked when the text form of data is non-empty;
			// the same pattern guards item_list and sub_list below.
			if(!tool.isStrEmpty(j.optString("data"))){
				for(int i = 0 ; i < data.length(); i++){
					JSONObject jo1 = data.optJSONObject(i);
					StoreOrder order = new StoreOrder();
					order.order_addtime = jo1.optString("order_addtime", "");
					order.order_status_text = jo1.optString("order_status_text", "");
					order.order_sn = jo1.optString("order_sn", "");
					// optDouble yields NaN for a missing order_money, while optInt gives 0 for a
					// missing order_status.
					order.order_money = jo1.optDouble("order_money");
					order.order_status = jo1.optInt("order_status");
					// order.list and each item.list are created even when there are no entries, so
					// adapters receive empty lists rather than null.
					order.list = new ArrayList<StoreItem>();
					JSONArray item_list = jo1.optJSONArray("item_list");
					
					if(!tool.isStrEmpty(jo1.optString("item_list"))){
						for(int k = 0 ; k < item_list.length(); k++){
							JSONObject jo2 = item_list.optJSONObject(k);
							StoreItem item = new StoreItem();
							
							item.parent_id = jo2.optInt("parent_id");
							item.item_id = jo2.optInt("item_id");
							item.item_name = jo2.optString("item_name", "");
							item.item_intro = jo2.optString("item_intro", "");
							item.item_pic_smallUrl = jo2.optString("item_pic_small", "");
							JSONArray sub_list = jo2.optJSONArray("sub_list");
							item.list = new ArrayList<StoreSub>();
							if(!tool.isStrEmpty(jo2.optString("sub_list"))){
								for(int l = 0 ; l < sub_list.length(); l++){
									JSONObject jo3 = sub_list.optJSONObject(l);
									StoreSub sub = new StoreSub();
									sub.item_cart_id = jo3.optInt("item_cart_id");
									sub.item_id = jo3.optInt("item_id");
									sub.item_name = jo3.optString("item_name");
									sub.item_price = jo3.optDouble("item_price", 0);
									// The bought quantity from item_num_buy is stored in num,
									// which the cart adapter multiplies by item_price to get the
									// row total.
									sub.num = jo3.optInt("item_num_buy");
									sub.item_num_canbuy = jo3.optInt("item_num_canbuy");
									sub.item_num = jo3.optInt("item_num");
									item.list.add(sub);
								}
								
							}
							order.list.add(item);
						}
					}
					list.add(order);
					
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON gives null, which differs from the empty list returned when data is
			// absent.
			return null	;
		}
	}

}
