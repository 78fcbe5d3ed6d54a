/*
 * Converts the reply-target extras of a post Intent to a JSON string and back, so a draft can keep
 * them as text. It also stores the link chosen when adding a friend in its own preferences file. A
 * round trip through Intent2String and String2Intent keeps title, totid, roottid, type and
 * jianghu.
 */
package com.mivilia.community.draft;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesTool {

	static final String DRAFT_REASON = "draft_reason";

	static final String DRAFT_INFO = "draft_info";
	static final String DRAFT_NUM = "draft_num";
	static final String DRAFT_KEY = "draft";
	
	public static String Intent2String(Intent it){
		try {
			JSONObject obj2 = new JSONObject();
			// A null title leaves the key out of the JSON, because JSONObject.put with null
			// removes the mapping. String2Intent then fails on getString and returns null.
			obj2.put("title", it.getStringExtra("title"));
			obj2.put("totid", it.getIntExtra("totid", 0));
			obj2.put("roottid", it.getIntExtra("roottid", 0));
			String type = it.getStringExtra("type");
			// A missing type is stored as "first", so text from this method always has a type.
			if (type==null) {
				type = "first";
			}
			obj2.put("type", type);
			obj2.put("jianghu", it.getBooleanExtra("jianghu", false));
			return obj2.toString();
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	/**
	 * 把Json对象转成Intent
	 * @param json
	 */
	public static Intent String2Intent(String json){
		try {
			Intent intent = new Intent();
			// Text that is not a JSON object throws here and yields null. title, type and jianghu
			// are required (get*), while totid and roottid fall back to 0 (optInt).
			JSONObject obj2 = new JSONObject(json);
			intent.putExtra("title", obj2.getString("title"));
			intent.putExtra("totid", obj2.optInt("totid"));
			intent.putExtra("roottid", obj2.optInt("roottid"));
			intent.putExtra("type", obj2.getString("type"));
			intent.putExtra("jianghu", obj2.getBoolean("jianghu"));
			return intent;
		} catch (JSONException e1) {
			e1.printStackTrace();
			return null;
		}
		
	}
	static final String add_friend_send_key = "add_friend_send_key";
	static final String local_link = "local_link";
	/**
	 * 读取加好友时的本地链接
	 */
	public static String readLocalLink(Activity context){
		SharedPreferences sp = context.getSharedPreferences(add_friend_send_key, Activity.MODE_PRIVATE);
		// A fixed default link is returned when nothing has been stored.
		return sp.getString(local_link,"https://www.clubsite.example");
	}
	/**
	 * 记录添加好友时所点击的链接
	 */
	public static boolean writeLocalLink(Activity context ,String link){
		SharedPreferences sp = context.getSharedPreferences(add_friend_send_key, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(local_link, link);
		// Returns whether commit wrote the value to disk.
		return editor.commit();
	}
}
