/*
 * Lists the users who asked to verify a score, for the to_uid and event_id passed in the Intent,
 * on a pull-to-load XListView. Each resume calls client(), and results arrive in suc: a first load
 * replaces tester and rebuilds the adapter, while later pages are appended to it. The test button
 * runs tester_take on a background thread. mHandler, on the main thread, then hides the loading
 * dialog, shows the server message and reloads on error code "0".
 */
package com.mivilia.waika2015;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Tester;

import app.dialog.LoadingDialogManager;
import app.loading.LoadingDialog;

public class TestListActivity extends XListViewActivity {
	private String to_uid;
	private String event_id;
	private Tester tester;
	private Button mTvTestNumber;
	

	@Override
	public void init() {
		// init must run after tester is set, because it hands tester.tester_list to a new adapter;
		// suc does that assignment first.
		adapter = new TesterListAdapter(tester.tester_list);
		lv.setAdapter(adapter);
		
	}

	@Override
	public Object net(int i) {
		// The page argument is not passed on, so every call asks for the same to_uid and event_id.
		return NetWorkGetter.tester_list(to_uid, event_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tester_list);
		to_uid = getIntent().getExtras().getString("to_uid");
		event_id = getIntent().getExtras().getString("event_id");
		lv = (XListView) findViewById(R.id.xListView1);
		mTvTestNumber = (Button) findViewById(R.id.tv_yanzheng_number);
		Button back = (Button) findViewById(R.id.back);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		client();
	};

	public void back(View view) {
		finish();
	}

	@Override
	public void suc(Object data, int what) {

		Tester temp = (Tester) data;

		// what == 1 is a fresh load; any other value is a further page. An empty further page
		// decrements local_page, and both an empty page and an empty first load fall through to
		// disable pull-to-load.
		if (what == 1) {
			this.tester = (Tester) data;
			init();
			if (this.tester.tester_list.size() != 0) {
				lv.setPullLoadEnable(true);
				return;
			}
		} else {
			if (temp.tester_list.size() != 0) {
				local_page++;
				this.tester.tester_list.addAll(temp.tester_list);
				if (adapter != null) {
					((BaseAdapter) adapter).notifyDataSetChanged();
				}
				return;
			} else {
				local_page--;
			}

		}
		lv.setPullLoadEnable(false);
	}

	public void test(View view) {
		// A uid of 0 is treated as not logged in, so the login screen opens instead of sending the
		// request.
		if(User.getUid()==0){
			startActivity(new Intent(TestListActivity.this, LoginActivity.class));
			return;
		}
		if (NetCheckReceiver.isConn(TestListActivity.this)) {
			showDialog(TestListActivity.this);
			new Thread(() -> {
				NetWorkError e;
				// Before the first load tester is null, so the Intent values are used; after that,
				// the ids come from the loaded Tester.
				if (tester == null) {
					e=NetWorkGetter.tester_take(User.getUid()+"", to_uid, event_id);
				} else {
					e=NetWorkGetter.tester_take(User.getUid()+"", tester.to_uid, tester.event_id);
				}
				Message m = Message.obtain();
				m.obj = e;
				m.what = 0;
				mHandler.sendMessage(m);
			}).start();
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Runs on the main thread for the worker's message, so the dialog and Toast are
			// touched from the UI thread; a null result only closes the dialog.
			dismissDialog();
			NetWorkError state = (NetWorkError) msg.obj;
			if (state != null) {
				Toast.makeText(TestListActivity.this, state.message,
						Toast.LENGTH_SHORT).show();
				if (state.error.equals("0")) {
					client();
					
				}
			}

		}
	};
	private Dialog loadingDialog;

	/**
	 * 隐藏加载提示框
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 显示加载提示框
	 */
	private void showDialog(Context context) {
		// One dialog is created lazily and reused; a call while it is showing returns early, so
		// repeated taps do not stack dialogs.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");

			// 是否点击Dialog外部边界时，Dialog消失掉
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);

		}
		LoadingDialogManager.getInstance().show(context, loadingDialog);
	}
}
