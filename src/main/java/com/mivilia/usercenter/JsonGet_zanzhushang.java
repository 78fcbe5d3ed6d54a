/*
 * Turns a sponsor response into one Brand that holds the "data" object's dict_name and brand_pic,
 * plus a list with one child Brand per entry of equip_brand_list. A JSONException is printed and
 * null is returned.
 */
package com.mivilia.usercenter;

import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Brand;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGet_zanzhushang {
	public static Brand getData(String json){
		JsonGet.general(json);
		try {
			JSONObject obj = new JSONObject(json);
			JSONObject data = obj.optJSONObject("data");
			Brand brand = new Brand();
			brand.dict_name=data.optString("dict_name");
			brand.brand_pic=data.optString("brand_pic");
			JSONArray equip_brand_list = data.optJSONArray("equip_brand_list");
			// The list is created before the loop, so an empty array leaves an empty list rather
			// than null.
			brand.equip_brand_list = new ArrayList<Brand>();
			for (int i = 0; i < equip_brand_list.length(); i++) {
				// Each element must be a JSON object. A ClassCastException from this cast is not
				// covered by the JSONException handler.
				JSONObject bb = (JSONObject) equip_brand_list.get(i);
				Brand bbb = new Brand();
				bbb.brand_id=bb.optString("brand_id");
				bbb.brand_name=bb.optString("brand_name");
				bbb.brand_pic=bb.optString("brand_pic");
				brand.equip_brand_list.add(bbb );
			}
		return brand;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
