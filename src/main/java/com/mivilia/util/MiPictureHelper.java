package com.mivilia.util;

import android.content.Context;
import android.net.Uri;

import com.mivilia.tool.bitmapTool;

/**
 * The file path of a picture or video that the user picked.
 */
public class MiPictureHelper {

	public static String getPath(Context context, Uri uri) {
		return bitmapTool.getPathFromUri(context, uri);
	}
}
