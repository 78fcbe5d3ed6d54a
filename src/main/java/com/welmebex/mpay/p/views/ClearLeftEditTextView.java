package com.welmebex.mpay.p.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The card-number field of the quick-pay screen.
 */
public class ClearLeftEditTextView extends EditText {

	public ClearLeftEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
