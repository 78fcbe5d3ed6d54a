package com.mivilia.tool;

import android.content.Context;

import com.mivilia.network.Method;

/**
 * The server switch: a server address saved under "changeServer"/"serverUrl" replaces the default
 * one when the main screen starts.
 */
public class changeServer {

	public static void c(Context context) {
		String url = context.getSharedPreferences("changeServer", Context.MODE_PRIVATE).getString("serverUrl", "");
		if (!url.isEmpty()) {
			Method.setServerUrl(url);
		}
	}
}
