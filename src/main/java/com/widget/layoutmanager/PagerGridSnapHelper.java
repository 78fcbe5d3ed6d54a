package com.widget.layoutmanager;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling turns one page, and a drag settles on the
 * page whose first item is nearest.
 */
public class PagerGridSnapHelper extends PagerSnapHelper {

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View nearest = super.findSnapView(layoutManager);
        if (nearest == null || !(layoutManager instanceof PagerGridLayoutManager)) {
            return nearest;
        }
        int pageSize = ((PagerGridLayoutManager) layoutManager).getPageSize();
        int position = layoutManager.getPosition(nearest);
        View first = layoutManager.findViewByPosition(position - position % pageSize);
        return first != null ? first : nearest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION || !(layoutManager instanceof PagerGridLayoutManager)) {
            return target;
        }
        PagerGridLayoutManager grid = (PagerGridLayoutManager) layoutManager;
        int pageSize = grid.getPageSize();
        int current = grid.findFirstVisibleItemPosition() / pageSize;
        int velocity = grid.canScrollHorizontally() ? velocityX : velocityY;
        int page = velocity > 0 ? current + 1 : velocity < 0 ? current : target / pageSize;
        int lastPage = Math.max(0, (grid.getItemCount() - 1) / pageSize);
        return Math.min(Math.max(page, 0), lastPage) * pageSize;
    }
}
