package com.mivilia.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import download.InstalledApp;

/**
 * What the device knows about installed apps and downloaded packages.
 */
public class sysTool {

	/** The installed app of that package, or null when it isn't installed. */
	public static InstalledApp hasInstall(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			return new InstalledApp(info.packageName, info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The label of the app in an .apk file, or "" when the file isn't a readable package. */
	public static String getApkLable(Context context, String apkPath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
		if (info == null || info.applicationInfo == null) {
			return "";
		}
		info.applicationInfo.sourceDir = apkPath;
		info.applicationInfo.publicSourceDir = apkPath;
		return pm.getApplicationLabel(info.applicationInfo).toString();
	}
}
