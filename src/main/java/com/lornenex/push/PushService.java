/*
 * Polls for new messages for one user id, with an hour's sleep between checks. The user id and
 * last count live in the private "push_dir" preferences: onCreate loads them and start intents can
 * replace the id. A PollThread, started only when none exists and a user is set, reads both
 * fields, calls PushMessageFetcher.showNewMessages and saves any changed count. The running flag,
 * shared with the thread, ends its loop.
 */
package com.lornenex.push;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import app.push.PushMessageFetcher;

public class PushService extends Service {
	private final String logTag = "PushService0";
	/**
	 * -1 means no user; while it holds, the loop skips fetching and logs instead.
	 */
	private int userId = -1;
	/**
	 * Passed into each fetch and written back under "new" only when a fetch returns a different
	 * value.
	 */
	private int latestCount = 0;
	boolean running = false;
	PollThread workerThread = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.i(logTag, "onCreate");
		super.onCreate();
		SharedPreferences sharedPreferences = getSharedPreferences("push_dir", Activity.MODE_PRIVATE);
		userId = sharedPreferences.getInt("uid", -1);
		latestCount = sharedPreferences.getInt("new", 0);
		running = true;
		if (userId != -1) {
			workerThread = new PollThread();
			workerThread.start();
		}
	}

	@Override
	public void onDestroy() {
		Log.i(logTag, "onDestroy");
		running = false;
		workerThread = null;
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i(logTag, "onStart");
		super.onStart(intent, startId);
		running = true;
		int _uid = userId;
		if (intent != null) {
			// An intent without a "uid" extra yields -1, which then replaces the stored user and
			// is saved as none.
			_uid = intent.getIntExtra("uid", -1);
		}
		if (_uid != userId) {
			// 更新用户
			userId = _uid;
			SharedPreferences sharedPreferences = getSharedPreferences("push_dir", Activity.MODE_PRIVATE);
			sharedPreferences.edit().putInt("uid", userId).commit();
		}

		// The null check keeps a repeated start command from launching a second poll thread.
		if (userId != -1 && workerThread == null) {
			// 开启一个新的轮询后台线程
			workerThread = new PollThread();
			workerThread.start();
		}
	}

	class PollThread extends Thread {
		@Override
		public void run() {
			super.run();
			// running is read only between sleeps, so after onDestroy clears it the thread exits
			// when it next wakes.
			while (running) {
				if (userId != -1) {
					// 检查新通知数
					Log.e(logTag, "check0,"+userId);
					int _count = PushMessageFetcher.showNewMessages(PushService.this, userId, latestCount);
					// Example: stored 3, fetch returns 5, so latestCount becomes 5 and is saved; a
					// returned 3 writes nothing.
					if (_count != latestCount) {
						latestCount = _count;
						SharedPreferences sharedPreferences = getSharedPreferences("push_dir", Activity.MODE_PRIVATE);
						sharedPreferences.edit().putInt("new", latestCount).commit();
					}
				} else {
					Log.e(logTag, "pass0");
				}
				try {
					Thread.sleep(3600 * 1000);// 每1小时查询一次
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
