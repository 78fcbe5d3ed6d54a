package com.widget.scroll_view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

/**
 * Turns the scroll distance of a list or scroll view into the opacity of a title bar: transparent at
 * the top, opaque once the gradient height is scrolled past.
 */
public class GradientScrollHelper {

    public interface OnScrollListener {
        /** alpha runs 0..255 over the gradient height; the colour is the bar's (white). */
        void onGradientColor(int alpha, int red, int green, int blue);

        /** The content is back at the top. */
        void onGradientReset();
    }

    private final OnScrollListener listener;
    private boolean enabled;
    private int gradientHeight;
    private int scrolledY;

    public GradientScrollHelper(OnScrollListener listener) {
        this.listener = listener;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrolledY = Math.max(0, scrolledY + dy);
                update(scrolledY);
            }
        });
    }

    public void setScrollView(NestedScrollView scrollView) {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                update(scrollY);
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void setGradientHeight(int gradientHeight) {
        this.gradientHeight = gradientHeight;
    }

    private void update(int scrollY) {
        if (!enabled || listener == null) {
            return;
        }
        if (scrollY <= 0) {
            listener.onGradientReset();
            return;
        }
        int alpha = gradientHeight <= 0 || scrollY >= gradientHeight ? 255 : scrollY * 255 / gradientHeight;
        listener.onGradientColor(alpha, 255, 255, 255);
    }
}
