package app.refresh.listener;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Notified with the old and new state on every transition.
 */
public interface OnStateChangedListener {
    /**
     * 状态改变事件监听
     *
     * @param refreshLayout RefreshLayout
     * @param oldState      旧状态
     * @param newState      新状态
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
