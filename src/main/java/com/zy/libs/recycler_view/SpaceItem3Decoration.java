/*
 * Gives every decorated item symmetric spacing. A multi-span grid gets half of each gap on both
 * sides, and a single-span list gets the full gap on both cross-axis sides. Span count and
 * orientation are read from the layout manager on first use, and applyItemOffset receives the
 * filled Rect last for per-position changes.
 */
package com.zy.libs.recycler_view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpaceItem3Decoration extends ZYBaseItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int spanCount;
    private int orientation;
    private boolean initialized;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        initLayoutInfo(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // shouldDecorate decides per adapter position; skipped items keep the offsets from the
        // super call.
        if (!shouldDecorate(position, parent)) {
            return;
        }
        int nth = position % spanCount;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            //每一个均有右边
            outRect.right = horizontalSpacing / 2;
            // In a horizontal list every item gets half the horizontal gap on each side; a gap of
            // 10 gives 5 left and 5 right, so neighbours are 10 apart and the two ends only 5.
            outRect.left = horizontalSpacing / 2;
            if (spanCount > 1) {
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            } else {
                // With one span the full vertical gap goes on both sides, so both cross-axis edges
                // of the list get the whole gap.
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            }
        } else {
            // 每一个均有下边
            outRect.bottom = verticalSpacing / 2;
            outRect.top = verticalSpacing / 2;
            if (spanCount > 1) {
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            } else {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            }
        }
        applyItemOffset(position, outRect);
    }

    private void initLayoutInfo(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (initialized) {
            return;
        }
        // Set before the type checks so the branches below run only once.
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
            // Other layout managers are treated as a single span; retried until one is attached.
            spanCount = 1;
            // orientation keeps its default 0, the value of LinearLayoutManager.HORIZONTAL, so an
            // unsupported manager's list is spaced as horizontal.
            initialized = lm != null;
            return;
        }
    }
}
