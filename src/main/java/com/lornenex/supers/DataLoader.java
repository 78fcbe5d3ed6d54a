package com.lornenex.supers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;

/**
 * Runs a callback's net() on a worker thread and hands a non-null result to its suc() on the main
 * thread. With the dialog on (the default), a busy dialog shows meanwhile, a null result shows
 * the error toast and a NetWorkError shows its message; without it, failures stay silent.
 */
public class DataLoader {

	boolean needDialog = true;
	Context context;
	DataCallback l;

	/**
	 * what 0 = net() returned a value, 1 = it returned null, 2 = NetWorkError thrown.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			if (needDialog && context instanceof Activity) mDialog.dismiss((Activity) context);
			switch (msg.what) {
			case 0:
				l.suc(msg.obj);
				break;
			case 1:
				if (needDialog) mToast.error(context);
				break;
			case 2:
				if (needDialog) mToast.show(context, ((NetWorkError) msg.obj).message);
				break;
			}
		}
	};

	public DataLoader setDefaultThreadListener(DataCallback l) {
		this.l = l;
		return this;
	}

	public void client(Context context) {
		client(context, true);
	}

	public void client(Context context, boolean needDialog) {
		this.needDialog = needDialog;
		// The callback must be set first, otherwise client returns without doing anything.
		if (l == null) {
			Log.e(getClass().toString(), "set CallBack before call client");
			return;
		}
		this.context = context;
		// Without a connection no thread starts and no callback runs.
		if (NetCheckReceiver.isConn(context)) {
			if (needDialog && context instanceof Activity) mDialog.show((Activity) context);
			new NetThread().start();
		}
	}

	class NetThread extends Thread {
		@Override
		public void run() {
			try {
				Object o = l.net();
				if (o != null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, o));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e));
			}
		}
	}

	/** net() runs on the worker thread and may throw NetWorkError; suc(result) runs on the main thread. */
	public interface DataCallback {
		Object net();

		void suc(Object result);
	}

	/** The names the callers also use for a DataCallback. */
	public interface DataCallback2 extends DataCallback {
	}

	public interface DefaultThreadListener extends DataCallback {
	}

	public interface ThreadListener extends DataCallback {
	}
}
