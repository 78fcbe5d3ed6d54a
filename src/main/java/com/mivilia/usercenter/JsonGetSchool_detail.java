/*
 * Reads one school record from the top-level "list_data" object into UserCenter; unlike the list
 * parsers, list_data is an object here, not an array. It also builds pic_list from Medal entries
 * holding small and big picture strings. JsonGet.general errors propagate; invalid JSON returns
 * null.
 */
package com.mivilia.usercenter;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSchool_detail {
	public static UserCenter getData(String n) throws NetWorkError  {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			UserCenter userCenter =new UserCenter();
			// The response must contain list_data as an object, since data is read without a null
			// check.
			JSONObject data = jb.optJSONObject("list_data");
			userCenter.school_id=data.optString("school_id", "");
			// The "school_name" key is stored as detail_school_name.
			userCenter.detail_school_name=data.optString("school_name", "");
			userCenter.school_logo=data.optString("school_logo", "");
			userCenter.school_intro=data.optString("school_intro", "");
			userCenter.school_url=data.optString("school_url", "");
			// pic_list is always assigned a fresh list, so it is empty rather than unset when the
			// response has no pictures.
			userCenter.pic_list=new ArrayList<Medal>();
			JSONArray pic_list= data.optJSONArray("pic_list");
			// The array fetched above is read only when tool.isStrEmpty rejects the raw pic_list
			// value.
			if (!tool.isStrEmpty(data.optString("pic_list"))) {
			 for (int i = 0; i < pic_list.length(); i++) {
				JSONObject jo = pic_list.optJSONObject(i);
				Medal medal=new Medal();
				medal.pic_small=jo.optString("pic_small", "");
				medal.pic_big=jo.optString("pic_big", "");
				userCenter.pic_list.add(medal);
			}
				Log.e("usercenter.pic_list", ""+userCenter.pic_list.size());//有几张
				Log.e("usercenter.pic_list------------", userCenter.pic_list.toString());
			}
			
			
			return userCenter;
		} catch (JSONException e) {
			e.printStackTrace();
		}return null;
		}
			
	}
