/*
 * Turns each fling into a single D-pad key press, so the gallery moves one item per fling instead
 * of scrolling by velocity.
 */
package com.mivilia.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class mGallery extends Gallery{
	public mGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public mGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public mGallery(Context context) {
		super(context);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCode;
		if (isScrollingLeft(e1, e2)) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		return true;
	}
	/**
	 * A finger moving right, with end x greater than start x, counts as scrolling left and maps to
	 * the left key.
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}
}
