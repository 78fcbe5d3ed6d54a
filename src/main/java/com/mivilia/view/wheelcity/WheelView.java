package com.mivilia.view.wheelcity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the city picker: the same wheel as the date picker's.
 */
public class WheelView extends com.mivilia.view.wheelview.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
