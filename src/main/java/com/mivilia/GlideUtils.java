package com.mivilia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Image loading through Glide: a URL or file into an ImageView, plain, rounded or cached, and a
 * picture as a Bitmap for a listener. A null view, or a context whose activity is gone, loads
 * nothing.
 */
public class GlideUtils {

	private static boolean gone(Context context) {
		return context == null || (context instanceof Activity && ((Activity) context).isDestroyed());
	}

	public static void loadImageView(Context context, String url, ImageView view) {
		if (gone(context) || view == null) return;
		Glide.with(context).load(url).into(view);
	}

	public static void glide(Context context, String url, ImageView view) {
		loadImageView(context, url, view);
	}

	/** The picture with its corners rounded by radius pixels. */
	public static void glideRadius(Context context, String url, ImageView view, int radius) {
		if (gone(context) || view == null) return;
		Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(view);
	}

	public static void loadFileImageView(Context context, File file, ImageView view) {
		if (gone(context) || view == null) return;
		Glide.with(context).load(file).into(view);
	}

	/** A local file by its path, read again each time (the file may have changed under the same path). */
	public static void loadImageViewCache(Context context, String path, ImageView view) {
		if (gone(context) || view == null) return;
		Glide.with(context).load(path)
				.apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
				.into(view);
	}

	/** Keeps the whole picture in the disk cache as well. */
	public static void loadImageViewDiskCache(Context context, String url, ImageView view) {
		if (gone(context) || view == null) return;
		Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(view);
	}

	/** With no URL the view is cleared instead of keeping an old picture. */
	public static void loadImageViewEmptyData(Context context, String url, ImageView view) {
		if (gone(context) || view == null) return;
		if (url == null || url.length() == 0) {
			view.setImageDrawable(null);
			return;
		}
		Glide.with(context).load(url).into(view);
	}

	/** The first frame of the video at url, as its preview. */
	public static void glideVideoPic(Context context, String url, ImageView view) {
		if (gone(context) || view == null) return;
		Glide.with(context).load(url).apply(RequestOptions.frameOf(0)).into(view);
	}

	/** Loads the picture as a Bitmap and hands it to listener. */
	public static void getGlideFile(Context context, String url, RequestListener<Bitmap> listener) {
		if (gone(context)) return;
		Glide.with(context).asBitmap().load(url).listener(listener).submit();
	}
}
