package com.mivilia.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.lornenex.baselib.BaseApplication;

/**
 * Settings kept in one SharedPreferences file: values of the types String, Integer, Boolean,
 * Float and Long, each read back as the type of its default.
 */
public class SharedPreferencesUtils {

	private static final String FILE_NAME = "share_data";
	/** The uid of the user logged in on this device; "" after a logout. */
	private static final String LOGIN_ID = "Login_id";
	private static final String LANGUAGE = "language";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void setParam(Context context, String key, Object object) {
		SharedPreferences.Editor editor = sp(context).edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			editor.putString(key, object == null ? null : object.toString());
		}
		editor.apply();
	}

	public static Object getParam(Context context, String key, Object defaultObject) {
		SharedPreferences sp = sp(context);
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
	}

	public static void removeParam(Context context, String key) {
		sp(context).edit().remove(key).apply();
	}

	/** The uid saved at login; "" when nobody is logged in. */
	public static String getLoginUid() {
		return (String) getParam(BaseApplication.getContext(), LOGIN_ID, "");
	}

	/** Whether uid is the user logged in on this device. */
	public static boolean isMe(String uid) {
		String me = getLoginUid();
		return me.length() > 0 && me.equals(uid);
	}

	/** The language chosen in the app's settings; "" when none was chosen. */
	public static String getLanguage() {
		return (String) getParam(BaseApplication.getContext(), LANGUAGE, "");
	}
}
