/*
 * Records a camera video into a 3GP file under the app cache directory and returns its path to the
 * caller as the activity result. onResume opens and configures the camera, and the surface
 * callbacks attach the preview to it. The record button switches between startRecord and
 * stopRecord. These hand the camera to MediaRecorder by unlocking it and take it back by locking
 * it. While recording, a background thread posts the elapsed time about once a second through
 * MHandler to the clock view. After a stop, confirm returns lastPath with RESULT_OK, while cancel
 * clears it.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class NewBoBaoVideoActivity extends Activity implements SurfaceHolder.Callback {
    // 录制视频的状态
    private boolean isRecording = false;
    private Camera mCamera = null;
    private Camera.Size mSize = null;
    /**
     * Camera id passed to Camera.open when exactly two cameras exist; with any other count, camera
     * 0 is opened.
     */
    private int mCameraFacing = 0;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Created in startRecord and set back to null once it is stopped or released; the clock thread
     * keeps looping only while this is non-null.
     */
    private MediaRecorder mRecorder;
    private TextView mTvClock;
    /**
     * Created on the main thread in onCreate, so it is bound to the main looper and delivers the
     * timer thread's messages on the UI thread.
     */
    private MHandler mHandler;
    /**
     * Returns the app cache directory, not external storage, whether or not external storage is
     * mounted.
     */
    public static String getSDPath() {
        File sdDir = BaseApplication.getContext().getCacheDir();
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = BaseApplication.getContext().getCacheDir();
        }
        return sdDir.toString();
    }

    private Button mBtnConfirm;
    private Button mBtnCancel;
    private Button btn_media;
    /**
     * Maps the index from Display.getRotation (0 to 3 for 0, 90, 180 and 270 degrees) to a camera
     * display orientation; for example, rotation 1 gives 0 degrees.
     */
    private static final SparseIntArray orientations = new SparseIntArray();
    static {
        orientations.append(0, 90);
        orientations.append(1, 0);
        orientations.append(2, 270);
        orientations.append(3, 180);
    }
    /**
     * Opens the camera and applies focus mode and display orientation; it runs from onResume, and
     * surfaceChanged starts the preview only if this has already set mCamera.
     */
    private void initCamera() {
        int cameraCount = Camera.getNumberOfCameras();
        if (cameraCount == 2) {
            mCamera = Camera.open(mCameraFacing);
        } else {
            mCamera = Camera.open(0);
        }
        // This value is replaced at the end of the method by the one looked up from the current
        // display rotation.
        mCamera.setDisplayOrientation(90);
        CameraSizeComparator cameraSizeComparator = new CameraSizeComparator();
        Camera.Parameters parameters = mCamera.getParameters();
        // The preview size is chosen only on the first open; focus parameters are applied on every
        // open, since a reopened camera starts with default parameters.
        if (mSize == null) {
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            // Sorting by ascending width means the loop below stops at the narrowest size that is
            // at least 800 wide and 480 high.
            Collections.sort(sizeList, cameraSizeComparator);
            for (int i = 0;i < sizeList.size();i++){
				if (sizeList.get(i).width >= 800 && sizeList.get(i).height >= 480){
					mSize = sizeList.get(i);
					break;
				}
            }
			mSize = sizeList.get(0);
        }
        // Continuous video focus is preferred and auto focus is the fallback; if neither is
        // supported, the camera's default mode is kept.
        List<String> FocusModes = parameters.getSupportedFocusModes();
        if (FocusModes
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else {
            if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        mCamera.setParameters(parameters);
        // With the display at rotation 0, the lookup gives 90 degrees.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int orientation = orientations.get(rotation);
        mCamera.setDisplayOrientation(orientation);
    }

    private void initViews() {
        // Formats a duration in milliseconds as minutes and seconds; UTC keeps the local zone
        // offset out of the result, and since hours are not shown, 3660000 ms shows "01:00".
        sf = new SimpleDateFormat("mm:ss");
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        btn_media = ((Button) findViewById(R.id.btn_media));
        mTvClock = ((TextView) findViewById(R.id.tv_clock));
        mBtnConfirm = (Button) findViewById(R.id.btn_media_confirm);
        mBtnCancel = (Button) findViewById(R.id.btn_media_cancel);
        mSurfaceView = ((SurfaceView) findViewById(R.id.surfaceview));

        this.btn_media.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting also starts the clock and hides confirm and cancel; stopping shows them
                // so the user can keep or discard the take.
                if (!isRecording) {
                    // record
                    startRecord();
                    timeClock();
                    mBtnConfirm.setVisibility(View.GONE);
                    mBtnCancel.setVisibility(View.GONE);
                } else {
                    // stop
                    stopRecord();
                    mBtnConfirm.setVisibility(View.VISIBLE);
                    mBtnCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        SurfaceHolder surfaceHolder = this.mSurfaceView.getHolder();
        // Registering this activity as the callback lets surfaceChanged start the preview once the
        // surface has a size.
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(this);


    }
    /**
     * Stops the preview and frees the camera; any RuntimeException from these calls is ignored,
     * and mCamera is cleared in every case so later calls skip it.
     */
    private void releaseCamera() {
        try {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.unlock();
                mCamera.release();
            }
        } catch (RuntimeException e) {
        } finally {
            mCamera = null;
        }
    }

    private void releaseMediaRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Must run before setContentView, because requestWindowFeature is only accepted before content
     * is added.
     */
    private void setWindow() {
        // 去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 竖屏显示
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置窗口像素格式为半透明
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /***
     * 开始录制
     */
    private void startRecord() {
        // A recorder left over from an earlier start is reused; otherwise a new one is created.
        if (this.mRecorder == null) {
            this.mRecorder = new MediaRecorder();
        }
        // The preview is stopped and the camera unlocked so MediaRecorder can take it over; if
        // setup fails, the catch block locks it again and restarts the preview.
        if (this.mCamera != null) {
            this.mCamera.stopPreview();
            this.mCamera.unlock();
            this.mRecorder.setCamera(this.mCamera);
        }
        try {
            // MediaRecorder needs the sources, then the output format, then encoders and sizes,
            // then the output file, all before prepare; reordering these calls makes them throw
            // IllegalStateException.
            this.mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            this.mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            this.mRecorder
                    .setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            this.mRecorder
                    .setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            this.mRecorder
                    .setVideoEncodingBitRate(1024 * 1024);
            this.mRecorder.setVideoFrameRate(30);
            // The surface buffer is fixed to the same 320 by 240 as the video size.
            mSurfaceHolder.setFixedSize(320, 240);
            this.mRecorder.setVideoSize(320, 240);
            this.mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            lastPath = getSDPath() + "/lornenex/video/";
            if (lastPath != null) {
                File mFile = new File(lastPath);
                if (!mFile.exists()) {
                    // mkdirs also creates the parent lornenex directory if it does not exist.
                    mFile.mkdirs();
                }
                // For example, a timestamp of 1700000000000 gives
                // ".../lornenex/video/1700000000000.3gp".
                lastPath = lastPath + System.currentTimeMillis() + ".3gp";
                this.mRecorder.setOutputFile(lastPath);

                mRecorder.setOrientationHint(90);// 旋转角度
                this.mRecorder.prepare();
                this.mRecorder.start();
                // Set only after start succeeds, so a failed setup leaves the button in its start
                // state.
                isRecording = true;
                this.mTvClock.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            if (this.mCamera != null) {
                this.mCamera.lock();
                this.mCamera.startPreview();
            }
        }
    }

    /**
     * Stops and finalizes the file, then locks the camera back for this activity. If stop throws,
     * for example when no valid data was recorded, and the recorder still exists, it is released
     * and lastPath cleared so no file is returned. isRecording is reset in either case.
     */
    private void stopRecord() {
        try {
            this.mRecorder.stop();
            this.mRecorder.reset();
            this.mRecorder.release();
            this.mRecorder = null;
            this.mCamera.lock();
        } catch (Exception e) {
            e.printStackTrace();
            if (this.mRecorder != null) {
                releaseMediaRecorder();
                if (this.mCamera != null) {
                    this.mCamera.lock();
                }
                lastPath = null;
            }
        }
        this.isRecording = false;
    }

    /**
     * Dropping lastPath means a later confirm finishes without setting a result.
     */
    public void cancel(View view) {
        lastPath = null;
        this.mBtnConfirm.setVisibility(View.GONE);
        this.mBtnCancel.setVisibility(View.GONE);
    }

    /**
     * With no path, the activity finishes without setting RESULT_OK, so the caller gets the
     * default canceled result.
     */
    public void confirm(View view) {
        if (this.lastPath != null) {
            Intent intent = new Intent();
            // The path is stored using the MediaStore DATA column name as the extra key, so the
            // caller must read it with the same key.
            intent.putExtra(MediaStore.Files.FileColumns.DATA, lastPath); // 路径
            setResult(RESULT_OK, intent);
            Log.e("lastpath",lastPath);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // While recording, the take is stopped before finishing; otherwise any recorder still held
        // is released, and the camera is locked and then freed.
        if(isRecording){
            stopRecord();
        }else{
            if (this.mRecorder != null) {
                // 释放资源
                this.mRecorder.release();
                this.mRecorder = null;
                this.mCamera.lock();
                releaseCamera();
            }
        }
        finish();
    }

    /**
     * Full path of the file being recorded or last recorded; null means there is no take to
     * return.
     */
    String lastPath;
    private SimpleDateFormat sf;

    /**
     * Window features are set before setContentView, and the handler is created before initViews
     * so the clock has somewhere to post.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindow();
        setContentView(R.layout.aaaaaa);
        mHandler = new MHandler();
        initViews();

    }

    @Override
    public void onPause() {
        // Stopping here finalizes the file before the camera is released, and the buttons are
        // shown so the take can be confirmed when the activity returns.
        if (isRecording) {
            stopRecord();
            mBtnConfirm.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.VISIBLE);
        }
        // The camera is released on every pause and reopened by initCamera in onResume.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.initCamera();
    }

    /**
     * Each surface change reattaches the preview; if the preview cannot start, the camera is
     * released and the activity closes.
     */
    public void surfaceChanged(SurfaceHolder holder,
                               int format, int width, int height) {
        this.mSurfaceHolder = holder;
        // The camera is null after onPause released it, so there is nothing to attach.
        if (this.mCamera == null) {
            return;
        }
        try {
            this.mCamera.setPreviewDisplay(holder);
            this.mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            finish();
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        this.mSurfaceHolder = holder;
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.isRecording) {
            if (this.mCamera != null) {
                this.mCamera.lock();
            }
        }
        this.mSurfaceView = null;
        this.mSurfaceHolder = null;
        // The recorder is released before the camera, since the recorder holds the camera while
        // recording.
        releaseMediaRecorder();
        releaseCamera();
    }

    int time = 0;
    /**
     * Starts a timer thread that polls about once a second while mRecorder is non-null; setting
     * mRecorder to null in stopRecord or a release ends the loop after its current sleep.
     */
    public void timeClock(){
        time = 0;
        mTvClock.setText("00:00");
        final long time1 = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (mRecorder != null){
                    try {
                        Thread.sleep(1000);
                        // Formatting the elapsed milliseconds as "mm:ss" in UTC gives the duration;
                        // for example, 65000 ms shows "01:05".
                        String format = sf.format(System.currentTimeMillis() - time1 +1);

                        // Message.obtain reuses a pooled message; the formatted text travels in
                        // obj to MHandler.
                        Message msg = Message.obtain();
                        msg.obj = format;
                        mHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Runs on the main thread that created it, so it can update the clock view, which the timer
     * thread must not touch directly.
     */
    private class MHandler extends Handler {
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
            mTvClock.setText(str);
            super.handleMessage(msg);
        }

    }

    /**
     * Orders sizes by width only, smallest first; sizes with equal widths compare as equal
     * whatever their heights.
     */
    private class CameraSizeComparator implements Comparator<Camera.Size> {
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
