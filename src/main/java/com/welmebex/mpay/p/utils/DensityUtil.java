/*
 * Converts between density-independent pixels and physical pixels using the display density from
 * the context's resources, rounding by adding 0.5 before truncation. scnreeSize prints the screen
 * size and density figures to standard output from two sources, the resources' display metrics and
 * the default display's metrics, so the two can be compared.
 */
package com.welmebex.mpay.p.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 and then casting rounds to nearest for positive values: 10 dp at density 2.75
		// gives 27.5 + 0.5, which becomes 28. The cast truncates toward zero, so -10 dp gives -27.
		return (int) (dpValue * scale + 0.5f);
	}

	/** For the Kotlin callers, which pass whole dp values. */
	public static int dip2px(Context context, int dpValue) {
		// Widens the value to float and delegates, so both overloads round the same way.
		return dip2px(context, (float) dpValue);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		System.out.println("scale" + scale);
		// This is the inverse of dip2px with the same rounding: 84 px at density 3.0 gives 28.
		return (int) (pxValue / scale + 0.5f);
	}
	
	public static void scnreeSize(Activity mContext) {
		String mActClassName = mContext.getLocalClassName().toUpperCase().toString();
		int screenWidth =	mContext.getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight =	mContext.getWindowManager().getDefaultDisplay().getHeight();
		System.out.println(mActClassName + "  getDefaultDisplay" + "screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
		DisplayMetrics dm = new DisplayMetrics();
		dm = mContext.getResources().getDisplayMetrics();
		float density = dm.density;
		int densityDpi = dm.densityDpi;
		float xdpi = dm.xdpi;
		float ydpi = dm.ydpi;
		System.out.println(mActClassName + "  DisplayMetrics" + "xdpi=" + xdpi + "; ydpi=" + ydpi);
		System.out.println(mActClassName + "  DisplayMetrics" + "density=" + density + "; densityDPI=" + densityDpi);
		 screenWidth = dm.widthPixels;
		 screenHeight = dm.heightPixels;
		System.out.println(mActClassName + "  DisplayMetrics(111)" + "screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
		DisplayMetrics dm1 = new DisplayMetrics();
		// The second set of figures comes from the window manager's default display rather than
		// from resources.
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm1);
		density = dm1.density;
		densityDpi = dm1.densityDpi;
		xdpi = dm1.xdpi;
		ydpi = dm1.ydpi;
		System.out.println(mActClassName + "  DisplayMetrics" + "xdpi=" + xdpi + "; ydpi=" + ydpi);
		System.out.println(mActClassName + "  DisplayMetrics" + "density=" + density + "; densityDPI=" + densityDpi);
		screenWidth = dm1.widthPixels;
		screenHeight = dm1.heightPixels;
		System.out.println(mActClassName + "  DisplayMetrics(222)" + "screenWidthDip=" + screenWidth + "; screenHeightDip=" + screenHeight);
		screenWidth = (int)(dm1.widthPixels * density + 0.5f);
		screenHeight = (int)(dm1.heightPixels * density + 0.5f);
		System.out.println(mActClassName + "  DisplayMetrics(222)" + "screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
	}
}
