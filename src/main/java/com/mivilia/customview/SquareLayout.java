/*
 * A relative layout whose children are measured inside a square, with the side set by the
 * available width.
 */
package com.mivilia.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽高相等的正方形布局，
 * 利用重写onMeasure实现,
 *
 */
public class SquareLayout extends RelativeLayout {
	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 重写这个方法来设置宽高相同
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int baseSize;

		baseSize = getMeasuredWidth();
		getMeasuredHeight();

		// For example, width EXACTLY 300 with height AT_MOST 800 measures 300 by 300. An
		// UNSPECIFIED width makes getDefaultSize return 0, which gives a 0 by 0 square.
		baseSize = MeasureSpec.makeMeasureSpec(baseSize, MeasureSpec.EXACTLY);

		super.onMeasure(baseSize, baseSize);
	}
}
