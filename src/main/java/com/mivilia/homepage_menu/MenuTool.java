/*
 * Home-menu helpers: stores a seconds timestamp per menu section under the Key names in the
 * private "menu" preferences, and hides or shows a view from a section's string value.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 首页使用的小工具
 */
public class MenuTool {
	public static class Key {// key静态内部类
		public static String last_time_news = "last_time_news";
		public static String last_time_field_space = "last_time_field_space";
		public static String last_time_user_center = "last_time_user_center";
		public static String last_time_ticket = "last_time_ticket";
		public static String last_time_task = "last_time_task";
		public static String last_time_activity = "last_time_activity";
		public static String last_time_event = "last_time_event";
		public static String last_time_rank = "last_time_rank";
		public static String last_time_baoming = "last_time_baoming";
	}

	static String dir = "menu";

	public static String getSysTime() {
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
		// 根据时区指定
		cal.setTimeZone(timeZone);
		String timestamp = cal.getTime().getTime() + "";
		// Dropping the last three digits turns milliseconds into whole seconds, e.g.
		// "123456789012" becomes "123456789"; the zone set above does not change this epoch value.
		return timestamp.substring(0, timestamp.length() - 3);
	}

	public static String getTime(Activity act, String key) {
		SharedPreferences dir = act.getSharedPreferences(MenuTool.dir, Activity.MODE_PRIVATE);
		// A key that was never set reads as the current time.
		return dir.getString(key, getSysTime());
	}

	public static void setTime(Activity act, String key) {
		SharedPreferences dir = act.getSharedPreferences(MenuTool.dir, Activity.MODE_PRIVATE);
		// 存入字符串
		SharedPreferences.Editor editor = dir.edit();
		editor.putString(key, getSysTime());
		editor.commit();
	}

	public static void view(String num, View v) {
		// Only "0" hides the view, as GONE so it frees its space; any other value makes it
		// visible.
		if (num.equalsIgnoreCase("0")) {
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
		}
	}

}
