package com.mivilia.tool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Starting the system's screens, and the app's version.
 */
public class activityTool {

	/** Starts a screen of another app; when none can take the intent, says so instead of failing. */
	public static void startSysActivity(Context context, Intent intent) {
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			mToast.show(context, com.mivilia.R.string.activity_not_found);
		}
	}

	/** The app's version name; "" when it can't be read. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
