/*
 * Sets item spacing with full inner gaps. Each item gets the full gap on its trailing side in the
 * scroll direction, the first line also gets it on its leading side, and across spans the gap is
 * split in halves. Layout info comes from the layout manager once a supported type is attached;
 * until then items get no spacing.
 */
package com.zy.libs.recycler_view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpaceItemDecoration extends ZYBaseItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int spanCount;
    private int orientation;
    private boolean initialized;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        initLayoutInfo(outRect, view, parent, state);
        // Guards the modulo below against division by zero while no supported layout manager has
        // been found.
        if (spanCount == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (!shouldDecorate(position,parent)) {
            return;
        }
        int nth = position % spanCount;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            //每一个均有右边
            outRect.right = horizontalSpacing;
            // Positions below spanCount form the first column of a horizontal grid and also get
            // the leading gap.
            if (position < spanCount) {
                outRect.left = horizontalSpacing; // 第一行有左边
            }
            if (spanCount > 1) {
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            } else {
                if (nth == 0) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            }
        } else {
            // 每一个均有下边
            outRect.bottom = verticalSpacing;
            // Example: a vertical grid with spanCount 3 and verticalSpacing 20 gives positions 0
            // to 2 a top of 20 and every item a bottom of 20, so rows sit 20 apart.
            if (position < spanCount) {
                outRect.top = verticalSpacing; // 第一行有上边
            }
            if (spanCount > 1) {
                // With horizontalSpacing 10 each cell gets 5 on both sides, leaving 10 between
                // columns but only 5 at the outer edges.
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            } else {
                // nth is always 0 with one span, so both sides get the full gap.
                if (nth == 0) {
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;
            }
        }
        applyItemOffset(position,outRect);
    }

    private void initLayoutInfo(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (initialized) {
            return;
        }
        initialized = true;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        LinearLayoutManager orientationHelper;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) lm;
            orientationHelper = layoutManager;
            spanCount = layoutManager.getSpanCount();
            orientation = orientationHelper.getOrientation();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            spanCount = layoutManager.getSpanCount();
            orientation = layoutManager.getOrientation();
        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
            orientationHelper = layoutManager;
            spanCount = 1;
            orientation = orientationHelper.getOrientation();
        } else {
            // spanCount stays 0 here, so getItemOffsets skips the item and the next call tries again.
            initialized = false;
            return;
        }
    }
}
