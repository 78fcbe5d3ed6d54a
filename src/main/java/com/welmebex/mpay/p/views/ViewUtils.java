package com.welmebex.mpay.p.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * View helpers of the card-payment screens: toasts, the progress dialog and the log.
 */
public class ViewUtils {

	public static void getMyToast(Context context, String msg, boolean isLong) {
		Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static ProgressDialog showProgress(Context context, String title, String msg,
			boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, title, msg, indeterminate, cancelable);
	}

	public static void dismissDia(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
