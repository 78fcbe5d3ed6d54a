package com.mivilia.tool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: rounding, saving to a file, reading large pictures scaled down, and
 * screenshots of a screen or a view.
 */
public class bitmapTool {

	/** The longest side, in pixels, that a picture is read at. */
	private static final int MAX_SIDE = 1280;

	/** The bitmap with its corners rounded by pixels; null stays null. */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		if (bitmap == null) return null;
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** The middle square of the bitmap, cut round. */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) return null;
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
		return toRoundCorner(square, side / 2);
	}

	/** Writes the bitmap as a JPEG to path, making its folder when needed. */
	public static void savePic(Bitmap bitmap, String path) {
		if (bitmap == null || path == null) return;
		File file = new File(path);
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			Log.e("bitmapTool", "savePic " + path + ": " + e);
		} finally {
			if (out != null) try { out.close(); } catch (IOException ignored) { }
		}
	}

	/** Saves the bitmap in the app's cache folder and gives back the file's path. */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
		savePic(bitmap, file.getAbsolutePath());
		return file.getAbsolutePath();
	}

	/** Sizes the view to the given width and the height that keeps the bitmap's proportions. */
	public static void match_parent(ImageView view, Bitmap bitmap, int width) {
		if (view == null || bitmap == null || bitmap.getWidth() == 0) return;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) return;
		lp.width = width;
		lp.height = width * bitmap.getHeight() / bitmap.getWidth();
		view.setLayoutParams(lp);
	}

	/** The picture file, read scaled down so that its longest side stays near MAX_SIDE. */
	public static Bitmap loadBigBitmap(Context context, String path) {
		if (path == null) return null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		opt.inSampleSize = sampleSize(opt.outWidth, opt.outHeight);
		opt.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opt);
	}

	public static Bitmap loadBigBitmap(Context context, File file) {
		return file == null ? null : loadBigBitmap(context, file.getAbsolutePath());
	}

	private static int sampleSize(int w, int h) {
		int size = 1;
		while (Math.max(w, h) / size > MAX_SIDE) size *= 2;
		return size;
	}

	/** The picture behind a content Uri, scaled down like loadBigBitmap. */
	public static Bitmap getBitmapFromUri(ContentResolver resolver, Uri uri) {
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			InputStream in = resolver.openInputStream(uri);
			BitmapFactory.decodeStream(in, null, opt);
			if (in != null) in.close();
			opt.inSampleSize = sampleSize(opt.outWidth, opt.outHeight);
			opt.inJustDecodeBounds = false;
			in = resolver.openInputStream(uri);
			Bitmap b = BitmapFactory.decodeStream(in, null, opt);
			if (in != null) in.close();
			return b;
		} catch (IOException e) {
			Log.e("bitmapTool", "getBitmapFromUri " + uri + ": " + e);
			return null;
		}
	}

	/** The file path of a picture picked from the gallery; a file Uri gives its own path. */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) return null;
		if ("file".equals(uri.getScheme())) return uri.getPath();
		Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (c == null) return uri.getPath();
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	/** What the activity's window shows now. */
	public static Bitmap takeScreenShot(Activity activity) {
		return shootView(activity.getWindow().getDecorView());
	}

	/** What the view shows now, drawn into a bitmap of its size. */
	public static Bitmap shootView(View view) {
		Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}
}
