/*
 * A grid that takes the full height of all its rows instead of scrolling, for use inside a
 * scrolling parent.
 */
package com.mivilia.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**    
 * 高度按内容完全展开的GridView，便于嵌套在滚动视图中
 *  
 */
public class MyScorllGridView  extends GridView{
	public MyScorllGridView(Context context, AttributeSet attrs) {  
	        super(context, attrs);  
	    }

	    @Override  
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
	        // The size is shifted right two bits so it stays clear of the two mode bits
	        // MeasureSpec keeps at the top.
	        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(  
	        		Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);  
	    }   
}
