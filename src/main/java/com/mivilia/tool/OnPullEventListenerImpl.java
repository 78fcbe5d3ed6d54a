/*
 * The caller stores the time of the last load through setLastRefreshTime. On each pull event, that
 * time is written as the loading layout's last-updated label.
 */
package com.mivilia.tool;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Shows, while a list is pulled, when it was last refreshed (setLastRefreshTime after each load).
 */
public class OnPullEventListenerImpl implements PullToRefreshBase.OnPullEventListener<ListView> {

	private final Context context;
	/**
	 * Milliseconds, as DateUtils.formatDateTime takes them; while it is 0, no label is written.
	 */
	private long lastRefreshTime;

	public OnPullEventListenerImpl(Context context) {
		this.context = context;
	}

	public void setLastRefreshTime(long time) {
		lastRefreshTime = time;
	}

	@Override
	public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
		// Only the PULL_TO_REFRESH state updates the label, with date, time and abbreviated names
		// inside the pull_last_refresh text.
		if (state == PullToRefreshBase.State.PULL_TO_REFRESH && lastRefreshTime > 0) {
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(context.getString(com.mivilia.R.string.pull_last_refresh,
					DateUtils.formatDateTime(context, lastRefreshTime,
							DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL)));
		}
	}
}
