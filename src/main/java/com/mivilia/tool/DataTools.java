package com.mivilia.tool;

import android.content.Context;

/**
 * Unit conversion for views sized in code.
 */
public class DataTools {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
