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
 * thread. With the dialog on (the default), a busy dialog shows meanwhile, and a null result goes
 * to error() and a NetWorkError to network_error(e) (by default toasts, which a subclass may
 * replace); without it, failures stay silent.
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
			dismissDialog();
			switch (msg.what) {
			case 0:
				l.suc(msg.obj);
				break;
			case 1:
				if (needDialog) error();
				break;
			case 2:
				if (needDialog) network_error((NetWorkError) msg.obj);
				break;
			}
		}
	};

	public DataLoader setDefaultThreadListener(DataCallback l) {
		this.l = l;
		return this;
	}

	public DataLoader client(Context context) {
		return client(context, true);
	}

	public DataLoader client(Context context, boolean needDialog) {
		this.needDialog = needDialog;
		// The callback must be set first, otherwise client returns without doing anything.
		if (l == null) {
			Log.e(getClass().toString(), "set CallBack before call client");
			return this;
		}
		this.context = context;
		// Without a connection no thread starts and no callback runs.
		if (NetCheckReceiver.isConn(context)) {
			if (needDialog && context instanceof Activity) mDialog.show((Activity) context);
			new NetThread().start();
		}
		return this;
	}

	/** Takes the busy dialog away, if this loader shows one. */
	public void dismissDialog() {
		if (needDialog && context instanceof Activity) mDialog.dismiss((Activity) context);
	}

	/** net() gave null. */
	public void error() {
		mToast.error(context);
	}

	/** net() threw e. */
	public void network_error(NetWorkError e) {
		mToast.show(context, e.message);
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
