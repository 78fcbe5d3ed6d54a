package com.mivilia.tool;

import android.content.Context;
import android.widget.Toast;

import com.mivilia.R;

/**
 * Short toasts: a given text or string resource, and the fixed notices for data still loading,
 * a failed request, too little memory and an unreadable picture. A null context shows nothing.
 */
public class mToast {

	public static void show(Context context, String text) {
		if (context == null) return;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		if (context == null) return;
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void loading(Context context) {
		show(context, R.string.mtoast_loading);
	}

	public static void error(Context context) {
		show(context, R.string.mtoast_error);
	}

	public static void OutOfMemoryError(Context context) {
		show(context, R.string.mtoast_out_of_memory);
	}

	public static void cannotLoadPic(Context context) {
		show(context, R.string.mtoast_cannot_load_pic);
	}
}
