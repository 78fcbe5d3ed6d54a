/*
 * Lays its children out in equal cells sized by setmCellWidth and setmCellHeight, each of which
 * calls requestLayout so that a new size takes effect. onMeasure caps every child at one cell and
 * makes its own height tall enough for all rows. onLayout then uses the same columns() count to
 * put child i in column i % columns and row i / columns, centred in its cell.
 */
package com.mivilia.teach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of fixed-size cells (mCellWidth x mCellHeight pixels) that fills each row left to right
 * and wraps to the next row when the width runs out; used for the picked pictures.
 */
public class FixGridLayout extends ViewGroup {

	private int mCellWidth;
	private int mCellHeight;

	public FixGridLayout(Context context) {
		super(context);
	}

	public FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmCellWidth(int w) {
		mCellWidth = w;
		requestLayout();
	}

	public void setmCellHeight(int h) {
		mCellHeight = h;
		requestLayout();
	}

	private int columns(int width) {
		// There is at least one column, also when the cell width is unset (0) or wider than the
		// view; e.g. width 500 with 120-pixel cells gives 500 / 120 = 4 columns.
		return mCellWidth > 0 ? Math.max(1, width / mCellWidth) : 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.AT_MOST);
		int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.AT_MOST);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Rounds up: 9 children in 4 columns give (9 + 3) / 4 = 3 rows.
		int rows = (count + columns(width) - 1) / columns(width);
		setMeasuredDimension(width, resolveSize(rows * mCellHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columns = columns(r - l);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int left = (i % columns) * mCellWidth + (mCellWidth - child.getMeasuredWidth()) / 2;
			int top = (i / columns) * mCellHeight + (mCellHeight - child.getMeasuredHeight()) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
