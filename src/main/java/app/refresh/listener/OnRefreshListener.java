/*
 * One-method callback receiving the RefreshLayout for a refresh event.
 */
package app.refresh.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * RefreshListener
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
