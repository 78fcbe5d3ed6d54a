/*
 * An ImageView that runs every bitmap passed to setImageBitmap through bitmapTool.toRoundBitmap
 * before it is displayed. Drawables set with setImageDrawable are passed on unchanged.
 */
package com.mivilia.skill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivilia.tool.bitmapTool;

public class SkillRoundImageView extends ImageView {

	/**
	 * 重写setImageBitmap方法
	 * 将Bitmap转成圆角Bitmap
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		// The parameter is reassigned, so the superclass only ever receives the converted bitmap.
		bm = bitmapTool.toRoundBitmap(bm);
		super.setImageBitmap(bm);
	}
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
	}

	public SkillRoundImageView(Context context) {
		super(context);
	}
	public SkillRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SkillRoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
}
