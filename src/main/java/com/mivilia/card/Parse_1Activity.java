/*
 * Fetches one Parse result on a worker thread and draws it in a line graph and an image view.
 * onCreate shows a loading dialog and starts loadThread only when a connection is reported;
 * otherwise nothing loads. The thread stores the result in parseResult and posts a code to
 * mHandler. On the main thread, mHandler closes the dialog and then draws the result, shows a
 * generic error toast, or shows the error text.
 */
package com.mivilia.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Parse;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

public class Parse_1Activity extends Activity {
	Parse parseResult;
	private Dialog loadingDialog;
	Thread loadThread = new Thread() {
		public void run() {
			try {
				parseResult = NetWorkGetter.fenxi_chengji();
				if (parseResult != null) {
					// Sent after parseResult is written, so the handler sees the loaded value.
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}

		};
	};
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Closes the dialog on every outcome, before the branch runs.
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(Parse_1Activity.this);
				break;
			case 2:
				mToast.show(Parse_1Activity.this, msg.obj.toString());
				break;
			}
		};
	};

	public void finish(View view) {
		finish();
	}

	/**
	 * Reached only on code 0, when parseResult is non-null; invalidate makes each view redraw with
	 * the data just set.
	 */
	void init() {
		LineGraphsView lg = (LineGraphsView) findViewById(R.id.lineGraphsView1);
		lg.setData(parseResult.line);
		lg.invalidate();
		ImgView pb = (ImgView) findViewById(R.id.imgView1);
		pb.setData(parseResult.img);
		pb.invalidate();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.v2_parse1);
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			loadThread.start();
		}
	}

	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			// Back can cancel the dialog, but a touch outside it cannot.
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
