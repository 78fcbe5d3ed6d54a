/*
 * Reserves space around items and paints up to four edge lines over them, each with its own
 * thickness, inset Rect, on/off flag and Paint. getItemOffsets sizes the space from the thickness
 * plus the matching inset edge. drawItemOver places each line inside the item's decorated bounds
 * with margins.
 */
package com.zy.libs.recycler_view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 在onDrawOver实现分隔线
 * */
public class DividerItemOnDrawOverDecoration extends ZYBaseItemDecoration {

    private int topSize;
    private Rect topInset;
    private boolean drawTop;
    private Paint topPaint;

    private int bottomSize;
    private Rect bottomInset;
    private boolean drawBottom;
    private Paint bottomPaint;

    private int leftSize;
    private Rect leftInset;
    private boolean drawLeft;
    private Paint leftPaint;

    private int rightSize;
    private Rect rightInset;
    private boolean drawRight;
    private Paint rightPaint;

    private boolean applyOffsets;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are applied only when applyOffsets is set, and all four inset Rects are read
        // here, so they must be non-null in that case.
        if (!applyOffsets) {
            return;
        }
        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (!shouldDecorate(adapterPosition, parent)) {
            return;
        }
        // Each side reserves the line thickness plus the inset on that side; for example, topSize
        // 2 with topInset.top 4 gives outRect.top 6.
        outRect.top = topSize + topInset.top;
        outRect.bottom = bottomSize + bottomInset.bottom;
        outRect.left = leftSize + leftInset.left;
        outRect.right = rightSize + rightInset.right;
    }

    @Override
    public void drawItemOver(Canvas c, RecyclerView parent, View view, int position, RecyclerView.State state, RecyclerView.LayoutManager lm) {
        final Rect out = new Rect();
        lm.getDecoratedBoundsWithMargins(view, out);
        int top, bottom, left, right;
        // Example: out.top 100, topInset.top 4 and topSize 2 give a band from y 105 to 107,
        // spanning the width minus the left and right insets.
        if(drawTop&&topSize>0) {
            // 画上边线
            top = out.top + topInset.top + 1;
            bottom = top + topSize;
            left = out.left + topInset.left;
            right = out.right - topInset.right;
            c.drawRect(left, top, right, bottom, topPaint);
        }
        // Example: out.bottom 300, bottomInset.bottom 4 and bottomSize 2 give top 295 and bottom
        // 297.
        if(drawBottom&&bottomSize>0) {
            // 画下边线
            top = out.bottom - bottomInset.bottom - bottomSize + 1;
            bottom = top + bottomSize;
            left = out.left + bottomInset.left;
            right = out.right - bottomInset.right;
            c.drawRect(left, top, right, bottom, bottomPaint);
        }
        if(drawLeft&&leftSize>0) {
            // 画左边线
            left = out.left + leftInset.left;
            right = left + leftSize;
            top = out.top + leftInset.top;
            bottom = out.bottom - leftInset.bottom;
            c.drawRect(left, top, right, bottom, leftPaint);
        }
        // Vertical lines start at the item's edge moved in by the inset and span the height minus
        // the top and bottom insets, with no one-pixel shift.
        if(drawRight&&rightSize>0) {
            // 画右边线
            left = out.right - rightInset.right - rightSize;
            right = left + rightSize;
            top = out.top + rightInset.top;
            bottom = out.bottom - rightInset.bottom;
            c.drawRect(left, top, right, bottom, rightPaint);
        }

    }
}
