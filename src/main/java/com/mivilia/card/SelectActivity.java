/*
 * Shows a paged, searchable list of Field entries and returns the tapped one to the caller as a
 * result. Each load runs in a FieldLoader thread that calls NetWorkGetter.select_field with the
 * current province, coordinates, page and search key. The thread then posts numbered messages to
 * MHandler, which runs them on the main thread in the order sent. Page 1 replaces list and
 * rebuilds the adapter; later pages are appended. Search, refresh and the city picker's result
 * reset the page to 1, while load-more advances it.
 */
package com.mivilia.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Field;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class SelectActivity extends Activity implements XListView.IXListViewListener {

	List<Field> list;
	XListView lv;
	SelectAdapter adapter;
	int page = 1;
	String address;
	double latitude;
	double lontitude;
	int province;
	MHandler mHandler = new MHandler(this);
	String key = "";

	static class MHandler extends Handler {
		/**
		 * Held weakly so pending messages do not keep a finished activity alive; messages arriving
		 * after it is gone or destroyed are dropped.
		 */
		WeakReference<SelectActivity> mActivity;

		MHandler(SelectActivity activity) {
			mActivity = new WeakReference<SelectActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final SelectActivity activity = mActivity.get();
			if (activity == null || activity.isDestroyed()) {
				return;
			}

			super.handleMessage(msg);
			activity.dismissDialog();
			// Codes: 0 builds the adapter for a fresh list, 1 is a generic error, 2 appends a
			// page, 3 shows an error message, 4 stops the pull spinners and stamps the refresh
			// time, 5 is an out-of-memory toast.
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// The page to append travels with the message, as written by the loader that sent it.
				activity.list.addAll((List<Field>) msg.obj);
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.onLoad();
				break;
			case 5:
				mToast.OutOfMemoryError(activity);
				break;
			}
		}

	}

	public void city(View view) {
		Intent intent = new Intent();
		intent.setClass(this, CityActivity.class);
		startActivityForResult(intent, 0);
	}

	public void finish(View view) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			if (NetCheckReceiver.isConn(this)) {
				page = 1;
				// The picked province comes back in the result intent's flags; a new province
				// restarts from page 1.
				province = data.getFlags();
				showDialog(this);
				new FieldLoader(page).start();
			}
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		setContentView(R.layout.v2select);
		address = getIntent().getStringExtra("address");
		if (!tool.isStrEmpty(address)) {
			((TextView) findViewById(R.id.textView2)).setText(address);
			// Coordinates are read only when an address was passed; otherwise they stay 0.0.
			latitude = getIntent().getDoubleExtra("latitude", 0);
			lontitude = getIntent().getDoubleExtra("lontitude", 0);
		}
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new FieldLoader(page).start();
		}
		super.onCreate(arg0);
	}

	void init() {
		adapter = new SelectAdapter(this, this.list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				// List positions run one past list indexes, so position 1 returns list.get(0).
				intent.putExtra("field", list.get(arg2 - 1));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	class FieldLoader extends Thread {
		int page;

		public FieldLoader(int page) {
			super();
			this.page = page;
		}

		public void run() {
			try {
				List<Field> result = NetWorkGetter.select_field(province, lontitude, latitude,
						page, key);
				if (result != null) {
					// Page 1 replaces the whole list, so refresh and a new search discard earlier
					// pages; list is set before code 0 so init sees it.
					if (page == 1) {
						list = result;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, result));
						mHandler.sendEmptyMessage(4);
						// An empty later page rolls the shared page counter back. For example, if
						// page 3 is empty the counter returns to 2, so the next load-more asks for
						// 3 again.
						if (result.size() == 0) {
							SelectActivity.this.page = page - 1;
						}
					}
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				// Code 4 follows every outcome except a null result, so the spinners also stop
				// after errors.
				mHandler.sendEmptyMessage(4);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			new FieldLoader(page).start();
		} else {
			// Without a connection the spinner stops at once and page is left unchanged.
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			page++;
			new FieldLoader(page).start();
		} else {
			lv.stopLoadMore();
		}
	}

	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar now = Calendar.getInstance();
		// Fields are not zero-padded, e.g. 9:05:07 shows as 9:5:7.
		String date = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE)
				+ ":" + now.get(Calendar.SECOND);
		lv.setRefreshTime(date);
	}

	private Dialog loadingDialog;

	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void search(View view) {
		if (NetCheckReceiver.isConn(this)) {
			// The key is kept, so later refreshes and load-more requests reuse the same search
			// text.
			key = ((EditText) findViewById(R.id.editText1)).getText().toString();
			page = 1;
			showDialog(this);
			new FieldLoader(page).start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
