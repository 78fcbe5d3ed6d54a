/*
 * Turns a raw response string into a list of UserCenter beans. JsonGet.general checks the string
 * first and may throw NetWorkError. Then each object in the top-level "list_data" array becomes
 * one bean with fifteen string fields.
 */
package com.mivilia.usercenter;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAbout_arc_list{
	/**
	 * A NetWorkError from JsonGet.general reaches the caller unchanged, while a JSONException is
	 * printed and the method returns null.
	 */
	public static List<UserCenter> getData(String n) throws NetWorkError  {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			List<UserCenter> al = new ArrayList<UserCenter>();

			Log.e("JsonGetAbout_arc_list", "JsonGetAbout_arc_list9999999999");
			
			// optJSONArray returns null when the key is missing or holds a non-array, so the loop
			// is skipped and an empty list is returned.
			if (jb.optJSONArray("list_data")!=null) {
				JSONArray ja= jb.optJSONArray("list_data");
				Log.e("ja!=null", (ja!=null)+"");
				Log.e("ja---------size", ""+ja.length());
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);//每一个对象
		             UserCenter bean = new UserCenter();
		             
		             // Each field uses "" as its fallback, so a key missing from an element
		             // becomes an empty string.
		             bean.blogid=jo.optString("blogid", "");
		             bean.subject=jo.optString("subject", "");
		             bean.replynum=jo.optString("replynum", "");
		             bean.pic=jo.optString("pic", "");
		             bean.dateline=jo.optString("dateline", "");
		             bean.content=jo.optString("content", "");
		             bean.arc_share_total=jo.optString("arc_share_total", "");
		             
		             bean.arc_action=jo.optString("arc_action", "");
		             bean.arc_action_id=jo.optString("arc_action_id", "");
		             bean.arc_action_text=jo.optString("arc_action_text", "");
		             bean.font_size=jo.optString("font_size", "");
		             
		             bean.font_color=jo.optString("font_color", "");
		             
		             bean.font_weight=jo.optString("font_weight", "");
		             bean.big_pic=jo.optString("big_pic", "");
		             bean.arc_action_name=jo.optString("arc_action_name", "");
		             al.add(bean);
				}
			}return al;
			} catch (JSONException e) {
			e.printStackTrace();
		}return null;
		}
			
	}
