/*
 * Plays two videos in sequence inside one activity: the first comes from the "url" extra, and the
 * second comes from "url1" and waits paused underneath it. When the first video ends or fails, or
 * when jump is called, the first view and its overlay are hidden, its playback is stopped and the
 * second video resumes. A loading dialog appears while the first video prepares and is closed once
 * that video is ready or reports an error. The first video's playback is stopped in onStop and
 * onDestroy.
 */
package com.mivilia.lijingvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mivilia.R;

import app.loading.LoadingDialog;

public class VideoActivity extends Activity {
    /**
     * Plays first and is hidden after the hand-off, so mVideoView2 is left on screen.
     */
    VideoView mVideoView;
    VideoView mVideoView2;
    MediaController mMediaController;
    String path, path1;
    Controller mController;
    /**
     * Created on the first showDialog call and reused afterwards; both helpers check isShowing, so
     * repeated calls neither open a second spinner nor dismiss one that is already closed.
     */
    private Dialog loadingDialog;

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //显示转圈
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            // Back can cancel the spinner, but touches outside it cannot.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
    /**
     * Does the same hand-off as the completion listener, so skipping and reaching the end of the
     * first video leave the screen in the same state.
     */
    public void jump(View v) {
        findViewById(R.id.relative).setVisibility(View.GONE);
        findViewById(R.id.videoView1).setVisibility(View.GONE);
        mVideoView.stopPlayback();
        mVideoView2.start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2video_new);
        mVideoView = (VideoView) findViewById(R.id.videoView1);
        mVideoView2 = (VideoView) findViewById(R.id.videoView2);

        // Both views share this controller at first; when the link is not empty, each view is
        // given its own new controller further down.
        mMediaController = new MediaController(this);

        mVideoView.setMediaController(mMediaController);
        mVideoView2.setMediaController(mMediaController);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("url");
            path1 = bundle.getString("url1");
            Log.e("test", path);
        }
        // Only an exact empty string takes the toast branch; any other value, including null, goes
        // on to set up playback.
        if ("".equals(path)) {
            Toast.makeText(this, "视频链接不可用", Toast.LENGTH_SHORT).show();
        } else {
            int x = bundle.getInt("pos_x");
            int y = bundle.getInt("pos_y");
            int w = bundle.getInt("pos_w");
            int h = bundle.getInt("pos_h");
            mVideoView.setVideoURI(Uri.parse(path));
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.requestFocus();
            mVideoView.start();

            // Second video is buffered and held paused until the first one ends
            mVideoView2.setVideoURI(Uri.parse(path1));
            mVideoView2.setMediaController(new MediaController(this));
            mVideoView2.requestFocus();
            // Calling start then pause makes the second player begin preparing its stream, so it
            // can continue quickly when the first video finishes.
            mVideoView2.start();
            mVideoView2.pause();
            // The spinner shows after both views are started; only the first video's prepared or
            // error listener closes it.
            showDialog(this);

        }
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Stops this player before stopPlayback releases it, and only then is the second
                // video started.
                mp.stop();

                Log.e("finish", "finish");
                findViewById(R.id.relative).setVisibility(View.GONE);
                findViewById(R.id.videoView1).setVisibility(View.GONE);
                mVideoView.stopPlayback();
                mVideoView2.start();

            }
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog and the
        // completion listener is not called. The loading dialog is closed, the link reported
        // unusable and the hand-off to the second video is done here.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dismissDialog();
                Toast.makeText(VideoActivity.this, "视频链接不可用", Toast.LENGTH_SHORT).show();
                findViewById(R.id.relative).setVisibility(View.GONE);
                findViewById(R.id.videoView1).setVisibility(View.GONE);
                mVideoView.stopPlayback();
                mVideoView2.start();
                return true;
            }

        });

        // Only the first video's readiness closes the spinner; the paused second video is not
        // waited for.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                dismissDialog();
                Log.e("test", "准备完毕");
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Closes the spinner before the activity is destroyed, so no dialog window stays attached
        // to a finished activity.
        dismissDialog();
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

//VideoView类

    class mVideoView extends VideoView {
        public mVideoView(Context context) {
            super(context);
        }

        public mVideoView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public mVideoView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }
    }
    @Override
    public void onStop() {
        // Stops the first video whenever the activity stops being visible.
        mVideoView.stopPlayback();
        super.onStop();
    }
}
