/*
 * Sets item insets for a StaggeredGridLayoutManager, using the grid strategy's inset split but
 * with full-span flags in place of span sizes. The layout manager offers no group index, so
 * getGroupIndex estimates one from the adapter position by packing equal-width items into lines.
 * As in the grid strategy, only group 0 gets the leading inset.
 */
package com.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredSpacingDecoration extends BaseSpacingDecoration {
    public StaggeredSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing, dividerColor);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //get item position
        int position = parent.getChildAdapterPosition(view);
        //get span count
        int spanCount = layoutManager.getSpanCount();
        //get the number of spans the item occupies
        int spanColumnCount;
        // A staggered item spans either one line or all of them, so its width is 1 or spanCount.
        if (lp.isFullSpan()) {
            spanColumnCount = layoutManager.getSpanCount();
        } else {
            spanColumnCount = 1;
        }
        //get orientation
        int orientation = layoutManager.getOrientation();

        // The current item's width is also used for every earlier item, so the estimate assumes
        // all preceding items share it.
        int spanGroupIndex = getGroupIndex(position, spanCount, spanColumnCount);
        int horizontal, vertical;
        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            //计算top,bottom与left,right
            if (spanGroupIndex == 0) {//第一组 0
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            if (lp.isFullSpan()) {//如果该item占据1行
                horizontal = horizontalSpacing;
                outRect.left = horizontalSpacing;
                outRect.right = horizontal;
            } else {//计算坐标
                // Same split as the grid: with 2 spans and spacing 20, index 0 gets left 20 right
                // 10 and index 1 gets 10 and 20, so every gap is 20.
                horizontal = spanCount - lp.getSpanIndex();//索引从0开始
                outRect.left = (int) (horizontal / (float) spanCount * horizontalSpacing);
                outRect.right = (int) (horizontalSpacing * (spanCount + 1) / (float) spanCount - outRect.left);
            }
        } else {
            //计算left,right与top,bottom
            if (spanGroupIndex == 0) {//第一组 0
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            if (lp.isFullSpan()) {//如果该item占据1列
                vertical = verticalSpacing;
                outRect.top = vertical;
                outRect.bottom = vertical;
            } else {//计算坐标
                vertical = spanCount - lp.getSpanIndex();//索引从0开始
                outRect.top = (int) (vertical / (float) spanCount * verticalSpacing);
                outRect.bottom = (int) (verticalSpacing * (spanCount + 1) / (float) spanCount - outRect.top);
            }
        }
    }

    @Override
    void drawDividers(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

    }

    /**
     * Counts the lines filled before itemPosition when every item takes spanCount of spanLineCount
     * slots. A line that is filled exactly closes and the next starts empty. With 3 slots and
     * width 1, position 4 runs 1, 2, 3 (closes, group 1), 1, then adds itself to reach 2 and
     * returns 1.
     */
    public int getGroupIndex(int itemPosition, int spanLineCount, int spanCount) {
        int groupCount = 0;
        int groupRowCount = 0;
        for (int i = 0; i < itemPosition; i++) {
            groupRowCount += spanCount;
            if (groupRowCount == spanLineCount) {
                groupCount += 1;
                groupRowCount = 0;
            } else if (groupRowCount > spanLineCount) {
                groupCount += 1;
                // On overflow, the item that did not fit opens the new line, so that line already
                // holds its width.
                groupRowCount = spanCount;
            }
        }
        //the item itself is added without closing its group
        groupRowCount += spanCount;
        // The item opens a new line only if it overflows the open one; a full-span item at
        // position 0 gives 3, which is not over 3, so it stays in group 0.
        return groupRowCount > spanLineCount ? groupCount + 1 : groupCount;
    }

}
