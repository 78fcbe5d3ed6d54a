/*
 * An ImageView that passes every bitmap through bitmapTool.toRoundBitmap before showing it.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivilia.tool.bitmapTool;

/*
 * 圆形ImageView
 */

public class UsercenterRoundImageView extends ImageView
	
{

	

	public UsercenterRoundImageView(Context context)
	{
		super(context);
	}

	public UsercenterRoundImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UsercenterRoundImageView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		// Only bitmaps set through this method are rounded; drawables given to setImageDrawable
		// pass through unchanged.
		super.setImageBitmap(bitmapTool.toRoundBitmap(bm));
	}

	@Override
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
	}

}
