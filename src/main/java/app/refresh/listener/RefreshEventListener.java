/*
 * Gathers the refresh, load-more and state-change callbacks into one listener type and adds hooks
 * for each stage of header and footer motion: pulling, moving, release, animation start,
 * refreshing, finishing and the no-more-data flag. It has no default methods, so a concrete
 * implementer must supply every callback, including the three inherited ones.
 */
package app.refresh.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface RefreshEventListener extends RefreshLoadMoreListener , OnStateChangedListener {
    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight);
    void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int extendHeight);
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);
    void onFooterReleased(RefreshFooter footer, int headerHeight, int extendHeight);
    void onFooterMoving(RefreshFooter footer, float percent, int offset, int headerHeight, int maxDragHeight);
    void onHeaderMoving(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight);
    void onFooterPulling(RefreshFooter footer, float percent, int offset, int headerHeight, int maxDragHeight);
    void onFooterNoMoreData(RefreshFooter footer,boolean noMoreData);
    void onHeaderRefreshing(RefreshHeader header, boolean keepRefreshing);
    void onHeaderFinish(RefreshHeader header, int refreshResult, int totalTime);
}
