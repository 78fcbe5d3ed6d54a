/*
 * A Gallery that moves exactly one item per fling. It compares where the fling started and ended,
 * then feeds a simulated D-pad key press into the Gallery's own key handling.
 */
package com.mivilia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {

	public MyGallery(Context context,AttributeSet attrs,int  defStyle) {
		super(context, attrs, defStyle);
		
	}

	public MyGallery(Context context,AttributeSet attrs) {
		super(context,attrs);
	}

	public MyGallery(Context context) {
		super(context);
		
	}
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        // A finger moving right, so that the end x is larger, counts as scrolling left and steps
        // to the previous item.
        return e2.getX() > e1.getX();
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
        // 每次滑动只切换一张, 用方向键模拟
        if(isScrollingLeft(e1,e2)){
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        }
        else {
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
		// super.onFling is not called, so the Gallery's momentum scroll never runs. Returning true
		// marks the fling as handled.
		return true;
	}

}
