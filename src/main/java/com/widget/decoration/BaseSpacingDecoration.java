/*
 * Shared state for the spacing strategies that SpacesItemDecoration picks per layout manager: the
 * two spacings and an optional divider drawable, plus the package-private hooks it calls to set
 * item insets and paint dividers.
 */
package com.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseSpacingDecoration {

    protected int horizontalSpacing;
    protected int verticalSpacing;
    protected Drawable divider;

    public BaseSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // A color of 0 leaves divider null; the grid and linear drawDividers return early in that
        // case.
        if (dividerColor != 0) {
            divider = new ColorDrawable(dividerColor);
        }
    }

    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void drawDividers(Canvas canvas, RecyclerView parent, RecyclerView.State state);
}
