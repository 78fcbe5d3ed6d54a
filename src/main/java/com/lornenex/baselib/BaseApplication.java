package com.lornenex.baselib;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Application base: keeps the application context and the version name for the code that has
 * no context of its own at hand.
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * The app's version name, read from the package when the application starts.
     */
    public static String vname = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            vname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            vname = "";
        }
    }

    public static Context getContext() {
        return context;
    }
}
