package com.mivilia.tool;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's one Gson, and JSON text to a bean.
 */
public class GsonUtils {

	private static final Gson gson = new Gson();

	public static Gson getGson() {
		return gson;
	}

	/** The bean that json describes; null for null or unreadable JSON. */
	public static <T> T json2Bean(String json, Class<T> cls) {
		if (json == null) return null;
		try {
			return gson.fromJson(json, cls);
		} catch (JsonParseException e) {
			Log.e("GsonUtils", cls.getSimpleName() + ": " + e.getMessage());
			return null;
		}
	}
}
