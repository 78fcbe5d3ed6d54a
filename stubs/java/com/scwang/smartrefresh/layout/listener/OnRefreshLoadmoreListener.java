// Stand-in for SmartRefreshLayout 1.0 (not served by Maven Central): the older form of the two callbacks.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onRefresh(RefreshLayout refreshLayout);
    void onLoadmore(RefreshLayout refreshLayout);
}
