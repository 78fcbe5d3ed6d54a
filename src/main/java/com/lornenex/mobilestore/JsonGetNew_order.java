/*
 * Builds a StoreOrder for a new store order from a response. After JsonGet.general sees the raw
 * text, the data object supplies the amount and the order number. It also supplies a list of
 * FieldSuper entries, each with a name, Chinese name, type, size limit, value and any type_more
 * options.
 */
package com.lornenex.mobilestore;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商店新订单
 */
public class JsonGetNew_order {
	
	public static StoreOrder getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			
			StoreOrder order = new StoreOrder();
			// field_list is created before data is checked, so a response without data still
			// yields an order with an empty, non-null field list.
			order.field_list = new ArrayList<FieldSuper>();
			JSONObject data = j.optJSONObject("data");
			if(data != null){
				// optDouble gives NaN when order_money is missing.
				order.order_money = data.optDouble("order_money");
				order.order_sn = data.optString("order_sn");
				
				JSONArray field_list = data.optJSONArray("field_list");
				if(field_list!=null){
					for(int i = 0 ; i < field_list.length(); i++){
						JSONObject jo = field_list.optJSONObject(i);
						FieldSuper temp = new FieldSuper();
						temp.name = jo.optString("name", "");
						temp.name_cn = jo.optString("name_cn", "");
						temp.type = jo.optString("type");
						temp.max_size = jo.optInt("max_size");
						temp.value = jo.optString("value", "");
						// type_more starts as an empty array, so it is never null. It is replaced
						// only when the type_more text is non-empty; for example ["a","b"] becomes
						// a two-element array.
						temp.type_more = new String[]{};
						if(!tool.isStrEmpty(jo.optString("type_more"))){
							JSONArray ja1 = jo.optJSONArray("type_more");
							temp.type_more = new String[ja1.length()];
							for(int k = 0 ; k < ja1.length(); k++){
								temp.type_more[k] = ja1.optString(k);
							}
						}
						order.field_list.add(temp);
					}
				}
			}
			return order;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException: the stack trace is printed and null is returned.
		return null;
	}
}
