/*
 * Sets item insets and paints dividers for a GridLayoutManager. getItemOffsets gives each row (or
 * column) a trailing gap, adds a leading gap only to the first group, and splits the cross-axis
 * gap so every partial item's two side insets sum to the same total. drawDividers reads those
 * insets back from the layout manager to place each line in the gaps. Both methods branch on
 * orientation, and the horizontal branch mirrors the vertical one.
 */
package com.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends BaseSpacingDecoration {

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing, dividerColor);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        //get item position
        int position = parent.getChildAdapterPosition(view);
        //get span count
        int spanCount = layoutManager.getSpanCount();
        //get orientation
        int orientation = layoutManager.getOrientation();
        // The group is the row (vertical) or column (horizontal) that holds the item; only group 0
        // gets the leading inset, so each later gap comes from the previous group's trailing inset
        // and is not doubled.
        int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        int horizontal, vertical;
        if (orientation == GridLayoutManager.VERTICAL) {
            //计算top,bottom与left,right
            if (spanGroupIndex == 0) {//第一组 0
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            // A full-span item gets the whole spacing on both sides, which matches the outer edges
            // of the partial items.
            if (lp.getSpanSize() == spanCount) {//如果该item占据1行
                horizontal = horizontalSpacing;
                outRect.left = horizontalSpacing;
                outRect.right = horizontal;
            } else {//计算坐标
                // With 3 spans and spacing 30, each item's insets total 30*4/3 = 40: index 0 gets
                // left 30 right 10, index 1 gets 20 and 20, index 2 gets 10 and 30, so both outer
                // edges and both inner gaps are 30. The int casts truncate, so a spacing of 10
                // gives inner gaps of 9 and 10.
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
            if (lp.getSpanSize() == spanCount) {//如果该item占据1列
                vertical = verticalSpacing;
                outRect.top = vertical;
                outRect.bottom = vertical;
            } else {//计算坐标
                // Same split along the vertical axis, using verticalSpacing.
                vertical = spanCount - lp.getSpanIndex();//索引从0开始
                outRect.top = (int) (vertical / (float) spanCount * verticalSpacing);
                outRect.bottom = (int) (verticalSpacing * (spanCount + 1) / (float) spanCount - outRect.top);
            }
        }
    }

    @Override
    void drawDividers(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        // Nothing is painted without a divider color or before any child is laid out.
        if (divider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        int spanIndex, spanSize, spanGroupIndex;
        float horizontalOffset, verticalOffset;
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            //纵向：非首行的行首项在上方画横线，非行尾项在右侧画竖线
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int width = layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child);
                // width*n/(n+1) turns the inset total back into roughly horizontalSpacing: with 3
                // spans and insets summing to 40 that is 30, so the offset is (30+1-30)/2 = 0.5
                // and the vertical line starts just past the child's right edge.
                horizontalOffset = (width * spanCount / (spanCount + 1f) + 1 - horizontalSpacing) / 2f;
                int height = layoutManager.getBottomDecorationHeight(child) + 1;
                // The division is done on ints before the result is stored as a float, so a bottom
                // inset equal to verticalSpacing gives (1)/2 = 0.
                verticalOffset = (height - verticalSpacing) / 2;

                int adapterPosition = parent.getChildAdapterPosition(child);
                spanSize = spanSizeLookup.getSpanSize(adapterPosition);
                spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());
                spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount);
                boolean isFirst = (spanGroupIndex == 0) ? true : false;
                // The first item of each later row paints one horizontal line across the parent,
                // filling the verticalSpacing-high gap above its top, which is the previous row's
                // bottom inset.
                if (!isFirst && spanIndex == 0) {
                    int end = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int endY = (int) (child.getTop() - verticalOffset) - verticalSpacing;
                    divider.setBounds(layoutManager.getLeftDecorationWidth(child), endY, end,
                            endY + verticalSpacing);
                    divider.draw(canvas);
                }
                // spanIndex now points just past this item; reaching spanCount means it ends the
                // row, so no vertical line is drawn to its right.
                spanIndex = (spanIndex + spanSize);
                if (spanIndex == spanCount) continue;//行尾项右侧不画线
                int startX = (int) (child.getRight() + horizontalOffset);
                int endX = (int) (startX + horizontalSpacing);
                int startY = child.getTop();
                if (!isFirst) {
                    startY -= verticalOffset;
                }
                int endY = (int) (child.getBottom() + verticalOffset);
                divider.setBounds(startX, startY, endX, endY);
                divider.draw(canvas);
            }
        } else {
            //横向：非首列的列首项在左侧画竖线，非列尾项在下方画横线
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Integer division again: a right inset equal to horizontalSpacing gives an offset
                // of 0.
                horizontalOffset = (layoutManager.getRightDecorationWidth(child) + 1 - horizontalSpacing) / 2;
                int height = layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child);
                // Mirror of the vertical case: height*n/(n+1) turns the top and bottom insets back
                // into roughly verticalSpacing, leaving an offset near zero (this branch has no +1
                // term).
                verticalOffset = (height * spanCount / (spanCount + 1f) - verticalSpacing) / 2f;

                int adapterPosition = parent.getChildAdapterPosition(child);
                spanSize = spanSizeLookup.getSpanSize(adapterPosition);
                spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());

                spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount);
                boolean isFirst = (spanGroupIndex == 0) ? true : false;
                // The first item of each later column paints a vertical line in the gap to its
                // left, running down most of the parent's height.
                if (!isFirst && spanIndex == 0) {
                    int startX = (int) (child.getLeft() - horizontalOffset) - horizontalSpacing;
                    int endX = startX + horizontalSpacing;
                    int startY = layoutManager.getRightDecorationWidth(child);
                    int endY = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    divider.setBounds(startX, startY, endX, endY);
                    divider.draw(canvas);
                }
                spanIndex = (spanIndex + spanSize);
                if (spanIndex == spanCount) continue;
                // Outside the first column, the horizontal line below the item starts
                // horizontalOffset further left.
                int startX = !isFirst ? (int) (child.getLeft() - horizontalOffset) : child.getLeft();
                int endX = (int) (child.getRight() + horizontalOffset);
                int startY = (int) (child.getBottom() + verticalOffset);
                int endY = startY + verticalSpacing;
                divider.setBounds(startX, startY, endX, endY);
                divider.draw(canvas);
            }
        }


    }
}
