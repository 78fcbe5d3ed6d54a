/*
 * Sets per-item spacing from horizontal and vertical gaps, using a span count and orientation read
 * once from the layout manager on the first getItemOffsets call. Items for which isExcluded holds
 * are left alone. applyItemOffset receives the finished Rect last so it can adjust it per
 * position.
 */
package com.zy.libs.recycler_view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpaceItem2Decoration extends ZYBaseItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int spanCount;
    private int orientation;
    /**
     * Once true, later layout-manager or span changes are not picked up.
     */
    private boolean initialized;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        initLayoutInfo(outRect, view, parent, state);
        // Yields NO_POSITION (-1) for a view being removed; isExcluded decides whether that is
        // skipped. Other items are checked by their view type.
        int position = parent.getChildAdapterPosition(view);
        if (isExcluded(position == RecyclerView.NO_POSITION ? position : parent.getAdapter().getItemViewType(position))) {
            return;
        }
        // Index within a span; with spanCount 1 it is always 0.
        int nth = position % spanCount;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            //每一个均有右边
            outRect.right = horizontalSpacing;
            // Only the first line along the scroll direction, the positions below spanCount, gets
            // a leading gap; for example, spanCount 3 gives positions 0 to 2 a left gap.
            if (position < spanCount) {
                outRect.left = horizontalSpacing; // 第一行有左边
            }
            if (spanCount > 1) {
                // Halves use integer division, so a verticalSpacing of 15 gives 7 on each side and
                // a 14-pixel gap between neighbours.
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
            outRect.bottom = verticalSpacing / 2;
            // In vertical lists every item gets half the vertical gap above and below, so the
            // first item has only half a gap at the top.
            outRect.top = verticalSpacing / 2;
            if (spanCount > 1) {
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            } else {
                // nth is always 0 here, so a single-span vertical list gets the full horizontal
                // gap on both sides.
                if (nth == 0) {
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;
            }
        }
        applyItemOffset(position, outRect);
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
            // With an unknown layout manager the list is treated as a single span.
            spanCount = 1;
            // Orientation falls back to whether the layout manager scrolls horizontally and is
            // vertical when none is attached; initialized stays true either way.
            orientation = lm != null && lm.canScrollHorizontally()
                    ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
            return;
        }
    }
}
