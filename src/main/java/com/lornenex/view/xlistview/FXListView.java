package com.lornenex.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The XListView of the message screens, where pulling down loads the older entries.
 */
public class FXListView extends XListView {

	public FXListView(Context context) {
		super(context);
	}

	public FXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
