/*
 * A GridView that measures to the full height of all its rows rather than scrolling, which lets
 * every row show inside a scrolling parent.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class usercenterGridView extends GridView {

	public usercenterGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public usercenterGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public usercenterGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by two leaves room for MeasureSpec's two mode bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
