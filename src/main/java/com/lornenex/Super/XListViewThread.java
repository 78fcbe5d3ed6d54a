package com.lornenex.Super;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;

/**
 * DefaultThread for a paged list: net(page) runs on a worker thread, a non-null result goes to
 * suc(result, page) on the main thread, and complete() follows every request, failed or not, so
 * that the list can stop its refresh. One request runs at a time.
 */
public class XListViewThread {

	boolean needDialog = true;
	boolean running;
	protected Activity activity;
	XListViewThreadListener l;

	/**
	 * what 0 = net() returned a value, 1 = it returned null, 2 = NetWorkError thrown; arg1 = page.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			running = false;
			if (needDialog) mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				l.suc(msg.obj, msg.arg1);
				break;
			case 1:
				if (needDialog) mToast.error(activity);
				break;
			case 2:
				if (needDialog) mToast.show(activity, ((NetWorkError) msg.obj).message);
				break;
			}
			l.complete();
		}
	};

	public XListViewThread setDefaultThreadListener(XListViewThreadListener l) {
		this.l = l;
		return this;
	}

	public void client(Activity activity, int page) {
		client(activity, page, true);
	}

	/**
	 * Starts the request for page; false when none started (no callback, no connection, or one
	 * still running).
	 */
	public boolean client(Activity activity, int page, boolean needDialog) {
		if (l == null) {
			Log.e(getClass().toString(), "set CallBack before call client");
			return false;
		}
		if (running || !NetCheckReceiver.isConn(activity)) return false;
		running = true;
		this.needDialog = needDialog;
		this.activity = activity;
		if (needDialog) mDialog.show(activity);
		new NetThread(page).start();
		return true;
	}

	class NetThread extends Thread {
		final int page;

		NetThread(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				Object o = l.net(page);
				if (o != null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, page, 0, o));
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(1, page, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, page, 0, e));
			}
		}
	}

	public static interface XListViewThreadListener {
		/** The request for page, on the worker thread. */
		public Object net(int page);

		public void suc(Object result, int page);

		/** After every request. */
		public void complete();
	}
}
