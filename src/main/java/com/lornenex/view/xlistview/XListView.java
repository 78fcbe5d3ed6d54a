/*
 * Keeps the pull gesture in onTouchEvent and the two loading states in refreshing and loading. A
 * long enough downward pull from the first row calls startRefresh, and a footer tap calls
 * startLoadMore; each stays blocked until the caller ends it with stopRefresh or stopLoadMore. The
 * header is a hidden label wrapped in a box, and the footer is added on the first setAdapter and
 * shown only while loading more is enabled.
 */
package com.lornenex.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;

/**
 * A ListView that refreshes when pulled down at its top and loads more when its footer is tapped,
 * telling its listener; stopRefresh and stopLoadMore end each. The header shows the last refresh time.
 */
public class XListView extends ListView {

	/** Pull distance, in pixels, that starts a refresh. */
	private static final int PULL_TO_REFRESH = 120;

	private IXListViewListener listener;
	private final TextView header;
	/**
	 * Public so callers can reach the footer label directly; setAdapter adds it to the list, not
	 * the constructor.
	 */
	public final TextView mFooterView;
	private final LinearLayout headerBox;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	/**
	 * -1 means no down was seen, so the next move starts measuring from its own position.
	 */
	private float lastY = -1;
	/**
	 * Downward distance dragged while the first row is visible, never below 0.
	 */
	private float pulled;
	private String refreshTime = "";

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerBox = new LinearLayout(context);
		header = label(context);
		headerBox.addView(header);
		header.setVisibility(GONE);
		// Added as a non-selectable row; the box keeps its place while the label inside is hidden.
		addHeaderView(headerBox, null, false);
		mFooterView = label(context);
		mFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		mFooterView.setText(R.string.xlistview_footer_more);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	private static TextView label(Context context) {
		TextView t = new TextView(context);
		t.setGravity(Gravity.CENTER);
		int p = (int) (12 * context.getResources().getDisplayMetrics().density);
		t.setPadding(p, p, p, p);
		t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return t;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the adapter, so that it stays the last row.
		if (getFooterViewsCount() == 0) addFooterView(mFooterView, null, false);
		// Hidden by default, since pullLoadEnable starts false.
		mFooterView.setVisibility(pullLoadEnable ? VISIBLE : GONE);
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) header.setVisibility(GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		mFooterView.setVisibility(enable ? VISIBLE : GONE);
		if (enable) mFooterView.setText(R.string.xlistview_footer_more);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	public void stopLoadMore() {
		loading = false;
		if (pullLoadEnable) mFooterView.setText(R.string.xlistview_footer_more);
	}

	private void startRefresh() {
		// Blocks a second refresh until stopRefresh is called, and blocks any refresh while
		// pulling is off.
		if (refreshing || !pullRefreshEnable) return;
		refreshing = true;
		// The header_loading string is formatted with refreshTime, which stays empty until
		// setRefreshTime is called.
		header.setText(getContext().getString(R.string.xlistview_header_loading, refreshTime));
		header.setVisibility(VISIBLE);
		if (listener != null) listener.onRefresh();
	}

	private void startLoadMore() {
		if (loading || !pullLoadEnable) return;
		loading = true;
		mFooterView.setText(R.string.xlistview_footer_loading);
		if (listener != null) listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y is used so that the list's own scrolling doesn't change the measured
			// distance.
			lastY = ev.getRawY();
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) lastY = ev.getRawY();
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && (dy > 0 || pulled > 0)) {
				// Pulling back up shrinks the total; e.g. moves of 50, 40 and 45 px give 135, past
				// 120, so the header asks for release.
				pulled = Math.max(0, pulled + dy);
				if (pullRefreshEnable && !refreshing && pulled > 0) {
					header.setText(pulled > PULL_TO_REFRESH ? R.string.xlistview_header_release : R.string.xlistview_header_pull);
					header.setVisibility(VISIBLE);
				}
			}
			break;
		// Any other action, up and cancel among them, ends the pull; because getAction is not
		// masked, secondary-pointer actions land here too.
		default:
			lastY = -1;
			if (pulled > PULL_TO_REFRESH) {
				// The refresh starts when the gesture ends, not at the moment 120 is crossed.
				startRefresh();
			} else if (!refreshing) {
				header.setVisibility(GONE);
			}
			pulled = 0;
			break;
		}
		// The event always goes on to ListView, so the list keeps scrolling normally during a
		// pull.
		return super.onTouchEvent(ev);
	}

	/** Told when the list is pulled to refresh and when it wants the next page. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** The name the other callers use for the same listener. */
	public interface XListViewListener extends IXListViewListener {
	}
}
