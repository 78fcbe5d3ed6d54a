/*
 * Parses an index response into a Teach with two parallel sections read from data. Each section
 * has a header (name, color, icon), a banner list of Ad objects and a list of Teach_Line courses:
 * first from the xunlianying_* keys, then from the kecheng_* keys. Both course lists fill the same
 * six kecheng fields per entry, and both banner lists fill the same five ad fields. Every list is
 * created before its array is checked, so a missing array gives an empty list. Invalid JSON prints
 * a stack trace and returns null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_xunlianying_index {
	public static Teach getData(String data)throws NetWorkError{

		try {
			JsonGet.general( data );
			Teach teach = new Teach();
			JSONObject json = new JSONObject(data);
			JSONObject djson = json.optJSONObject("data");
			teach.xunlianying_name = djson.optString("xunlianying_name", "");
			teach.xunlianying_name_color = djson.optString("xunlianying_name_color", "");
			teach.xunlianying_icon = djson.optString("xunlianying_icon", "");
			teach.xunlianying_banner  = new ArrayList<Ad>();
			// For example, two objects under xunlianying_banner give xunlianying_banner two Ad
			// entries in the same order.
			JSONArray tl = djson.optJSONArray("xunlianying_banner");
						
			if (tl!=null) {
			for (int i=0;i<tl.length();i++){
				JSONObject banner = tl.optJSONObject(i);
				Ad bannerad = new Ad();
				bannerad.ad_logo = banner.optString("ad_logo", "");
				bannerad.ad_file = banner.optString("ad_file", "");
				bannerad.ad_action = banner.optString("ad_action", "");
				bannerad.ad_action_id = banner.optString("ad_action_id", "");
				bannerad.ad_action_text = banner.optString("ad_action_text", "");
				teach.xunlianying_banner.add(bannerad);
			  }
			}
			teach.xunlianying_list = new ArrayList<Teach_Line>();			
			JSONArray pl = djson.optJSONArray("xunlianying_list");			
			if (pl!=null) {
			for (int i=0;i<pl.length();i++) {
				JSONObject teacher = pl.optJSONObject(i);
				Teach_Line line = new Teach_Line();
				line.kecheng_id = teacher.optString("kecheng_id", "");
				line.kecheng_name = teacher.optString("kecheng_name", "");
				line.kecheng_pic = teacher.optString("kecheng_pic", "");
				line.kecheng_price_big = teacher.optString("kecheng_price_big", "");
				line.kecheng_price_small = teacher.optString("kecheng_price_small", "");
				line.kecheng_youhui_tag = teacher.optString("kecheng_youhui_tag", "");				
				teach.xunlianying_list.add(line);
			  }
			}
			// The kecheng header is read from data directly, beside the kecheng arrays, not from
			// inside any list entry.
			teach.kecheng_name = djson.optString("kecheng_name", "");
			teach.kecheng_name_color = djson.optString("kecheng_name_color", "");
			teach.kecheng_icon = djson.optString("kecheng_icon", "");
			
			// Fed from kecheng_banner, not xunlianying_banner, even though the field name begins
			// with xunlianying.
			teach.xunlianying_kecheng_banner = new ArrayList<Ad>();
			JSONArray ba = djson.optJSONArray("kecheng_banner");
			if (ba!=null) {
	
			for (int i=0;i<ba.length();i++) {
				JSONObject kbanner = ba.optJSONObject(i);
				Ad adb = new Ad();
					adb.ad_logo = kbanner.optString("ad_logo", "");
					adb.ad_file = kbanner.optString("ad_file", "");
					adb.ad_action = kbanner.optString("ad_action", "");
					adb.ad_action_id = kbanner.optString("ad_action_id", "");
					adb.ad_action_text = kbanner.optString("ad_action_text", "");
				teach.xunlianying_kecheng_banner.add(adb);
			}
			}
			// Likewise filled from kecheng_list; prices stay strings exactly as optString returns
			// them, with no numeric parsing.
			teach.xunlianying_kecheng_list = new ArrayList<Teach_Line>();
			JSONArray kl = djson.optJSONArray("kecheng_list");
			
			if (kl!=null) {
			for (int i=0; i<kl.length();i++) {
				JSONObject klist =kl.optJSONObject(i);
				Teach_Line kl_line = new Teach_Line();
				kl_line.kecheng_id = klist.optString("kecheng_id", "");
				kl_line.kecheng_name = klist.optString("kecheng_name", "");
				kl_line.kecheng_pic = klist.optString("kecheng_pic", "");
				kl_line.kecheng_price_big = klist.optString("kecheng_price_big", "");
				kl_line.kecheng_price_small = klist.optString("kecheng_price_small", "");
				kl_line.kecheng_youhui_tag = klist.optString("kecheng_youhui_tag", "");
				teach.xunlianying_kecheng_list.add(kl_line);
				
			}
			}
			return teach;

		} catch (JSONException e) { 
			e.printStackTrace();
		}
		return null;
	}
}
