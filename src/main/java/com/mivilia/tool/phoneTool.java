package com.mivilia.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device helpers: hiding the soft keyboard and a device id.
 */
public class phoneTool {

	public static void closeInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus == null) return;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	/**
	 * The device id the server keys a device by; the IMEI itself is closed to apps, so this is
	 * the Android id.
	 */
	@SuppressLint("HardwareIds")
	public static String IMEI(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
