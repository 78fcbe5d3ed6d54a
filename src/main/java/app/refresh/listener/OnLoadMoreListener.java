package app.refresh.listener;

import app.refresh.api.RefreshLayout;

/**
 * LoadMoreListener
 */
public interface OnLoadMoreListener {
    /**
     * Receives the layout on which load-more was triggered.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
