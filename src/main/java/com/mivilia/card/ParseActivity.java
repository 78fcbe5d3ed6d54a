/*
 * Shows a summary from NetWorkGetter.fenxi_index and links to three detail screens. When a
 * connection is found, onCreate shows a loading dialog and starts a worker thread, which reports
 * to a main-thread Handler with 0 for a result, 1 for null and 2 with a NetWorkError message. The
 * handler closes the dialog, then fills four text views or shows a toast. Without a connection
 * nothing is fetched. MobclickAgent is told of each resume and pause.
 */
package com.mivilia.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Fenxi_index;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

public class ParseActivity extends Activity {
	private static final String TAG = "ParseActivity";
	Fenxi_index fenxiIndex;
	/**
	 * A single Thread object can be started only once; onCreate starts it at most once per
	 * activity.
	 */
	Thread fetchThread = new Thread() {
		public void run() {
			try {
				fenxiIndex = NetWorkGetter.fenxi_index();
				if (fenxiIndex != null)
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		};
	};

	/**
	 * Reads fenxiIndex written by the worker thread; only the success message calls this, so the
	 * field is non-null here.
	 */
	void init() {
		((TextView) findViewById(R.id.textView2)).setText(getResources().getString(R.string.chadian) + fenxiIndex.chadian);
		((TextView) findViewById(R.id.textView3)).setText(getResources().getString(R.string.all_rank) + fenxiIndex.rank);
		((TextView) findViewById(R.id.textView4)).setText(fenxiIndex.guolinglv + "%");
		((TextView) findViewById(R.id.textView5)).setText(fenxiIndex.pingjun_tuigan);
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(ParseActivity.this);
				break;
			case 2:
				mToast.show(ParseActivity.this, msg.obj.toString());
				break;
			default:
				break;
			}
		}
	};

	private Dialog loadingDialog;

	/**
	 * Reuses one dialog; if the back key cancels it, the fetch still reports, and dismissDialog
	 * then does nothing because the dialog is not showing.
	 */
	private void showDialog(Context ctx) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(ctx, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);// 不可以用"触摸屏幕"取消
		}
		loadingDialog.show();
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.v2_parse);
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			fetchThread.start();
		}
	}

	public void finish(View v) {
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void parse1(View v) {
		startActivity(new Intent(this, Parse_1Activity.class));
	}

	public void parse2(View v) {
		startActivity(new Intent(this, Parse_2Activity.class));
	}

	public void parse3(View v) {
		startActivity(new Intent(this, Parse_3Activity.class));
	}
}
