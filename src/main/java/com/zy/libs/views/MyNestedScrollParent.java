/*
 * LinearLayout whose first child is a header that collapses and re-expands while a nested
 * scrolling child is dragged. Before the child scrolls, onNestedPreScroll moves this layout by the
 * whole dy whenever collapsing or expanding is allowed. scrollTo clamps the layout's own scroll
 * offset to the range from 0 to scrollHeight. scrollHeight comes from the zy_scroll_height
 * attribute, or from the header's measured height when that attribute is zero or less, and flings
 * are declined.
 */
package com.zy.libs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zy.libs.R;

public class MyNestedScrollParent extends LinearLayout implements NestedScrollingParent {
    private NestedScrollingParentHelper parentHelper;
    /**
     * Maximum scroll offset in pixels, that is, how far the header can be hidden. scrollTo also
     * uses it as the upper clamp.
     */
    private float scrollHeight;
    private View headerView;

    /**
     * Instances created in code keep scrollHeight at 0 until the header's layout supplies it, and
     * they keep LinearLayout's default horizontal orientation.
     */
    public MyNestedScrollParent(Context context) {
        super(context);
        initHelper();
    }

    public MyNestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNestedScrollParent);
        // The zero default lets the header's measured height take over later.
        scrollHeight = a.getDimension(R.styleable.MyNestedScrollParent_zy_scroll_height, 0);
        setOrientation(LinearLayout.VERTICAL);
        initHelper();
    }

    private void initHelper() {
        this.parentHelper = new NestedScrollingParentHelper(this);
    }

    /**
     * 父view是否能伸展头部layout
     *
     * @param target 嵌套滑动子view
     * @param dy     y方向滑动距离
     * @return
     */
    public boolean canExpandHeader(View target, @android.support.annotation.Px int dy) {
        // Expands while scrolling down and the header is not fully shown, only while the child is
        // at its own top, so the child's content is not skipped.
        return dy < 0 && getScrollY() > 0 && target.getScrollY() == 0;
    }

    /**
     * 父view是否能收起头部layout
     *
     * @param dy y方向滑动距离
     * @return
     */
    public boolean canCollapseHeader(View target, @android.support.annotation.Px int dy) {
        // Collapses while scrolling up and the header is not fully hidden.
        return dy > 0 && getScrollY() < scrollHeight;
    }


    @Override
    public int getNestedScrollAxes() {
        return this.parentHelper.getNestedScrollAxes();
    }

    @Override
    protected void onFinishInflate() {
        // The header must be the first child, and the cast requires it to be an ImageView.
        headerView = (ImageView) getChildAt(0);
        int childCount = getChildCount();
        // The listener stays registered and runs on every global layout, but it fills scrollHeight
        // only while the value is zero or less, so the first measured height wins.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (scrollHeight <= 0) {
                    scrollHeight = headerView.getMeasuredHeight();
                }
            }
        });
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Example with scrollHeight 300: at scroll 0 with dy 40 the layout moves to 40. At scroll
        // 290 with dy 40 the check still passes, scrollTo clamps to 300, and all 40 are still
        // reported as consumed.
        if (canCollapseHeader(target, dy) || canExpandHeader(target, dy)) {
            // Scrolls by dy, then reports the whole dy as consumed so
            // the child does not also move.
            this.scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // The helper records the axes so that getNestedScrollAxes can report them, and
        // onStopNestedScroll clears them.
        this.parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts any axis as long as the target implements NestedScrollingChild. Horizontal dx is
        // ignored later.
        return target instanceof NestedScrollingChild;
    }

    @Override
    public void onStopNestedScroll(View target) {
        this.parentHelper.onStopNestedScroll(target);
    }

    @Override
    public void scrollTo(@android.support.annotation.Px int x, @android.support.annotation.Px int y) {
        // Every scroll passes through this clamp, scrollBy included. For example, with
        // scrollHeight 300, a request for 350 lands on 300 and a request for -20 lands on 0.
        if (y < 0) {
            y = 0;
        }
        if (y > scrollHeight) {
            // The cast truncates a fractional dimension, so 300.6 becomes 300.
            y = (int) scrollHeight;
        }
        super.scrollTo(x, y);
    }
}
