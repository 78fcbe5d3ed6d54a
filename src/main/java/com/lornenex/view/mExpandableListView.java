package com.lornenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that takes the full height of its rows, so that it can sit inside a ScrollView.
 */
public class mExpandableListView extends ExpandableListView {

	public mExpandableListView(Context context) {
		super(context);
	}

	public mExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public mExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
