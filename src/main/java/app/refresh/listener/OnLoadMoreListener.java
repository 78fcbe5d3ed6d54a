/*
 * One-method callback receiving the RefreshLayout for a load-more event.
 */
package app.refresh.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * LoadMoreListener
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
