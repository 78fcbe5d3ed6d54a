// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a footer view type, named by listener callbacks.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
