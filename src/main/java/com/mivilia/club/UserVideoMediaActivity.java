/*
 * Records a short portrait video with microphone audio into a "lornenex" folder under the app
 * cache directory and hands its path back to the calling activity. The surface callback opens the
 * camera and starts the preview once the preview surface exists, and releases the camera when the
 * surface goes away. The record button toggles between two states: start() builds and starts a
 * MediaRecorder on the camera while timeClock() runs a background thread that posts elapsed
 * "mm:ss" text through MHandler to the clock; the next press calls stop(), which releases recorder
 * and camera and shows confirm and cancel. A non-null mediarecorder marks a recording in progress
 * for media() and for the timer thread.
 */
package com.mivilia.club;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 拍摄段落
 */
public class UserVideoMediaActivity extends Activity {
	private static final String TAG = "UserVideoMediaActivity";
	/**
	 * Preview surface; its holder is used for the camera preview and also as the recorder's
	 * preview display.
	 */
	private SurfaceView mCs;
	private Camera mCamera;
	/**
	 * Non-null only from a successful setup in start() until stop(); media() and the timer thread
	 * both test it to tell whether recording is running.
	 */
	private MediaRecorder mediarecorder;
	private Button mBtnMedia;
	private SimpleDateFormat sf;
	private TextView mTvClock;
	private Button mBtnConfirm;
	private Button mBtnCancel;
	/**
	 * Path of the latest recording; set to null when setup or stop fails, or on cancel, so that
	 * confirm() then returns no result.
	 */
	private String lastPath;

	/**
	 * 获取应用缓存目录(需SD卡已挂载)
	 */
	public static String getSDPath() {
		// Returns the app cache directory; when external storage is not reported as mounted the
		// internal cache directory is still returned.
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = BaseApplication.getContext().getCacheDir();
		}
		return sdDir != null ? sdDir.toString() : BaseApplication.getContext().getCacheDir().toString();
	}

	/**
	 * 配置Mediarecorder
	 */
	private void initializeRecorder() {
		mediarecorder.setOrientationHint(270);// 设置输出视频竖屏(默认横屏的)
	}

	/**
	 * 释放
	 */
	private void releaseCamera() {
		// Nulling the field lets start() and surfaceCreated() open the camera again later.
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	public void cancel(View v) {
		// Only the pending result is dropped; nothing in this method deletes the recorded file.
		lastPath = null;
		mBtnConfirm.setVisibility(View.GONE);
		mBtnCancel.setVisibility(View.GONE);
	}

	public void confirm(View v) {
		// With no path the activity finishes without setResult, so the caller sees the default
		// canceled result.
		if (lastPath!=null) {
			Intent intent = new Intent();
			intent.putExtra(MediaStore.MediaColumns.DATA, lastPath);
			setResult(Activity.RESULT_OK, intent);
			Log.e("lastpath", lastPath);
		}
		finish();
	}

	public void initCamera() {
		Camera.Parameters mParameters = mCamera.getParameters();
		try {
			mCamera.setParameters(mParameters);
			// unlock() hands the camera over for MediaRecorder.setCamera; stop() locks it again
			// before releasing it.
			mCamera.unlock();
			mCamera.setPreviewDisplay(mCs.getHolder());
			mCamera.startPreview();// 开始预览
			mCamera.autoFocus(null);
		} catch (IOException e) {
			mCamera.release();
			mCamera = null;
			e.printStackTrace();
		}
	}

	public void media(View v) {
		// If start() fails it nulls mediarecorder again, so the next press retries, and the timer
		// thread ends after its first sleep.
		if (mediarecorder == null) {
			start();
			timeClock();
			mBtnConfirm.setVisibility(View.GONE);
			mBtnCancel.setVisibility(View.GONE);
		} else {
			mBtnConfirm.setVisibility(View.VISIBLE);
			mBtnCancel.setVisibility(View.VISIBLE);
			stop();
		}

	}
	
	@Override
	public void onBackPressed() {
		// Releases the recorder and camera before leaving; no result is set on this path.
		stop();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.skill_media);
		mBtnMedia = (Button) findViewById(R.id.btn_media);
		mCs = (SurfaceView) findViewById(R.id.cs_media);
		mCs.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Surface buffer fixed at 320x280 whatever the view's laid-out size.
		mCs.getHolder().setFixedSize(320, 280);
		mCs.getHolder().setKeepScreenOn(true);
		mTvClock = (TextView) findViewById(R.id.tv_clock);
		// Formats elapsed milliseconds as minutes and seconds; UTC keeps the zone offset at zero,
		// so 65,000 ms formats as "01:05" on any device.
		sf = new SimpleDateFormat("mm:ss");
		sf.setTimeZone(TimeZone.getTimeZone("UTC"));
		mBtnConfirm = (Button) findViewById(R.id.btn_media_confirm);
		mBtnCancel = (Button) findViewById(R.id.btn_media_cancel);
		mHandler = new MHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mCs.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (mCamera == null) {
					// Opens the default camera only when none is held, and turns the preview 90
					// degrees for portrait display.
					mCamera = Camera.open();
					mCamera.setDisplayOrientation(90);
					try {
						mCamera.setPreviewDisplay(holder);
						mCamera.startPreview();
					} catch (IOException exception) {
						mCamera.release();
						exception.printStackTrace();
					}
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (mCamera != null) {
					mCamera.stopPreview();
					mCamera.release();
					mCamera = null;
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				// Each surface size or format change reapplies parameters and restarts the preview
				// through initCamera().
				initCamera();
			}
		});

	}

	/**
	 * 打开摄像头并开始录像
	 */
	public void start() {
		// The camera is null here after stop() has released it, so a second recording reopens it.
		if (mCamera == null) {
			mCamera = Camera.open();
			mCamera.setDisplayOrientation(90);
			mCamera.unlock();
			try {
				mCamera.setPreviewDisplay(mCs.getHolder());
				mCamera.startPreview();// 开始预览
				mCamera.autoFocus(null);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (mediarecorder == null) {

			mediarecorder = new MediaRecorder();
			mediarecorder.reset();
			mediarecorder.setCamera(mCamera);
			// MediaRecorder needs this setter order: sources, then output format, then encoders,
			// size and rate, then output file, then prepare() and start(); out of order it throws
			// IllegalStateException.
			mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 录音源为麦克风
			mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediarecorder
					.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mediarecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediarecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mediarecorder.setVideoSize(176, 144);
			mediarecorder.setVideoFrameRate(20);
			mediarecorder.setPreviewDisplay(mCs.getHolder().getSurface());
			
        	// Recordings go to the cache path plus "/lornenex"; the folder is created on first
        	// use.
        	String path = getSDPath() + "/lornenex";
        	File file = new File(path);
        	if (!file.exists()) {
				file.mkdirs();
			}
        	// A millisecond timestamp as file name keeps successive recordings from overwriting
        	// each other.
        	lastPath = path+"/"+System.currentTimeMillis()
        			+ ".mp4";
			
			mediarecorder
					.setOutputFile(lastPath);
			try {
				// The hint tells players to rotate the video 90 degrees so it shows in portrait.
				mediarecorder.setOrientationHint(90);
				mediarecorder.prepare();
				mediarecorder.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				// On failure both the path and the recorder are cleared, leaving state as before
				// start() so media() can try again.
				lastPath = null;
				mediarecorder.release();
				mediarecorder = null;
			} catch (IOException e) {
				e.printStackTrace();
				lastPath = null;
				mediarecorder.release();
				mediarecorder = null;
			}
		} else {
			try {
				mediarecorder.prepare();
				mediarecorder.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mTvClock.setVisibility(View.VISIBLE);
	}

	/**
	 * 停止录像
	 */
	public void stop() {
		// stop() throws a RuntimeException when no valid data was recorded, for example when
		// stopped right after starting; the path is then dropped so confirm() returns nothing.
		if (mediarecorder != null) {
			// 停止录制
			try {
				mediarecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
				lastPath = null;
			}
			mediarecorder.release();
			mediarecorder = null;
			mCamera.lock();
		}

		releaseCamera();
	}

	private MHandler mHandler;
	int time = 0;

	/**
	 * 计时
	 */
	public void timeClock() {
		time = 0;
		mTvClock.setText("00:00");
		// Elapsed time is measured from this moment, not by counting ticks, so a delayed tick
		// still shows the right time.
		final long beginTime = System.currentTimeMillis();
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop checks the field after each one-second sleep, so it ends within a
				// second once stop() nulls the recorder.
				while (mediarecorder != null) {
					try {
						Thread.sleep(1000);
						String timeS = sf.format(System.currentTimeMillis()
								- beginTime + 1);
						Message message = Message.obtain();
						message.obj = timeS;
						// The worker thread cannot touch views; the handler, created in onCreate
						// on the main thread, applies the text there.
						mHandler.sendMessage(message);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}

			}
		});
		thread.start();
	}

	private class MHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			String obj = (String) msg.obj;
			mTvClock.setText(obj);

			super.handleMessage(msg);
		}

	}

}
