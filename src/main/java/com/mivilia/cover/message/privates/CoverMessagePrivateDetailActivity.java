package com.mivilia.cover.message.privates;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.FListViewActivity;
import com.lornenex.view.xlistview.FXListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

/**
 * Conversation screen with one contact, polling for new messages every 20 seconds.
 */
public class CoverMessagePrivateDetailActivity extends FListViewActivity {
	String uid, to_uid;

	/**
	 * Deletes the conversation and closes the screen after showing the server message.
	 */
	public void clear(View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.message_del(uid, to_uid);
			}

			@Override
			public void suc(Object obj) {
				NetWorkError nwe = (NetWorkError) obj;
				mToast.show(CoverMessagePrivateDetailActivity.this, nwe.message);
				finish();
			}
		}).client(this);
	}

	int page_size = 10;

	/**
	 * The first call starts the poll thread; later calls only restart the 20 second countdown.
	 */
	@Override
	public void client() {
		super.client();
		if (timer == null) {
			timer = new Timer();
			timer.start();
		} else {
			resetClock();
		}
	}

	@Override
	public void init() {
		adapter = new CoverMessagePrivateDetailAdapter(list, uid);
		lv.setAdapter(adapter);
		lv.setSelection(adapter.getCount() - 1);
	}

	/**
	 * Page size 10 loads one page at a time; any other size reloads from page 1 to cover
	 * everything already loaded.
	 */
	@Override
	public Object net(int page) {
		if (page_size != 10)
			return NetWorkGetter.message_detail_list(uid, to_uid, 1, page_size);
		else
			return NetWorkGetter.message_detail_list(uid, to_uid, page, page_size);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The list view must be assigned before super.onCreate, which uses lv.
		setContentView(R.layout.cover_message_private_detail);
		((TextView) findViewById(R.id.title)).setText(this.getIntent().getStringExtra("title"));
		lv = (FXListView) findViewById(R.id.FXListView1);
		super.onCreate(savedInstanceState);
		lv.setPullLoadEnable(false);
		uid = this.getIntent().getStringExtra("uid");
		to_uid = this.getIntent().getStringExtra("to_uid");
		client();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		resetClock();
	}

	/**
	 * After a full reload, returns to paging by 10 and treats the result as page 1.
	 */
	@Override
	public void suc(Object mNetWorkError, int local_page) {
		if(page_size!=10){
			page_size = 10;
			local_page = 1;
		}
		super.suc(mNetWorkError, local_page);
	}

	public void send(View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.message_add(uid, to_uid, tool.urlCode(((EditText) findViewById(R.id.editText1)).getText().toString()));
			}

			@Override
			public void suc(Object obj) {
				NetWorkError nwe = (NetWorkError) obj;
				mToast.show(CoverMessagePrivateDetailActivity.this, nwe.message);
				((EditText) findViewById(R.id.editText1)).setText("");
				// Reloads local_page * 20 items from page 1, e.g. 3 pages gives 60, so the new
				// message appears.
				page_size = local_page * 20;
				client();
			}
		}).client(this);
	}

	/**
	 * Runs on the main thread so the reload happens off the timer thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			page_size = local_page * 20;
			client();
		};
	};
	Timer timer;
	int clock = 0;
	boolean running = true;

	private synchronized void resetClock() {
		clock = 0;
	}

	private synchronized boolean tick() {
		return ++clock == 20;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the poll thread; onRestart starts a new one when the screen returns.
		running = false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		running = true;
		timer = new Timer();
		timer.start();
	}

	class Timer extends Thread {

		@Override
		public void run() {
			super.run();
			while (running && timer == this) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Fires once when the count reaches 20; only a reset to 0 lets it fire again.
				if (tick()) {
					mHandler.sendEmptyMessage(0);
				}
			}
		}
	}
}
