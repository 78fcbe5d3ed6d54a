/*
 * A RecyclerView item decoration that hands insets and divider drawing to a strategy chosen by
 * layout manager type: grid, staggered grid, or linear for anything else. The strategy is created
 * lazily by whichever of getItemOffsets or onDraw runs first and is then kept, so later calls skip
 * the type check and both reuse the same instance.
 */
package com.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Zero, the value left by the two-argument constructor, makes the strategy create no divider
     * drawable.
     */
    private int dividerColor;

    private BaseSpacingDecoration decoration;

    public SpacesItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public SpacesItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        this(horizontalSpacing, verticalSpacing);
        this.dividerColor = dividerColor;
    }

    private BaseSpacingDecoration createDecoration(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is checked first because it extends LinearLayoutManager; any other
        // manager goes to the linear strategy, which casts it to LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            return new GridSpacingDecoration(horizontalSpacing, verticalSpacing, dividerColor);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return new StaggeredSpacingDecoration(horizontalSpacing, verticalSpacing, dividerColor);
        } else {
            return new LinearSpacingDecoration(horizontalSpacing, verticalSpacing, dividerColor);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (decoration == null) {
            decoration = createDecoration(parent.getLayoutManager());
        }
        decoration.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (decoration == null) {
            decoration = createDecoration(parent.getLayoutManager());
        }
        decoration.drawDividers(canvas, parent, state);
        // Dividers go into onDraw, which runs before the item views are drawn, so they sit beneath
        // the items.
        super.onDraw(canvas, parent, state);
    }

}
