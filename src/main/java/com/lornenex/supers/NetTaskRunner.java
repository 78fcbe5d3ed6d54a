package com.lornenex.supers;

import android.app.Activity;

import com.lornenex.Super.XListViewThread;

/**
 * The paged loader as the supers screens call it: XListViewThread with a TaskCallback.
 */
public class NetTaskRunner extends XListViewThread {

	public NetTaskRunner setCallback(TaskCallback callback) {
		setDefaultThreadListener(callback);
		return this;
	}

	/** Binds the runner to the activity that it loads for. */
	public NetTaskRunner init(Activity activity) {
		this.activity = activity;
		return this;
	}

	public NetTaskRunner attach(Activity activity) {
		return init(activity);
	}

	public void load(Activity activity, int page) {
		client(activity, page);
	}

	/** false when no request started. */
	public boolean loadWithDialog(Activity activity, int page, boolean needDialog) {
		return client(activity, page, needDialog);
	}

	/** net(page) on the worker thread, suc(result, page) and complete() on the main thread. */
	public interface TaskCallback extends XListViewThread.XListViewThreadListener {
	}
}
