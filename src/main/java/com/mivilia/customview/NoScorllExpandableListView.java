/*
 * An expandable list that reports the full height of all its current rows, so a scrolling parent
 * does the scrolling instead.
 */
package com.mivilia.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**    
 * 高度按内容完全展开的ExpandableListView，便于嵌套在滚动视图中
 *  
 */
public class NoScorllExpandableListView  extends ExpandableListView{

	public NoScorllExpandableListView(Context context) {
		super(context); 
	}

	public NoScorllExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScorllExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}    
 
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Integer.MAX_VALUE >> 2 is 536870911, which fits below MeasureSpec's two mode bits;
        // AT_MOST with that size lets the list measure every row and report their total height.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);  
    }
}
