/*
 * Shows one private conversation between uid and to_uid, loaded through the net and suc hooks of
 * FListViewActivity. A background Timer thread adds one to clock each second, and at 20 it posts
 * to mHandler, which reloads. A reload after a send or a timer tick first sets page_size to
 * local_page * 20, so one request at page 1 fetches every row loaded so far. Each client() and
 * onLoadMore call resets clock under the activity's lock. The running flag and the timer field
 * stop the thread in onStop.
 */
package com.mivilia.cover.message.Private;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.FListViewActivity;
import com.lornenex.view.xlistview.FXListView;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class CoverMessagePrivateDetailActivity extends FListViewActivity {

	String uid, to_uid;
	volatile Timer timer;
	int page_size = 10;
	int clock = 0;
	volatile boolean running = true;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.cover_message_private_detail);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		lv = (FXListView) findViewById(R.id.FXListView1);
		super.onCreate(savedInstanceState);
		lv.setPullLoadEnable(false);
		uid = getIntent().getStringExtra("uid");
		to_uid = getIntent().getStringExtra("to_uid");
		client();
	}

	@Override
	public Object net(final int page) {
		int temp = page_size;
		// An enlarged page_size means a full reload, so page 1 is requested with that size; for
		// example, local_page 3 asks for 60 rows from page 1.
		return page_size != 10 ? NetWorkGetter.message_detail_list(uid, to_uid, 1, temp) : NetWorkGetter
				.message_detail_list(uid, to_uid, page, temp);
	}

	@Override
	public void suc(final Object o, final int page) {
		// After a full reload, page_size goes back to 10 and the result is passed up as page 1,
		// whatever page was asked for.
		if (page_size != 10) {
			page_size = 10;
			super.suc(o, 1);
		} else {
			super.suc(o, page);
		}
	}

	@Override
	public void init() {
		adapter = new CoverMessagePrivateDetailAdapter(list, uid);
		lv.setAdapter(adapter);
		// Scrolls to the last row of the list.
		lv.setSelection(adapter.getCount() - 1);
	}

	public void clear(final View v) {
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {

			@Override
			public void suc(final Object o) {
				// The delete response is cast to NetWorkError only to show its message, and then
				// the screen closes.
				mToast.show(CoverMessagePrivateDetailActivity.this, ((NetWorkError) o).message);
				finish();
			}

			@Override
			public Object net() {
				return NetWorkGetter.message_del(uid, to_uid);
			}
		}).client(this);
	}

	public void send(final View v) {
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener() {

			@Override
			public void suc(final Object o) {
				mToast.show(CoverMessagePrivateDetailActivity.this, ((NetWorkError) o).message);
				((EditText) findViewById(R.id.editText1)).setText("");
				// After a send, the input box is cleared and the whole conversation is reloaded
				// with the enlarged page size.
				page_size = local_page * 20;
				client();
			}

			@Override
			public Object net() {
				return NetWorkGetter.message_add(uid, to_uid, tool.urlCode(((EditText) findViewById(R.id.editText1))
						.getText().toString()));
			}
		}).client(this);
	}

	@Override
	public void client() {
		super.client();
		// Only one timer runs at a time, and none starts while running is false after onStop.
		if (timer == null && running) {
			timer = new Timer();
			timer.start();
		}
		synchronized (this) {
			clock = 0;
		}
	}

	/**
	 * The Handler is created along with the activity on the main thread, so handleMessage runs
	 * client() there and not on the timer thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			page_size = local_page * 20;
			client();
		}
	};

	class Timer extends Thread {
		@Override
		public void run() {
			super.run();
			// The loop exits once running is cleared or timer stops pointing at this thread, so a
			// replaced thread ends itself.
			while (running && timer == this) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				synchronized (CoverMessagePrivateDetailActivity.this) {
					clock++;
					// This fires once when clock reaches 20; the client() it triggers resets clock
					// to 0, so reloads come about every 20 seconds.
					if (clock == 20) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Setting timer to null lets the client() in onRestart start a new thread.
		running = false;
		timer = null;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		running = true;
		client();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		synchronized (this) {
			clock = 0;
		}
	}
}
