package com.mivilia.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

/**
 * ListView wrapper whose inner list is built by createRefreshableView and always is an
 * InternalListView.
 */
public class PullToRefreshListView extends
		PullToRefreshAdapterViewBase<android.widget.ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
		 this.setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshListView(Context context, int mode) {
		// The int modes run 0 to 4 in the order of the library's Mode values.
		super(context, Mode.values()[mode]);
		 this.setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		 this.setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast holds because createRefreshableView only ever returns an InternalListView.
		return ((InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected final android.widget.ListView createRefreshableView(Context context,
			AttributeSet attrs) {
		// Built from the pull-to-refresh view's own attrs, so XML attributes reach the inner list.
		android.widget.ListView lv = new InternalListView(context, attrs);
		// Set it to this so it can be used in ListActivity/ListFragment
		lv.setId(android.R.id.list);
		return lv;
	}

	/**
	 * Internal ListView which implements EmptyViewMethodAccessor so that the
	 * empty-view functionality can be used from the PullToRefreshListView.
	 */
	class InternalListView extends android.widget.ListView implements
			EmptyViewMethodAccessor {

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		public void setEmptyView(View emptyView) {
			// Empty-view calls on the inner list are sent up to the wrapper, which decides where
			// the view goes.
			PullToRefreshListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			// Reaches ListView's own setEmptyView; calling setEmptyView here would loop back into
			// the wrapper.
			super.setEmptyView(emptyView);
		}

	}

}
