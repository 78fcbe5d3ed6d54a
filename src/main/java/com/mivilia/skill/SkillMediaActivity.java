/*
 * Records video from the back camera into the app's cache directory and returns the file path to
 * the calling activity. The surface callback opens the camera and starts its preview. The media
 * button toggles between start, which configures a MediaRecorder to write a timestamped .3gp file,
 * and stop, which releases both the recorder and the camera. While mediarecorder is non-null, a
 * background thread posts the elapsed time to MHandler once a second. confirm returns lastPath as
 * "_data" with RESULT_OK, cancel clears it, and isBegain tracks whether recording is under way.
 */
package com.mivilia.skill;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivilia.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class SkillMediaActivity extends Activity{
	private static final String TAG = "SkillMediaActivity";
	private Camera mCamera;
	private Button mBtnMedia;
	private SurfaceView mCs;
	private MediaRecorder mediarecorder;
	private MHandler mHandler;
	boolean isBegain = false;
	int time = 0;
	private TextView mTvClock;
	private SimpleDateFormat sf;
	private String lastPath;
	private Button mBtnConfirm;
	private Button mBtnCancel;

	//释放摄像头
	private void releaseCamera(){
		// Nulling the field after release lets start() and surfaceCreated see that the camera must
		// be opened again.
		if (mCamera!=null) {
			mCamera.release();
			mCamera = null;
		}	
	}

	/**
	 * Created in onCreate on the UI thread, so handleMessage runs there and may update mTvClock;
	 * msg.obj carries the formatted time string.
	 */
	private class MHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			String time = (String) msg.obj;
			mTvClock.setText(time);
			super.handleMessage(msg);
		}

	}

	public void cancel(View v){
		// With lastPath cleared, a later confirm finishes the activity without setting a result.
		lastPath = null;
		mBtnConfirm.setVisibility(View.GONE);
		mBtnCancel.setVisibility(View.GONE);

	}

	public void confirm(View v){
		if (lastPath!=null) {
			Intent intent=new Intent();
			intent.putExtra("_data", lastPath);
			setResult(RESULT_OK, intent);
			Log.e("lastpath", lastPath);
		}
		finish();

	}

	@Override
	public void onBackPressed() {
		// A recording under way is stopped and released by stop(). Otherwise only the idle
		// recorder is released, and the camera is re-locked before it is freed.
		if (isBegain) {
			stop();
		}else {
			if (mediarecorder!=null) {
				mediarecorder.release();
				mediarecorder=null;
				mCamera.lock();
				releaseCamera();
			}
		} 
		finish();
	}

	public void media(View v){
		if (!isBegain) {
			start();
			// start() sets mediarecorder to null when prepare or start fails. Returning here
			// leaves isBegain false and starts no clock.
			if (mediarecorder == null) {
				return;
			}
			timeClock();
			mBtnConfirm.setVisibility(View.GONE);
			mBtnCancel.setVisibility(View.GONE);
		} else {
			mBtnConfirm.setVisibility(View.VISIBLE);
			mBtnCancel.setVisibility(View.VISIBLE);
			stop();
		}
		// The flag flips only after a successful start or after a stop.
		isBegain = !isBegain;
	}



	/**
	 * The thread ends on its own once stop or a failed start sets mediarecorder to null; elapsed
	 * time is measured from startTime, taken once here.
	 */
	public void timeClock() {
		time = 0;
		mTvClock.setText("00:00");
		final long startTime = System.currentTimeMillis() ;
		new Thread(() -> {
			while (mediarecorder !=null) {
				try {
					Thread.sleep(1000);
					String nowTime=sf.format(System.currentTimeMillis()-startTime+1);
					Message msg = Message.obtain();
					msg.obj = nowTime;
					mHandler.sendMessage(msg);								
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.skill_media);	
		mBtnMedia=(Button) this.findViewById(R.id.btn_media);
		mCs=(SurfaceView) this.findViewById(R.id.cs_media);
		mCs.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mCs.getHolder().setKeepScreenOn(true); 
		mTvClock = (TextView) findViewById(R.id.tv_clock);
		sf = new SimpleDateFormat("mm:ss");	
		mBtnConfirm=(Button) this.findViewById(R.id.btn_media_confirm);
		mBtnCancel=(Button) this.findViewById(R.id.btn_media_cancel);

		// A recorder exists from the start; surfaceCreated releases it and builds a fresh one tied
		// to the opened camera.
		mediarecorder=new MediaRecorder();
		mHandler = new MHandler();

		mCs.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (mCamera!=null) {
					mCamera.stopPreview();
					mCamera.release();
					mCamera = null;
				}
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

				if (mCamera==null) {
					// The camera is opened only when none is held, and the preview is rotated 90
					// degrees for portrait display.
					mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
					mCamera.setDisplayOrientation(90);
					try {
						if (mediarecorder!=null) {
							mediarecorder.release();
						}
						mediarecorder=new MediaRecorder();
						mCamera.setPreviewDisplay(holder);
						mediarecorder.setCamera(mCamera);
						mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA); 
						mCamera.startPreview();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				// Runs on every surface change. It reapplies the current parameters, unlocks the
				// camera for MediaRecorder and restarts the preview.
				initCamera();
			}


		});






	}

	//初始化camera
	public void initCamera() {
		Camera.Parameters params = mCamera.getParameters();
		try {
			mCamera.setParameters(params);
	    // Unlocking hands the camera to MediaRecorder; stop() locks it again before the camera is
	    // released.
	    mCamera.unlock();
			mCamera.setPreviewDisplay(mCs.getHolder());
			mCamera.startPreview();
			mCamera.autoFocus(null);
		} catch (IOException e) {
			Log.e("io异常", "哈佛下搜吧  =============");
			e.printStackTrace(); 
		}

	}

	/**
	 * Returns the app's internal cache directory, not external storage.
	 */
	public String getSDPath(){
		File sdDir = getCacheDir();
		return sdDir.getAbsolutePath();
	}


	public void start() {		
		if (mCamera==null) {
			// The camera may already have been released by a previous stop() or surfaceDestroyed,
			// so it is reopened and unlocked here.
			mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);			
			mCamera.setDisplayOrientation(90);
			mCamera.unlock();
			try {				
				mCamera.setPreviewDisplay(mCs.getHolder());
				mCamera.startPreview();
				mCamera.autoFocus(null);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// 第1步：设置meadiarecorder对象的相关信息
		if (mediarecorder==null) {
			mediarecorder=new MediaRecorder();
		}
		// reset clears any earlier configuration. The setters below follow MediaRecorder's
		// required order: sources, then output format, then encoders, and prepare comes last.
		mediarecorder.reset() ;
		mediarecorder.setCamera(mCamera);
		// 第2步：设置音频录入源
		mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		// 第3步：设置视频图像的录入源
		mediarecorder
		.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		// 第4步：设置录入媒体的输出格式
		mediarecorder
		.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		// 第5步：设置音频的编码格式
		mediarecorder
		.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		// 第6步：设置视频的编码格式
		mediarecorder
		.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		// The frame size comes from the device's low-quality profile, and the bitrate is 512*1024
		// = 524,288 bits per second.
		CamcorderProfile profile=CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
		mediarecorder.setVideoSize(profile.videoFrameWidth,profile.videoFrameHeight);
		mediarecorder.setVideoEncodingBitRate(512*1024);
		// 设置视频预览
		mediarecorder.setPreviewDisplay(mCs.getHolder().getSurface());
		// 设置视频的保存路径
		String path=getSDPath()+"/exampleapp/video";
		File pathFile=new File(path);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}
		// The file is named after the current time in milliseconds, for example
		// <cache>/exampleapp/video/<millis>.3gp; lastPath is set before prepare so a failure can
		// clear it.
		lastPath=path+"/"+System.currentTimeMillis()+".3gp";
		mediarecorder.setOutputFile(lastPath);

		try {
			// The 90-degree hint matches the preview rotation, so players show the video upright.
			mediarecorder.setOrientationHint(90);//旋转
			// 第7步：准备开始
			mediarecorder.prepare();

			// 第8步：开始录制
			mediarecorder.start();

		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			releaseFailedRecorder();
		} catch (IOException e1) {
			e1.printStackTrace();
			releaseFailedRecorder();
		}


		mTvClock.setVisibility(View.VISIBLE);

	}


	/**
	 * Releasing and nulling the recorder signals the failure to media(), and clearing lastPath
	 * keeps confirm from returning an unusable file.
	 */
	private void releaseFailedRecorder(){
		mediarecorder.release();
		mediarecorder = null;
		lastPath = null;
	}

	/**
	 * stop must come before release, and the camera is re-locked before releaseCamera. Nulling
	 * mediarecorder also ends the clock thread's loop.
	 */
	public void stop(){
		if (mediarecorder != null) {

			// 第9步：停止录制
			mediarecorder.stop();

			// 第10步：释放资源
			mediarecorder.release();
			mediarecorder = null;
			mCamera.lock();
		}
		releaseCamera();
	}



}
