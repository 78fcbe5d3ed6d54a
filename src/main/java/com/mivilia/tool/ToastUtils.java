package com.mivilia.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * One short toast with the given text; a null context shows nothing.
 */
public class ToastUtils {

	public static void toast(Context context, String text) {
		if (context == null) return;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
