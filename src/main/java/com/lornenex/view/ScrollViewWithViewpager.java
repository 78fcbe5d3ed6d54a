package com.lornenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that leaves sideways swipes to the pager inside it and takes only the vertical
 * ones.
 */
public class ScrollViewWithViewpager extends ScrollView {

	private float downX, downY;

	public ScrollViewWithViewpager(Context context) {
		super(context);
	}

	public ScrollViewWithViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) return false;
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
