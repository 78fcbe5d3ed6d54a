/*
 * Fragment base class for a paged pull-to-refresh XListView driven by an `XListViewThread`,
 * following the same flow as the activity versions. The list view is found through `getMyActivity`
 * in `onActivityCreated`, and each request is made with that activity as context. `suc` replaces
 * `list` on page 1 and calls `init`, and appends later pages and refreshes `adapter`. `complete`
 * stops the spinners and records the time.
 */
package com.lornenex.supers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lornenex.Super.XListViewThread;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.homepage_menu.ActivityFragment;

import java.util.Calendar;
import java.util.List;

public abstract class XListViewFragment extends ActivityFragment implements XListView.IXListViewListener, XListViewThread.XListViewThreadListener {


	protected List list;
	protected XListView lv;
	protected BaseAdapter adapter;
	protected int local_page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Setup waits for `onActivityCreated` because the list view is looked up in the host
		// activity's layout, not in the fragment's own view.
		super.onActivityCreated(savedInstanceState);
		if (lv == null) {
			lv = (XListView) getMyActivity().findViewById(R.id.xListView1);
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
		xt.client(getMyActivity(), local_page);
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
		Activity myActivity = getMyActivity();
		// `local_page` is reset to 1 before the request. When `xt` declines, the refresh spinner
		// is stopped here since `complete` will not be called.
		if (!xt.client(myActivity, local_page = 1, false)) {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		// This requests `local_page + 1`; the counter only moves forward in `suc` once that page
		// arrives non-empty.
		if (!xt.client(getMyActivity(), local_page + 1, false)) {
			lv.stopLoadMore();
		}

	}

	@Override
	public void suc(Object result, int page) {
		List temp = (List) result;
		// The first page replaces `list` and calls `init`, and an empty result switches load-more
		// off.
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
				// An empty later page only disables load-more, and `local_page` keeps its value.
				lv.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public void complete() {
		onLoad();
	}

	public Object getItem(int pos) {
		// Unlike the activity versions, this reads through `adapter` rather than `list`, so it
		// returns null until `init` has set an adapter.
		return (adapter == null ? null : adapter.getItem(pos));
	}

}
