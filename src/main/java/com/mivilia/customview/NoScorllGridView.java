/*
 * A grid that swallows finger moves so it never scrolls, while taps still reach it.
 */
package com.mivilia.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**    
 * 拦截滑动事件、不可滚动的GridView
 *  
 */
public class NoScorllGridView  extends GridView{
	public NoScorllGridView(Context context, AttributeSet attrs) {  
	        super(context, attrs);  
	    }
	    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for a move claims the event without passing it on; down and up events
        // still go to the grid, so item clicks work.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
