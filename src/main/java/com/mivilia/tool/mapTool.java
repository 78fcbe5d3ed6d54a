package com.mivilia.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows an address on the map app of the phone.
 */
public class mapTool {

	/** The address in Baidu Maps when it is installed, else in any map app. */
	public static void baidu(Activity activity, String address) {
		String q = Uri.encode(address == null ? "" : address);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?src=com.mivilia&address=" + q));
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + q));
		}
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			mToast.show(activity, com.mivilia.R.string.activity_not_found);
		}
	}
}
