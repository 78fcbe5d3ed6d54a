/*
 * ImageView that rounds every bitmap passed to setImageBitmap through bitmapTool.toRoundBitmap
 * before display.
 */
package com.mivilia.teach;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivilia.tool.bitmapTool;

public class TeachRoundImageView extends ImageView {

	public TeachRoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bitmapTool.toRoundBitmap(bm));
	}

	/**
	 * Passes drawables through unchanged, so images set as drawables rather than bitmaps are shown
	 * unrounded.
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
	}

	public TeachRoundImageView(Context context) {
		super(context);
	}

	public TeachRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
