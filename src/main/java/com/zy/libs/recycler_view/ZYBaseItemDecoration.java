/*
 * Base decoration that visits each attached child twice, drawing beneath the items in onDraw and
 * above them in onDrawOver, while leaving the actual drawing to drawItem and drawItemOver
 * overrides. For each child it resolves the adapter position and asks shouldDecorate.
 * shouldDecorate first applies filterTypes against the entities in adapterItems, then checks the
 * adapter's view type against the include list when that list is set, or against the exclude list
 * otherwise. Per-position offsets kept in decorationRects can be read, or added onto an existing
 * Rect.
 */
package com.zy.libs.recycler_view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import app.util2.ListUtils;

public class ZYBaseItemDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Ignored whenever includeViewTypes is non-null, because the include list alone then decides.
	 */
	protected int[] excludeViewTypes = null;
	/**
	 * A non-null but empty array decorates nothing, since no type can match it.
	 */
	protected int[] includeViewTypes = null;
	private SparseArray<Rect> decorationRects = new SparseArray<>();
	protected int[] filterTypes = null;
	/**
	 * Held weakly, so the decoration does not keep the item list alive. When no list has been set,
	 * the filter passes every position.
	 */
	private WeakReference<List<ViewTyped>> adapterItems = null;

	/**
	 * 将该位置记录的decoration偏移叠加到existOffset上
	 */
	protected void applyItemOffset(int itemPosition, Rect existOffset) {
		// Adds each side of the recorded Rect onto existOffset in place. For example, a recorded
		// top of 8 on an existing top of 4 gives 12.
		Rect itemOffset = getItemOffset(itemPosition);
		if (itemOffset == null) return;
		existOffset.left += itemOffset.left;
		existOffset.right += itemOffset.right;
		existOffset.top += itemOffset.top;
		existOffset.bottom += itemOffset.bottom;
	}

	/**
	 * decoration宽度不存在 返回null
	 */
	public Rect getItemOffset(int position) {
		// SparseArray returns the stored Rect itself, so a caller that changes it changes the
		// record.
		return decorationRects.get(position, null);
	}

	protected boolean matchesFilter(int position, RecyclerView recyclerView) {
		// With no filter types, or no item list to test them against, every position passes.
		if (filterTypes == null || filterTypes.length == 0) {
			return true;
		}
		if (this.adapterItems == null) {
			return true;
		}
		//判断过滤器
		List<ViewTyped> item = adapterItems.get();
		Object[] items = new Object[1];
		items[0] = filterTypes;
		if (!ListUtils.isCollectionNotEmpty(item)) {
			return true;
		}

		// Indexes the item list directly by position, so the list must line up with the adapter's
		// positions.
		return ListUtils.containsAny(item.get(position).getViewType(), items);
	}

	/**
	 * The item's view type, looked up from the adapter, is passed to isIncluded and isExcluded, so
	 * the type lists are compared against view types.
	 */
	public boolean shouldDecorate(int position, RecyclerView recyclerView) {
		if (!matchesFilter(position, recyclerView)) return false;
		// For a child without an adapter position, NO_POSITION (-1) is used as the view type
		// instead of asking the adapter.
		int viewType = position == RecyclerView.NO_POSITION ? position : recyclerView.getAdapter().getItemViewType(position);
		boolean isIncludeU = isIncluded(viewType);
		boolean isExcludeU = isExcluded(viewType);
		if (includeViewTypes != null) {
			return isIncludeU;
		}
		return !isExcludeU;
	}

	protected boolean isExcluded(int viewType) {
		if (excludeViewTypes == null) {
			return false;
		}
		for (int type : excludeViewTypes) {
			if (viewType == type) {
				return true;
			}
		}
		return false;
	}

	protected boolean isIncluded(int viewType) {
		if (includeViewTypes == null) {
			return true;
		}
		for (int type : includeViewTypes) {
			if (viewType == type) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Empty hook called from onDraw for each decorated child. It draws beneath the item views.
	 */
	public void drawItem(Canvas canvas, RecyclerView parent, View child, int position, RecyclerView.State state, RecyclerView.LayoutManager layoutManager) {

	}

	/**
	 * Empty hook called from onDrawOver for each decorated child. It draws on top of the item
	 * views.
	 */
	public void drawItemOver(Canvas canvas, RecyclerView parent, View child, int position, RecyclerView.State state, RecyclerView.LayoutManager layoutManager) {

	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		int childCount = parent.getChildCount();
		// Only attached children are visited, so off-screen items are never drawn.
		for (int i = 0; i < childCount; i++) {
			//绘制第i个child View
			int position = parent.getChildAdapterPosition(parent.getChildAt(i));
			if (shouldDecorate(position, parent))
				drawItem(c, parent, parent.getChildAt(i), position, state, layoutManager);
		}
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);
		int childCount = parent.getChildCount();
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		for (int i = 0; i < childCount; i++) {
			//绘制第i个child View
			int position = parent.getChildAdapterPosition(parent.getChildAt(i));
			if (shouldDecorate(position, parent))
				drawItemOver(c, parent, parent.getChildAt(i), position, state, layoutManager);
		}
	}
}
