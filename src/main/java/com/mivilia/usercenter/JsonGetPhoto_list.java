/*
 * Parses the top-level "list_data" array into UserCenterPhoto beans holding photo_id, uid,
 * photo_name and two photo URLs. JsonGet.general runs first; a missing list gives an empty result
 * and invalid JSON gives null.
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

public class JsonGetPhoto_list {
	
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
			
			// The raw value is checked with tool.isStrEmpty; when it passes, list_data must be an
			// array for optJSONArray to return non-null.
			if (!tool.isStrEmpty(jb.optString("list_data"))) {
				JSONArray ja= jb.optJSONArray("list_data");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);//每一个对象
					UserCenterPhoto bean=new UserCenterPhoto();
					bean.photo_id=jo.optString("photo_id", "");
					bean.uid=jo.optString("uid", "");
					bean.photo_name=jo.optString("photo_name", "");
					bean.photo_url=jo.optString("photo_url", "");
					bean.photo_url_small=jo.optString("photo_url_small", "");
					al.add(bean);
				}
			}

			return al;
		} catch (JSONException e) {
			e.printStackTrace();
		}return null;
	}
}
