/*
 * Parses a response whose data is an array into a List of Teach, one per element, each with only
 * the six kecheng fields filled. Unlike the other parsers here, it returns a list rather than a
 * single Teach.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_xunlianying_list {
	public static List<Teach>getData( String data )throws NetWorkError{//解析json

		try {
			
			JsonGet.general( data );
			JSONObject json = new JSONObject(data);
			List<Teach> teach = new ArrayList<Teach>();
			if (tool.isStrEmpty(json.optString("data"))) {return teach;}//data为空时返回空列表
			// Past that check, data is read as an array. For example, data holding three objects
			// yields a list of three Teach items in the same order.
			JSONArray ll = json.optJSONArray("data");
			for (int i=0; i<ll.length();i++) {
			JSONObject jo = ll.optJSONObject(i);
			Teach teaches = new Teach();
			teaches.kecheng_id = jo.optString("kecheng_id", "");
			teaches.kecheng_name = jo.optString("kecheng_name", "");
			teaches.kecheng_pic = jo.optString("kecheng_pic", "");
			teaches.kecheng_price_big = jo.optString("kecheng_price_big", "");
			teaches.kecheng_price_small = jo.optString("kecheng_price_small", "");
			teaches.kecheng_youhui_tag = jo.optString("kecheng_youhui_tag", "");

			teach.add(teaches);

			}
		
		return teach;

	} catch (JSONException e) { 
		e.printStackTrace();
	}
		return null;
	}
}
