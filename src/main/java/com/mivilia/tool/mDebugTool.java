package com.mivilia.tool;

import android.util.Log;

/**
 * Debug notes of the parsers: where a reply could not be read, and why.
 */
public class mDebugTool {

	public static void write(String where, String what) {
		Log.e("mDebugTool", where + ": " + what);
	}
}
