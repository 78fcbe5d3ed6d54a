// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a header view that the layout shows on top.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
