package com.lornenex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll view of the news page, with pictures to swipe inside it.
 */
public class NewsDetailScrollView extends ScrollViewWithViewpager {

	public NewsDetailScrollView(Context context) {
		super(context);
	}

	public NewsDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
