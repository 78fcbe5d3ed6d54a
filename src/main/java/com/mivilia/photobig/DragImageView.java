/*
 * Sends every touch to one MulitPointTouchListener once a drawable is set. Until then, the view
 * keeps ImageView's own touch handling.
 */
package com.mivilia.photobig;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mivilia.MulitPointTouchListener;

/**
 * A picture that can be dragged and pinch-zoomed within the screen size it is given.
 */
public class DragImageView extends ImageView {
	/**
	 * Created once with the view, so every event of a gesture reaches the same listener object.
	 */
	private final MulitPointTouchListener touch = new MulitPointTouchListener();
	private Activity mActivity;
	private int screen_W;
	private int screen_H;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmActivity(Activity activity) {
		this.mActivity = activity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no picture there is nothing to move, so the listener is bypassed.
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		return touch.onTouch(this, event);
	}
}
