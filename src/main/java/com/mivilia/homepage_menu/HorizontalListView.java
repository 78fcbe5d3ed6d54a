/*
 * Builds one child per adapter item, places the children left to right in adapter order and shifts
 * them all left by scrollX. Drags change scrollX through scrollTo, which clamps it to the width
 * onLayout computes. Taps are mapped to the child under the finger. Any data change from the
 * adapter rebuilds every child and scrolls back to the start.
 */
package com.mivilia.homepage_menu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's views out in one row and scrolls them sideways; a tap on an item
 * goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	/** Gap between two items, in pixels. */
	private static int dividerWidth = 0;

	private ListAdapter adapter;
	private int scrollX;
	private int contentWidth;
	private final GestureDetector gestureDetector;

	/**
	 * Both a change and an invalidation from the adapter rebuild all children and reset scrolling
	 * to the start.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}

		@Override
		public void onInvalidated() {
			rebuild();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// GestureDetector reports distanceX as the previous x minus the current x, so a
				// finger moving 30 px left adds 30 to scrollX and the items shift 30 px left.
				scrollTo((int) distanceX + scrollX);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Children sit in adapter order, so child index i is also the adapter position;
				// their bounds already include the scroll offset, so the raw tap x can be compared
				// directly.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	public static int getDividerWight() {
		return dividerWidth;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first, so its later changes no longer rebuild this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		rebuild();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * Every item's view is created at once with no convertView, so nothing is recycled.
	 * addViewInLayout holds back layout, and one requestLayout follows at the end.
	 */
	private void rebuild() {
		removeAllViewsInLayout();
		scrollX = 0;
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// An item without layout params takes its own width and the full height.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children are measured at their natural width. Their height is capped at this view's
		// measured height unless the parent leaves height unspecified.
		int childHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeight);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		// When the height is not fixed, it becomes that of the tallest child, while the width
		// keeps the value from super.onMeasure.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Example: widths 100, 200 and 150 with scrollX 50 and no divider put the children at -50,
		// 50 and 250. x ends at 400, so contentWidth is 450, the unscrolled total.
		int x = -scrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth() + dividerWidth;
		}
		contentWidth = x + scrollX - dividerWidth;
	}

	private void scrollTo(int x) {
		// With contentWidth 450 and width 300, scrollX stays within 0 to 150; content narrower
		// than the view cannot scroll at all.
		int max = Math.max(0, contentWidth - getWidth());
		scrollX = Math.max(0, Math.min(x, max));
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// super is not called, so children never receive touch events themselves; taps reach the
		// item-click listener only through onSingleTapUp.
		gestureDetector.onTouchEvent(ev);
		return true;
	}
}
