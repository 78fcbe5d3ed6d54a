/*
 * Plays one video from a URL passed in the launching intent, with a system media controller over
 * it. launch stores the URL under the "url" extra, and onCreate reads it back, starts playback and
 * shows a loading dialog. The dialog stays until the prepared or error callback dismisses it.
 * Completion stops the player and closes the screen. Orientation changes delivered to
 * onConfigurationChanged resize the VideoView, and pause and resume are reported to the analytics
 * agent.
 */
package com.lornenex.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public class VideoActivity extends FragmentActivity {
    VideoView videoView;
    String videoUrl;
    MediaController mediaController;
    private Dialog loadingDialog;

    /**
     * The extra key must match the one onCreate reads; a null or empty URL leads to a toast and no
     * playback.
     */
    public static void launch(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", videoUrl);
        context.startActivity(intent);
    }

    private void onPlaybackComplete(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        finish();
    }

    /**
     * Returning true marks the error as handled, so the completion listener is not called and the
     * screen stays open showing the toast.
     */
    private boolean onPlaybackError(MediaPlayer mediaPlayer, int what, int extra) {
        dismissDialog();
        mToast.show(this, getResources().getString(R.string.video_link_unuse));
        return true;
    }

    private void onPlaybackPrepared(MediaPlayer mediaPlayer) {
        dismissDialog();
    }

    /**
     * In landscape the view fills the height and wraps its width; in portrait it fills the width
     * and wraps its height, so the video fits the longer edge. Any other orientation value returns
     * early and leaves the layout as it was.
     */
    void updateLayoutForOrientation(int newConfigOrientation) {
        ViewGroup.LayoutParams layoutParams;
        if (newConfigOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            layoutParams = videoView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (newConfigOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            layoutParams = videoView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            return;
        }
        videoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation(newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
        super.onCreate(savedInstanceState);
        Log.e("VideoActivity", "onCreate: "+getClass().getName() );
        setContentView(R.layout.v2video);
        videoView = (VideoView) findViewById(R.id.videoView1);
        // mediaController is only created when a URL was given, so the null check keeps taps from
        // failing on an empty screen.
        findViewById(R.id.flContext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController != null && !mediaController.isShowing()) {
                    mediaController.show();
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                finish();
            }
        });
        // With no extras, videoUrl stays null, which TextUtils.isEmpty treats as empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            videoUrl = bundle.getString("url");
        if (TextUtils.isEmpty(videoUrl))
            mToast.show(this, getResources().getString(R.string.video_link_unuse));
        else {
            // The layout is applied once here because onConfigurationChanged only reports later
            // changes, not the starting orientation.
            updateLayoutForOrientation(getResources().getConfiguration().orientation);
            videoView.setVideoURI(Uri.parse(videoUrl));
            mediaController = new MediaController(this);
            videoView.setMediaController(mediaController);
            videoView.requestFocus();
            videoView.start();
            // The dialog goes up after start() and is closed by onPlaybackPrepared or
            // onPlaybackError, whichever comes first.
            showDialog(this);
        }
        // These listeners are set in both branches; with no URL, no video was given, so they have
        // nothing to report.
        videoView.setOnCompletionListener(this::onPlaybackComplete);
        videoView.setOnErrorListener(this::onPlaybackError);
        videoView.setOnPreparedListener(this::onPlaybackPrepared);
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Playback is only paused here; onDestroy calls stopPlayback.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One dialog instance is created lazily and reused, and the early return keeps repeated calls
     * from showing it twice. It can be cancelled with back but not by touching outside it.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        LoadingDialogManager.getInstance().show(this, loadingDialog);
    }
}
