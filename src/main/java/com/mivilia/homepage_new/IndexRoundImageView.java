/*
 * Shows images with rounded corners: any bitmap given to setImageBitmap is passed through
 * bitmapTool.toRoundCorner with the argument 40, and the result is what the view displays.
 * Drawables set directly are passed on unchanged.
 */
package com.mivilia.homepage_new;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivilia.tool.bitmapTool;

/**
 * 有圆角的ImageView
 */
public class IndexRoundImageView extends ImageView {

	public IndexRoundImageView(Context context) {
		super(context);
	}

	public IndexRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexRoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Only this path rounds the image, so callers that go through setImageDrawable get the
		// image as given.
		Bitmap photo = bitmapTool.toRoundCorner(bm,
				40);
		super.setImageBitmap(photo);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
	}

}
