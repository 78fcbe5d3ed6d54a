/*
 * Keeps per-key lists of followed ids as JSON string arrays in a private SharedPreferences file.
 * changeFocus loads a list through getFocusList, toggles one id and writes the whole array back.
 * isFocused checks membership in a list that was already loaded.
 */
package com.mivilia.game.scorelive.focus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 数据比分--关注处理存储类
 */
public class Focus {

	private static final String focus_dir = "focus_dir";

	// 更改关注获得新列表
	public static List<String> changeFocus(Context mContext, int key, int uid) {
		List<String> list = getFocusList(mContext, key);
		// Ids are compared as decimal strings; remove takes the String overload, so it drops the
		// first equal element rather than an index.
		if (list.contains("" + uid))
			list.remove("" + uid);
		else
			list.add("" + uid);
		SharedPreferences.Editor edit = mContext.getSharedPreferences(focus_dir,
				Context.MODE_PRIVATE).edit();
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			jsonArray.put(list.get(i));
		}
		edit.putString(key + "", jsonArray.toString());
		// commit writes synchronously, so a following getFocusList sees the new array.
		edit.commit();
		Log.e("Focus", key + "更改关注列表,长度:" + list.size() + ",uid:" + uid);
		return list;
	}

	// 获得关注列表
	public static List<String> getFocusList(Context mContext, int key) {
		String str = mContext.getSharedPreferences(focus_dir,
				Context.MODE_PRIVATE).getString(key + "", "");
		List<String> list = new ArrayList<String>();
		// A missing key yields an empty list, and malformed JSON also yields an empty list because
		// the parse error is only printed.
		if (!tool.isStrEmpty(str))
			try {
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					list.add(jsonArray.optString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		Log.e("Focus", key + "取出关注列表，长度:" + list.size());
		return list;
	}

	public static boolean isFocused(List<String> list, int uid) {
		if (list.contains("" + uid))
			return true;
		return false;
	}
}
