// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the states the stand-in layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
