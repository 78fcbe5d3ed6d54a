/*
 * Plays the audio stream of one live event and offers volume control, sharing and a link to the
 * event room. onCreate binds the volume seek bar to the music stream and, when connected, loads
 * the event on a PlayLoadThread whose result reaches the handler, which fills the title and
 * background image. The play button toggles one MediaPlayer held in mp: null means nothing is
 * playing, so each tap either builds and prepares a new player or stops and releases the current
 * one. onDestroy releases any player left over.
 */
package com.mivilia.math.anchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.mivilia.R;
import com.mivilia.math.EventRoomActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.activityTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;
import com.mivilia.wxapi.argument;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.loading.LoadingDialog;

public class MediaAudioActivity extends Activity {

	private static final int height = 80;
	private static final int width = 80;

	/**
	 * Runs on the main thread; each message first closes the loading dialog, then 0 fills the
	 * views, 1 reports a null result, 2 shows the error text in obj and 4 sets the stop icon on
	 * the play button.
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
				mToast.error(MediaAudioActivity.this);
				break;
			case 2:
				mToast.show(MediaAudioActivity.this, msg.obj.toString());
				break;
			case 4:
				((Button) findViewById(R.id.play))
						.setBackgroundResource(R.drawable.mediaaudio_stop);
				break;
			case 5:
				mToast.OutOfMemoryError(MediaAudioActivity.this);
				break;
			default:
				break;
			}

		}

	};
	int event_id;

	public AudioManager am;
	SeekBar soundBar;
	Event event;
	MediaPlayer mp;
	private Dialog loadingDialog;

	private void dismissDialog() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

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

	Dialog shareDialog;

	/**
	 * Does nothing when no share dialog is open, and clears the reference so a closed dialog is
	 * not dismissed again.
	 */
	public void dismiss(View v) {
		if (shareDialog != null) {
			shareDialog.dismiss();
			shareDialog = null;
		}
	}

	public void event_room(View v) {
		startActivity(new Intent(this, EventRoomActivity.class).putExtra(
				"event_id", event_id));
	}

	public void finish(View v) {
		finish();

	}

	void init() {
		((TextView) findViewById(R.id.title)).setText(event.event_name);
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.focus),
				event.event_audio_bgUrl, R.drawable.loads);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaaudio);
		event_id = getIntent().getIntExtra("event_id", 0);

		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);// 得到·音频管理器
		soundBar = (SeekBar) findViewById(R.id.seekBar1);
		// The bar ranges over the music stream's own volume steps, so its progress is used as a
		// volume index without scaling.
		soundBar.setMax(am
				.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC));// 如果要将拖动条的最大值设为指定值,可以通过getMaxVolum获得最大值
		soundBar.setProgress(am
				.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
		soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Flags of 0 change the volume without showing the system volume panel.
				am.setStreamVolume(
						android.media.AudioManager.STREAM_MUSIC,
						progress, 0);// 设置音量，就是拖动后将指定音量传入
			}
		});

		// Without a connection nothing loads, event stays null, and play, other and weixin only
		// show a loading toast.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new PlayLoadThread().start();
		}
	}

	@Override
	protected void onDestroy() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	/**
	 * Volume key presses are consumed, so on this screen they do not change the volume; the seek
	 * bar sets it instead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	public void other(View v) {
		if (event == null) {
			mToast.loading(this);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "我正在收听示例客户端" + event.event_name
				+ "语音直播,下载地址" + "https://download.example/app");
		// The chooser is started with a new-task flag through activityTool, and the share dialog
		// is closed afterwards via dismiss.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activityTool.startSysActivity(this, Intent.createChooser(intent, getResources()
				.getString(R.string.share)));
		dismiss(v);
	}

	public void play(View v) {
		if (event == null) {
			mToast.loading(this);
			return;
		}
		if (mp == null) {
			// The source is prepared asynchronously; playback starts and the stop icon is shown
			// once it is ready, and a source that cannot be prepared is reported.
			mp = new MediaPlayer();
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
					((Button) findViewById(R.id.play))
							.setBackgroundResource(R.drawable.mediaaudio_stop);
				}
			});
			// Releasing and nulling mp puts the toggle back to idle so the next tap builds a fresh
			// player; returning true marks the error handled, so the completion listener is not
			// called.
			mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer player, int what, int extra) {
					mToast.show(MediaAudioActivity.this, "音频无法播放");
					player.release();
					mp = null;
					((Button) findViewById(R.id.play))
							.setBackgroundResource(R.drawable.mediaaudio_play);
					return true;
				}
			});
			try {
				mp.setDataSource(this, Uri.parse(event.event_audio_url));
				mp.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
				mToast.show(this, "音频无法播放");
				mp.release();
				mp = null;
			}

		} else {
			// stop can throw when the player's state does not allow it; the exception is caught so
			// release and the reset to idle still run.
			try {
				mp.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mp.release();
			mp = null;
			((Button) v).setBackgroundResource(R.drawable.mediaaudio_play);

		}

	}

	public void share(View v) {
		// Builds a new dialog on each call and keeps it in shareDialog for dismiss, other and
		// weixin to close.
		shareDialog = new Dialog(this, R.style.dialog);
		shareDialog.setContentView(LayoutInflater.from(this).inflate(
				R.layout.alert, null));
		shareDialog.show();
	}

	public void vol(View v) {
		View vol = findViewById(R.id.seekBar1);
		vol.setVisibility(vol.getVisibility() == View.VISIBLE ? View.GONE
				: View.VISIBLE);
	}

	private IWXAPI api;

	/**
	 * Sends a webpage link message with the event name in the description and the launcher icon as
	 * thumbnail through the opensdk API, then closes the share dialog.
	 */
	public void weixin(View v) {
		if (event == null) {
			mToast.loading(this);
			return;
		}
		api = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "https://download.example/app";
		WXMediaMessage msg = new WXMediaMessage(
				webpage);
		msg.description = "我正在收听示例客户端" + event.event_name + "语音直播";
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher_app);
		msg.thumbData = argument.bmpToByteArray(thumb, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 1;
		api.sendReq(req);
		shareDialog.dismiss();

	}

	class PlayLoadThread extends Thread {
		@Override
		public void run() {
			try {
				// event is assigned on this worker thread before the message is posted, so init
				// reads the loaded value on the main thread; a null result leads to the error
				// toast.
				event = NetWorkGetter.event_zhibo_play(event_id);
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
