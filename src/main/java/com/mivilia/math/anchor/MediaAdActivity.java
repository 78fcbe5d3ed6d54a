/*
 * Plays an optional ad video in front of the requested audio or video, then hands over to the real
 * media. onCreate requires a wired headset, reads the type, path, ad URL and event_id extras, and
 * either calls real at once when there is no ad or plays the ad and calls real when it completes.
 * With storage present, an ad is played from its cache file if one exists; otherwise it streams
 * and a downThread fetches a copy. The back key is swallowed while this screen is shown.
 */
package com.mivilia.math.anchor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.mivilia.R;
import com.mivilia.tool.downloader.HttpDownloader;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.loading.LoadingDialog;
import app.util.VideoPlayerLauncher;

public class MediaAdActivity extends Activity {

	/**
	 * Intent extra keys and type values shared with the screens that start this activity; TYPE_KEY
	 * must carry TYPE_AUDIO or TYPE_VIDEO because real compares type without a null check.
	 */
	public static final String TYPE_KEY = "%_TYPE_KEY_%";
	public static final String TYPE_AUDIO = "%_TYPE_AUDIO_%";
	public static final String TYPE_VIDEO = "%_TYPE_VIDEO_%";
	public static final String TYPE_PATH = "&_TYPE_PATH_&";
	public static final String TYPE_AD = "_TYPE_AD_";
	String  type, path, ad;
	int event_id;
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2video);

		VideoView videoView = (VideoView) findViewById(R.id.videoView1);

		AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);// 得到·音频管理器
		// Without a wired headset the screen shows a message and closes before any extra is read.
		if (!aManager.isWiredHeadsetOn()) {
			mToast.show(this, R.string.media_ad_msg);
			finish();
		} else {
			type = getIntent().getStringExtra(TYPE_KEY);
			path = getIntent().getStringExtra(TYPE_PATH);
			ad = getIntent().getStringExtra(TYPE_AD);
			event_id = getIntent().getIntExtra("event_id", 0);

			if (tool.isStrEmpty(ad)) {
				real();
			} else {
                Log.e("插入广告", ad);
				String filename;
				if (tool.hashSDCard()) {
					filename = url2path(ad);
					File file = new File(filename);
					if (file.exists()) {
                        Log.e("MediaAd", "缓存存在，播放缓存");
						videoView.setVideoPath(filename);
					} else {
                        Log.e("MediaAd", "缓存不存在，在线播放");
						videoView.setVideoURI(Uri.parse(ad));
						new downThread(ad).start();
					}
				} else {
					videoView.setVideoURI(Uri.parse(ad));
				}


				// The dialog stays up until the player reports the ad is prepared.
				showDialog(this);

				videoView.requestFocus();
				videoView.start();

				videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						dismissDialog();
						Log.e("插入广告", "准备完成");
					}
				});

				videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.e("插入广告", "播放完成");
						real();
					}
				});
			}
		}

	}
	class downThread extends Thread{

		String url;
		

		public downThread(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			HttpDownloader downloader = new HttpDownloader();
			// Only a result of 0 leads to the rename of the .cach file into the name that onCreate
			// checks for a cached ad.
			int result = downloader.downloadFile(url2filename(url)+".cach", url);
			if(result == 0){
				//成功
				new File(url2path(url)+".cach").renameTo(new File(url2path(url)));
			}
		
		}
		
		
		
	}
	/**
	 * Keeps the text from the last slash on, slash included: a URL ending in /ads/a.mp4 gives
	 * /a.mp4; a string with no slash makes substring throw StringIndexOutOfBoundsException.
	 */
	String url2filename(String src)
	{
		return src.substring(src.lastIndexOf("/"),src.length());
	}
	String  url2path(String src)
	{
		return tool.getSDPath()+"/mediacache/"+url2filename(src);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// Back is consumed, so it does not close this screen; it closes through real or the
		// headset check in onCreate.
		case KeyEvent.KEYCODE_BACK:
			return true;
		default:
			return super.onKeyDown(keyCode, event);

		}
	}

	/**
	 * Starts the audio screen with event_id or opens path in the video player, then finishes in
	 * every case, including a type that matches neither.
	 */
	void real() {
		if (type.equalsIgnoreCase(TYPE_AUDIO)) {
            Log.e("音频", path + "|" + event_id);
			startActivity(new Intent(this, MediaAudioActivity.class)
					.putExtra("event_id", event_id));
		} else if (type.equalsIgnoreCase(TYPE_VIDEO)) {
            Log.e("视频", path);
			VideoPlayerLauncher.INSTANCE.openVideoUrl(this, path);
		}
		finish();
	}

	/**
	 * Copies the named asset to the storage root only if no file of that name exists, in 1024-byte
	 * chunks, and opens the file in the video player; without storage it shows a message and
	 * returns.
	 */
	void test(String name) {
		if (!tool.hashSDCard()) {
			mToast.show(this, R.string.homepageactivity_confirm_sdcard);
			return;
		}
		File file = new File(tool.getSDPath() + "/" + name);
		if (!file.exists()) {
			try {
				InputStream is = getAssets().open(name);
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int size = 0;
				while ((size = is.read(buffer)) > 0) {
					fos.write(buffer, 0, size);
				}
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		VideoPlayerLauncher.INSTANCE.openVideoUrl(this, file.getPath());

	}

}
