/*
 * Shows one live event's detail screen: onCreate starts a background load when the network is
 * connected, the load thread stores the result in event and posts a message, and the handler then
 * fills the views through init. Until event is set, the audio, video and score buttons only show a
 * loading toast. The audio and video buttons both open MediaAdActivity, which plays any ad before
 * the real media.
 */
package com.mivilia.math.anchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;

import app.loading.LoadingDialog;

public class MathcenterAnchorActivity extends Activity {

	/**
	 * Runs on the main thread; every message first closes the loading dialog, then 0 renders the
	 * loaded event, 1 reports a null result and 2 shows the error text carried in obj.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(MathcenterAnchorActivity.this);
				break;
			case 2:
				mToast.show(MathcenterAnchorActivity.this, msg.obj.toString());
				break;
			case 5:
				mToast.OutOfMemoryError(MathcenterAnchorActivity.this);
				break;
			default:
				break;
			}

		}

	};

	Event event;
	LinearLayout anchor;

	int event_id;
	private Dialog loadingDialog;

	private void dismissDialog() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Reuses one dialog instance and does nothing if it is already showing; the user may cancel it
	 * with back but not by touching outside it.
	 */
	private void showDialog(Context context) {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			return;
		}
		if (null == loadingDialog) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);

		}
		loadingDialog.show();
	}

	/**
	 * The audio request passes event_id instead of a media path; MediaAdActivity later hands that
	 * id on to MediaAudioActivity.
	 */
	public void audio(View v) {
		if (event == null) {
			mToast.loading(this);
			return;
		}
		startActivity(new Intent(this, MediaAdActivity.class)
				.putExtra(MediaAdActivity.TYPE_KEY,
						MediaAdActivity.TYPE_AUDIO)
				.putExtra("event_id", event.event_id)
				.putExtra(MediaAdActivity.TYPE_AD, event.event_ad_url));

	}

	public void finish(View v) {
		finish();
	}

	/**
	 * index must be a valid position in event.anchor_list; the row is inflated without a parent
	 * and attached by the caller.
	 */
	public View getView(int index) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.mathcenter_anchor_line, null);
		TextView text = (TextView) view.findViewById(R.id.title);
		text.setText(event.anchor_list.get(index).byy_name);

		ImageView img = (ImageView) view.findViewById(R.id.icon);
		xutilsBitmap.downImg(img,
				event.anchor_list.get(index).buy_picUrl,
				R.drawable.loads);

		return view;
	}

	/**
	 * Must run on the main thread after event is loaded; audio and video buttons are hidden when
	 * their URL is empty, and anchor rows are appended in list order, so a second call would add
	 * every row again.
	 */
	void init() {
		if (tool.isStrEmpty(event.event_audio_url)) {
			findViewById(R.id.audio).setVisibility(View.GONE);
		}
		if (tool.isStrEmpty(event.event_video_url)) {
			findViewById(R.id.video).setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.title)).setText(event.event_name);
		((TextView) findViewById(R.id.title2)).setText(event.event_name);
		((TextView) findViewById(R.id.city)).setText(event.event_city);
		((TextView) findViewById(R.id.time)).setText(event.event_content);
		for (int i = 0; i < event.anchor_list.size(); i++) {
			anchor.addView(getView(i));
		}

		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.focus),
				event.by_top_picUrl, R.drawable.new_jiaodian);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_anchor);
		// 0 is used when the starting intent carries no event_id.
		event_id = getIntent().getIntExtra("event_id", 0);
		anchor = (LinearLayout) findViewById(R.id.anchor);
		// Without a connection no load starts and no dialog shows, so event stays null.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new DetailLoadThread().start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		dismissDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void scorelive(View v) {
		if (event == null) {
			mToast.loading(this);
			return;
		}
		ScoreLiveLink.link(this, event);

	}

	public void video(View v) {
		if (event == null) {
			mToast.loading(this);
			return;
		}
		startActivity(new Intent(this, MediaAdActivity.class)
				.putExtra(MediaAdActivity.TYPE_KEY,
						MediaAdActivity.TYPE_VIDEO)
				.putExtra(MediaAdActivity.TYPE_PATH,
						event.event_video_url)
				.putExtra(MediaAdActivity.TYPE_AD, event.event_ad_url));
	}

	class DetailLoadThread extends Thread {
		@Override
		public void run() {
			try {
				// event is written on this worker thread before the message is posted, so handler
				// code reading it runs after the assignment; a null result still overwrites the
				// field.
				event = NetWorkGetter.event_zhibo_detail(event_id);
				if (event != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message m = mHandler.obtainMessage(2, e.message.toString());
				mHandler.sendMessage(m);
			}
		}

	}
}
