package com.mivilia.photobig;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands a picture to PhotoBigActivity through a file on external storage.
 */
public class BitmapUtil {

	/** The file under which saveBmpToSd keeps a picture named name. */
	public static File getSdFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	/** Saves bitmap as PNG (quality 0-100) under name; false when it can't be written. */
	public static boolean saveBmpToSd(Bitmap bitmap, String name, int quality) {
		if (bitmap == null) {
			return false;
		}
		File file = getSdFile(name);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
