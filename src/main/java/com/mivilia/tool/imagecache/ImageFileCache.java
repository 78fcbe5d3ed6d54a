package com.mivilia.tool.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.tool;

import java.io.File;

/**
 * Pictures kept as files by URL, under ImgCach on the SD card (the folder that
 * tool.deleTouxiangCache clears).
 */
public class ImageFileCache {

	/** The cache file of url: the URL without "http://" and "?", ending in ".cach". */
	public String url2filepath(String url) {
		return tool.getSDPath() + "/ImgCach/" + url.replace("http://", "").replace("?", "") + ".cach";
	}

	/** The cached picture of url; null when there is none. */
	public Bitmap getImage(String url) {
		File file = new File(url2filepath(url));
		return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	public void saveBitmap(Bitmap bitmap, String url) {
		bitmapTool.savePic(bitmap, url2filepath(url));
	}
}
