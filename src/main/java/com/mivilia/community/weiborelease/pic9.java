/*
 * Holds one queued picture: its file path, a tid and a bitmap.
 */
package com.mivilia.community.weiborelease;

import android.graphics.Bitmap;

public class pic9 {
	public String path;
	public int tid;
	public Bitmap img;
}
