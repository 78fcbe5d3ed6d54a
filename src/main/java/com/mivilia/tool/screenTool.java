package com.mivilia.tool;

import android.content.Context;

/**
 * Screen measures.
 */
public class screenTool {

	/** dp in pixels on this screen, rounded. */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
