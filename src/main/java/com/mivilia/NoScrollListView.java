/*
 * A ListView that measures itself tall enough to lay out every row, so it can sit inside a
 * scrolling parent.
 */
package com.mivilia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    /**
     * 定制的 ListView  无滚动条
     * 别的样式记得设定为WrapContent  不然无效
     */
    public NoScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 按最大高度测量, 展开全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted down two bits.
        // With AT_MOST, the height is bounded only by that limit.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
