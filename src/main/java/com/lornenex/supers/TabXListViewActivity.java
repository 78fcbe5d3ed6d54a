/*
 * Tab-activity base class for a paged pull-to-refresh XListView backed by an `XListViewThread`.
 * `onCreate` finds the list view unless the subclass already set `lv`, registers this class for
 * the list's gestures and the thread's callbacks, and creates `xt`. Refresh and load-more ask `xt`
 * for a page. `suc` replaces `list` and calls `init` for page 1, or appends later pages and
 * notifies `adapter`. `complete` stops both spinners and stamps the refresh time.
 */
package com.lornenex.supers;

import android.app.TabActivity;
import android.os.Bundle;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lornenex.Super.XListViewThread;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;

import java.util.Calendar;
import java.util.List;

/**
 * TabXListViewActivity:该基类用于简单的列表，
 */
public abstract class TabXListViewActivity extends TabActivity implements XListView.IXListViewListener, XListViewThread.XListViewThreadListener {

	protected List list;
	protected XListView lv;
	protected BaseAdapter adapter;
	/**
	 * Highest page loaded so far. Load-more requests `local_page + 1` but only advances this field
	 * when `suc` receives a non-empty page.
	 */
	protected int local_page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (lv == null) {
			lv = (XListView) findViewById(R.id.xListView1);
		}
		if (lv != null) {
			lv.setPullLoadEnable(true);
			lv.setXListViewListener(this);
		} else {
			Log.e(getClass().toString(), "must find XListView before call onCreat");
		}
		xt = new XListViewThread().setDefaultThreadListener(this);
	}

	XListViewThread xt;

	public void client() {
		xt.client(this, local_page);
	}

	public abstract void init();

	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		// `local_page` is reset to 1 before the request. A false return means nothing was started,
		// so the spinner is stopped here because `complete` will not run.
		if (!xt.client(this, local_page = 1, false)) {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (!xt.client(this, local_page + 1, false)) {
			lv.stopLoadMore();
		}

	}

	@Override
	public void suc(Object result, int page) {
		List temp = (List) result;
		// Page 1 replaces the whole list and calls `init` to rebuild the view. An empty first page
		// turns off load-more.
		if (page == 1) {
			list = temp;
			init();
			if (temp.size() == 0) {
				lv.setPullLoadEnable(false);
			} else {
				lv.setPullLoadEnable(true);
			}
		} else {
			if (temp.size() != 0) {
				local_page++;
				list.addAll(temp);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

			} else {
				// An empty later page disables load-more and leaves `local_page` unchanged.
				lv.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public void complete() {
		onLoad();
	}

	public Object getItem(int pos) {
		// Returns null before the first page arrives. A position outside `list` throws from
		// `List.get`.
		return (list == null ? null : list.get(pos));
	}

}
