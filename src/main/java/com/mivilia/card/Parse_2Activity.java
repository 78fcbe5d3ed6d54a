/*
 * Fetches a Parse result on a worker thread and draws only its line data, in graph mode 1.
 * onCreate sets the title text from a string resource, then shows a loading dialog and starts
 * loadThread only when a connection is reported. The thread stores the result in parseResult and
 * posts code 0 (loaded), 1 (null result) or 2 (NetWorkError, with its message) to mHandler.
 * mHandler closes the dialog on the main thread before acting on the code.
 */
package com.mivilia.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Parse;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

public class Parse_2Activity extends Activity {
	Parse parseResult;
	private Dialog loadingDialog;
	Thread loadThread = new Thread() {
		public void run() {
			try {
				parseResult = NetWorkGetter.fenxi_guoling();
				if (parseResult != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// The error text rides in Message.obj and is shown as a toast by case 2.
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		};
	};

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(Parse_2Activity.this);
				break;
			case 2:
				mToast.show(Parse_2Activity.this, msg.obj.toString());
				break;
			}
		};
	};

	public void finish(View view) {
		finish();
	}

	/**
	 * Runs only for code 0, so parseResult is set; mode and title are applied before invalidate so
	 * the first redraw uses them.
	 */
	void init() {
		LineGraphsView lg = (LineGraphsView) findViewById(R.id.lineGraphsView1);
		lg.setMode(1);
		lg.setData(parseResult.line);
		lg.setTilte("   ");
		lg.invalidate();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.v2_parse2);
		((TextView) findViewById(R.id.textView1)).setText(getResources()
				.getString(R.string.activity_par_guoling));
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			loadThread.start();
		}
	}

	/**
	 * Creates the dialog once and reuses it; a call while it is showing does nothing.
	 */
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
