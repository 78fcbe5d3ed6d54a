package com.widget.layoutmanager;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A grid that lays its items out page by page, rows x columns to a page, the pages side by side
 * (orientation 1) or one under the other (0), and reports the page count and the page in view.
 */
public class PagerGridLayoutManager extends GridLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int index);

        void onPageCountChanged(int pageCount);
    }

    private final int pageSize;
    private OnPageChangeListener listener;
    private int pageCount = -1;
    private int pageIndex = -1;
    private boolean centerEnabled;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == HORIZONTAL ? rows : columns, orientation, false);
        this.pageSize = rows * columns;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCenterEnabled(boolean centerEnabled) {
        this.centerEnabled = centerEnabled;
    }

    public boolean isCenterEnabled() {
        return centerEnabled;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
        pageCount = -1;
        pageIndex = -1;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = (state.getItemCount() + pageSize - 1) / pageSize;
        if (count != pageCount) {
            pageCount = count;
            if (listener != null) {
                listener.onPageCountChanged(count);
            }
        }
        updatePage();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    private void updatePage() {
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            first = findFirstVisibleItemPosition();
        }
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int index = first / pageSize;
        if (index != pageIndex) {
            pageIndex = index;
            if (listener != null) {
                listener.onPageSelected(index);
            }
        }
    }
}
