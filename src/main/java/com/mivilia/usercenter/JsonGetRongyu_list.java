/*
 * Parses the top-level "list_data" array into UserCenterPhoto beans carrying the four rongyu
 * fields. JsonGet.general runs first; a missing list gives an empty result and invalid JSON gives
 * null.
 */
package com.mivilia.usercenter;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetRongyu_list {
	public static List<UserCenterPhoto> getData(String n) throws NetWorkError  {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			List<UserCenterPhoto> al=new ArrayList<UserCenterPhoto>();
			
			// When tool.isStrEmpty rejects the raw value, list_data must be an array, since
			// optJSONArray returns null for other types.
			if (!tool.isStrEmpty(jb.optString("list_data"))) {
				JSONArray ja= jb.optJSONArray("list_data");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);//每一个对象
					UserCenterPhoto bean=new UserCenterPhoto();
					// Only the rongyu fields are set; this parser leaves every other
					// UserCenterPhoto field untouched.
					bean.rongyu_id=jo.optString("rongyu_id", "");
					bean.rongyu_name=jo.optString("rongyu_name", "");
					bean.rongyu_pic=jo.optString("rongyu_pic", "");
					bean.rongyu_pic_big=jo.optString("rongyu_pic_big", "");
					
					al.add(bean);
				}
			}return al;
		} catch (JSONException e) {
			e.printStackTrace();
		}return null;
	}

}
