/*
 * Shows one event's name, description, picture and a paged list of its topics, fetched by the
 * event_id passed in the starting Intent. Each fetch runs on an EventDetailThread that posts
 * numbered messages to MHandler, which applies the result on the main thread: page 1 replaces
 * detail and rebuilds the adapter, and later pages are appended. The page field is shared by
 * onResume, onRefresh, onLoadMore and the threads; it is raised before a load starts and lowered
 * again when a later page comes back empty or fails. The reply button opens login or a compose
 * screen, depending on whether a user is signed in.
 */
package com.mivilia.math;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.loading.LoadingDialog;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.DetailData;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class EventRoomActivity extends Activity implements XListView.IXListViewListener {
	int event_id;
	int page = 1;
	DetailData detail;
	TopicAdapter adapter;
	XListView listView;
	/**
	 * Holds the activity only weakly, so results still queued from a slow request do not keep a
	 * closed screen in memory.
	 */
	MHandler mHandler = new MHandler(this);
	boolean running = false;

	/**
	 * Maps message codes to UI work: 0 builds the screen from detail, 1 and 4 show errors, 2
	 * appends a later page, 5 ends the list's refresh or load animation, 6 steps page back and
	 * turns off pull-to-load, and 7 calls mToast.OutOfMemoryError.
	 */
	static class MHandler extends Handler {
		WeakReference<EventRoomActivity> mActivity;
		MHandler(EventRoomActivity activity) {
			mActivity = new WeakReference<EventRoomActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			EventRoomActivity activity = mActivity.get();
			if (activity == null || activity.isDestroyed()) {
				return;// Activity not residents in memory，exit
			}
			super.handleMessage(msg);
			// Any message, errors included, closes the loading dialog that onResume opened.
			activity.dismissDialog();
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				if (activity.adapter != null && activity.detail != null) {
					activity.detail.topic_list.addAll(((DetailData) msg.obj).topic_list);
					activity.adapter.notifyDataSetChanged();
				}
				break;
			case 4:
				mToast.show(activity, msg.obj.toString());
				break;
			case 5:
				activity.onLoad();
				break;
			case 6:
				// Undoes the increment made in onLoadMore: if page 3 came back empty, page returns
				// to 2, the last page that had topics.
				activity.page = activity.page - 1;
				activity.listView.setPullLoadEnable(false);
				break;
			case 7:
				mToast.OutOfMemoryError(activity);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_4_1);
		// A missing extra yields id 0, which is still used for the request.
		event_id = this.getIntent().getIntExtra("event_id", 0);
		Log.d("enter event room", "room id" + this.event_id);

		listView = (XListView) findViewById(R.id.mathcenter_4_1_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// set here, not by android:onClick: the @-me list shows this layout too, with no reply and the event block hidden
		findViewById(R.id.reply).setOnClickListener(this::reply);
	}

	public void finish(View v) {
		finish();
	}

	/**
	 * Needs detail from a page-1 fetch. A new adapter over detail.topic_list is made each time, so
	 * the pages appended by message 2 go into the list this adapter shows.
	 */
	void init() {
		((TextView) findViewById(R.id.event_name)).setText(detail.event_name);
		((TextView) findViewById(R.id.event_content))
				.setText(detail.event_content);
		((TextView) findViewById(R.id.event_name1)).setText(detail.event_name);
		adapter = new TopicAdapter(this, detail.topic_list);
		listView.setAdapter(adapter);
		// picture
		ImageView img = (ImageView) findViewById(R.id.event_pic);
		xutilsBitmap.downImg(img, detail.event_picUrl, R.drawable.loads);
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			// Raised before the request so the thread asks for the next page; the empty-page and
			// error paths lower it again.
			page++;
			new EventDetailThread(page).start();
		} else {
			listView.stopLoadMore();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			// Re-enables load-more, which message 6 may have turned off when the last page ran
			// out.
			listView.setPullLoadEnable(true);
			new EventDetailThread(page).start();
		} else {
			listView.stopRefresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		// Each resume refetches page 1, so coming back from the compose screen shows fresh topics;
		// the dialog is shown only when a request really starts.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			page = 1;
			new EventDetailThread(page).start();
		}
		MobclickAgent.onResume(this);
	}

	// reply
	public void reply(View v) {
		Intent intent = new Intent();
		// With no signed-in user the intent goes to login. With a user but no event loaded yet,
		// only a loading toast is shown and nothing is started.
		if (User.user == null) {
			intent.setClass(this, LoginActivity.class);
		} else if (detail == null) {
			mToast.loading(this);
			return;
		} else {
			intent.setClass(this, CommunityReleaseActivity.class);
			intent.putExtra("title",
					getResources().getString(R.string.publish_comment));
			// The compose screen gets the event name wrapped in # marks with a trailing space
			// under the @ key, e.g. #Run# followed by a space.
			intent.putExtra("@", "#" + detail.event_name + "# ");
		}
		startActivity(intent);
	}

	class EventDetailThread extends Thread {
		/**
		 * Copy of the page at start time, so later changes to the activity's page do not alter
		 * which page this thread requests or reports.
		 */
		int page;

		public EventDetailThread(int page) {
			this.page = page;
		}

		public void run() {
			try {
				DetailData mData = NetWorkGetter.event_detail(event_id, page);
				if (mData != null) {
					// Page 1 replaces detail entirely; later pages are appended to its topic_list on
					// the main thread (message 2), and dropped while page 1 has not arrived.
					if (page == 1) {
						// Written on the worker thread and read on the main thread once message 0
						// is handled.
						detail = mData;
						mHandler.sendEmptyMessage(0);
					} else {
						mHandler.obtainMessage(2, mData).sendToTarget();
					}
					// Queued after the data message, so the list stops its spinner only after the
					// result has been applied.
					mHandler.sendEmptyMessage(5);
					// No more data closed paging
					if (page != 1 && mData.topic_list.size() == 0) {
						mHandler.sendEmptyMessage(6);
					}
				} else {
					mHandler.sendEmptyMessage(1);
					mHandler.sendEmptyMessage(5);
				}
			} catch (NetWorkError e) {
				// The error's message text is shown as a toast on the main thread.
				Message msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(5);
				if (page != 1) {
					mHandler.post(() -> {
						// Rolls back only if nothing changed page in the meantime. For example, a
						// failed page 3 leaves page at 2, but if a refresh has already reset it to
						// 1, it stays 1.
						if (EventRoomActivity.this.page == page) {
							EventRoomActivity.this.page = page - 1;
						}
					});
				}
			}
		}

	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar cal = Calendar.getInstance();
		// The numbers are not zero-padded, so 9:05:07 shows as 9:5:7.
		listView.setRefreshTime(cal.get(Calendar.HOUR_OF_DAY) + ":"
				+ cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND));
	}

	/**
	 * getLoadingDialog display and hide logic
	 */
	private Dialog loadingDialog;

	/**
	 * display loading
	 */
	private void showDialog(Context context) {
		// A single dialog instance is created once and reused, and one already on screen is left
		// as it is.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);// Click the return key to stop
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * hide loading
	 */
	private void dismissDialog() {
		// Does nothing when no dialog was made or it is already closed, since every handler
		// message calls this.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

}
