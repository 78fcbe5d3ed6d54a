package com.mivilia.tool;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one busy dialog shown while a request runs: show puts it over the activity, dismiss takes
 * it away again.
 */
public class mDialog {

	private static ProgressDialog dialog;

	public static void show(Activity activity) {
		if (activity == null || activity.isFinishing()) return;
		dismiss(activity);
		dialog = new ProgressDialog(activity);
		dialog.setMessage(activity.getString(com.mivilia.R.string.mtoast_loading));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void dismiss(Activity activity) {
		if (dialog != null) {
			if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
			dialog = null;
		}
	}
}
