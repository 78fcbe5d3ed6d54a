/*
 * Fetches a Parse result on a worker thread and draws its line data and image data. It uses the
 * same layout as the first parse screen, with its own title text. onCreate shows a loading dialog
 * and starts loadThread only when a connection is reported. The thread writes parseResult, then
 * posts a code to mHandler. The handler closes the dialog on the main thread and draws (0), shows
 * a generic error (1) or shows the NetWorkError message (2).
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

public class Parse_3Activity extends Activity {
	Parse parseResult;
	private Dialog loadingDialog;
	Thread loadThread = new Thread() {
		public void run() {
			try {
				// A null result is treated as failure (code 1) rather than drawn, so init never
				// sees null.
				parseResult = NetWorkGetter.fenxi_tuigan();
				if (parseResult != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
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
				mToast.error(Parse_3Activity.this);
				break;
			case 2:
				mToast.show(Parse_3Activity.this, msg.obj.toString());
				break;
			}
		};
	};

	public void finish(View view) {
		finish();
	}

	void init() {
		LineGraphsView lg = (LineGraphsView) findViewById(R.id.lineGraphsView1);
		lg.setData(parseResult.line);
		lg.setTilte("   ");
		lg.invalidate();
		ImgView pb = (ImgView) findViewById(R.id.imgView1);
		pb.setData(parseResult.img);
		pb.invalidate();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Reuses the v2_parse1 layout, so lineGraphsView1, imgView1 and textView1 must all exist
		// in it.
		setContentView(R.layout.v2_parse1);
		((TextView) findViewById(R.id.textView1)).setText(getResources()
				.getString(R.string.activity_avg_tuigan));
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
		// Paired with onResume so the analytics agent records when this screen is visible.
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
