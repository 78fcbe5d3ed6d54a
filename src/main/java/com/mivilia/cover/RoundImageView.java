/*
 * Image view that rounds bitmap corners with radius 10 through bitmapTool before display. Only
 * setImageBitmap is rounded; setImageDrawable passes drawables through unchanged, so images set
 * that way keep square corners.
 */
package com.mivilia.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivilia.tool.bitmapTool;

@Deprecated
public class RoundImageView extends ImageView {

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		Bitmap roundCorner = bitmapTool.toRoundCorner(bm,10);
		super.setImageBitmap(roundCorner);
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
	}

}
