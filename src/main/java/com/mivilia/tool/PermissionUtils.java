package com.mivilia.tool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions by request code: 0 records video (camera and microphone), 2 places a call.
 * The grant callback runs at once when they are held already, else after the user allows them.
 */
public class PermissionUtils {

	public interface PermissionGrant {
		void onPermissionGranted(int requestCode);
	}

	private static String[] permissionsOf(int requestCode) {
		switch (requestCode) {
		case 0:
			return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
		case 2:
			return new String[]{Manifest.permission.CALL_PHONE};
		default:
			return new String[0];
		}
	}

	public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
		List<String> missing = new ArrayList<String>();
		for (String p : permissionsOf(requestCode)) {
			if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
		}
		if (missing.isEmpty()) {
			grant.onPermissionGranted(requestCode);
		} else {
			ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
		}
	}

	/** For onRequestPermissionsResult: the grant callback runs when all were allowed. */
	public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionGrant grant) {
		if (grantResults.length == 0) return;
		for (int r : grantResults) {
			if (r != PackageManager.PERMISSION_GRANTED) return;
		}
		grant.onPermissionGranted(requestCode);
	}
}
