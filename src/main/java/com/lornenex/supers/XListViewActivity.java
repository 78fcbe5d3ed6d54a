/*
 * Activity base class for a paged pull-to-refresh XListView that loads pages through an
 * `XListViewThread`. `onCreate` locates `lv` unless a subclass set it first, registers the list
 * and thread listeners, and builds `xt`. The paging follows the tab version, except that
 * `local_page` is public and clamped in `client`, later pages are only handled when `page > 1`,
 * and an empty later page also decrements `local_page`.
 */
package com.lornenex.supers;

import android.os.Bundle;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lornenex.Super.XListViewThread;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;

import java.util.Calendar;
import java.util.List;

/**
 * XListViewActivity:该基类用于简单的列表，
 */
public abstract class XListViewActivity extends DefaultActivity implements XListView.IXListViewListener, XListViewThread.XListViewThreadListener {

	protected List list;
	protected XListView lv;
	protected BaseAdapter adapter;
	/**
	 * This field is public, so other code can set it before calling `client`, which raises any
	 * value below 1 to 1.
	 */
	public int local_page = 1;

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
		if (local_page<1) {
			local_page=1;
		}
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
		Log.e("XListViewActivity_devuser_refresh", "XListViewActivity_devuser_refresh");
		// The assignment resets paging to page 1 before the request. If `xt` does not start it,
		// the spinner is stopped directly because no `complete` callback follows.
		if (!xt.client(this, local_page = 1, false)) {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		// This asks for the following page without advancing `local_page`; `suc` increments it
		// only when that page has items.
		if (!xt.client(this, local_page + 1, false)) {
			lv.stopLoadMore();
		}

	}

	@Override
	public void suc(Object result, int page) {
		List temp = (List) result;
		// A first page replaces `list` and calls `init`, and its size decides whether load-more
		// stays enabled. Page values below 1 fall through both branches and are ignored.
		if (page == 1) {
			list = temp;
			init();
			if (temp.size() == 0) {
				lv.setPullLoadEnable(false);
			} else {
				lv.setPullLoadEnable(true);
			}
		} else if (page > 1) {
			if (temp.size() != 0) {
				local_page++;
				list.addAll(temp);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

			} else {
				// An empty later page turns off load-more and lowers `local_page` by one.
				local_page--;
				lv.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public void complete() {
		onLoad();

	}


	public Object getItem(int pos) {
		return (list == null ? null : list.get(pos));
	}

}
