/*
 * Turns the equip_list response into a list of Zhuangbei categories. Each category gets its brands
 * from that entry's equip_brand_list. It returns null when the JSON can't be parsed or an expected
 * array is missing.
 */
package com.mivilia.cover.personsetting.info;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEquip_list {

	
	public static List<Zhuangbei> getData(String content) throws NetWorkError {
		try {
			// Only JSONException and NullPointerException are caught below, so a NetWorkError from
			// this call reaches the caller.
			JsonGet.general(content);
			JSONObject jo = new JSONObject(content);
			List<Zhuangbei> list = new ArrayList<Zhuangbei>();
			// A missing "data" array makes ja null. ja.length() then throws a
			// NullPointerException, which is caught, and the method returns null.
			JSONArray ja = jo.optJSONArray("data");
			Log.e("ja---", ja.length()+"");
			for ( int i = 0; i < ja.length(); i++) {
				JSONObject joo = ja.optJSONObject(i);
				Zhuangbei zhuangbei = new Zhuangbei();
				// Missing string fields become "". A category without equip_brand_list fails the
				// whole parse in the same way a missing "data" array does.
				zhuangbei.dict_id = joo.optString("dict_id", "");
				zhuangbei.zhuangbei_name = joo.optString("dict_name",""); 
				zhuangbei.zhuangbei_path=joo.optString("brand_pic", "");
				JSONArray ja_brand=joo.optJSONArray("equip_brand_list");
				Log.e("ja1-----",ja_brand.length()+"");
				zhuangbei.list=new ArrayList<ZhuangbeiSpinner_Item>();
				for (int j = 0; j < ja_brand.length(); j++) {
					JSONObject joo_ =  ja_brand.optJSONObject(j);
					ZhuangbeiSpinner_Item zhuangbeiSpinner_Item=new ZhuangbeiSpinner_Item();
					zhuangbeiSpinner_Item.brand_id=joo_.optString("brand_id","");
					zhuangbeiSpinner_Item.brand_name=joo_.optString("brand_name", "");
					zhuangbeiSpinner_Item.brand_pic=joo_.optString("brand_pic", "");
					Log.e("name", zhuangbeiSpinner_Item.brand_name);
					Log.e("path", zhuangbeiSpinner_Item.brand_pic);
			zhuangbei.list.add(zhuangbeiSpinner_Item);
				}
				list.add(zhuangbei);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
}
