/*
 * Sets item insets and paints dividers for a LinearLayoutManager. Every item gets a leading inset
 * along the scroll axis and both cross-axis insets, and only the last adapter item also gets a
 * trailing one. This makes each gap between items one spacing wide and puts spacing at both ends
 * of the list. drawDividers paints a line into the gap after each visible child except the last
 * one.
 */
package com.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpacingDecoration extends BaseSpacingDecoration {

    public LinearSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing, dividerColor);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //get orientation
        int orientation = layoutManager.getOrientation();
        //get item position
        int position = parent.getChildAdapterPosition(view);
        // This is compared with the adapter item count rather than the visible children, so only
        // the true last item gets the trailing inset.
        int lastPosition = layoutManager.getItemCount() - 1;
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (position == lastPosition) {//last item
                outRect.bottom = verticalSpacing;
            }
            // The leading inset on every item, with no trailing inset except on the last, makes
            // each gap between items exactly verticalSpacing.
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            if (position == lastPosition) {//last item
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }

    @Override
    void drawDividers(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (divider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int childCount = parent.getChildCount();
        int orientation = layoutManager.getOrientation();
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The loop stops before the last visible child, so no line is painted after it.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                int left, right, top, bottom;
                // Integer division: a top inset equal to verticalSpacing gives (1)/2 = 0, so the
                // line starts at the child's bottom and fills the next item's top inset.
                float offset = (layoutManager.getTopDecorationHeight(child) + 1 - verticalSpacing) / 2;

                left = layoutManager.getLeftDecorationWidth(child);
                // The right end mirrors the left inset, which matches getItemOffsets giving equal
                // left and right insets.
                right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                top = (int) (child.getBottom() + offset);
                bottom = top + verticalSpacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                int left, right, top, bottom;
                // Horizontal mirror: with a left inset equal to horizontalSpacing the offset is 0,
                // so the line fills the next item's left inset, starting at this child's right
                // edge.
                float offset = (layoutManager.getLeftDecorationWidth(child) + 1 - horizontalSpacing) / 2;

                left = (int) (child.getRight() + offset);
                right = left + horizontalSpacing;
                // The top inset is used at both ends, which matches the equal top and bottom
                // insets set by getItemOffsets.
                top = layoutManager.getTopDecorationHeight(child);
                bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
