package com.mivilia.tool;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, sent with the verification-code request.
 */
public class GetVersionsTools {

    public static String getVersions(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
