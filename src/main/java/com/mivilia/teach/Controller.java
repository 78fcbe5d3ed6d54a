/*
 * Builds a bottom bar with a play button, a seek bar and a time text into the given FrameLayout,
 * and keeps it in step with a ControlOper player. setAnchorView creates the views and starts a
 * main-thread refresh loop. show() refreshes the bar, makes it visible and reschedules the hide,
 * and each button press or end of a seek drag calls it again. setMediaPlayer must come before the
 * user can tap play, since the button reads the player without a null check. removeHandlerCallback
 * stops the loop and any pending hide.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The playback bar of the video detail screen: play/pause, a seek bar and the time, laid over the
 * anchor view; show() brings it up for three seconds.
 */
public class Controller {

	/** What the bar asks of the player. */
	public interface ControlOper {
		boolean isPlaying();

		boolean isFullScreen();

		int getDuration();

		int getCurPosition();

		int getBufPercent();

		void fullScreen();

		void start();

		void seekTo(int pos);

		void pause();

		boolean canSeekForward();

		boolean canSeekBackward();

		boolean canPause();
	}

	private static final int SHOW_TIME = 3000;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ControlOper player;
	private LinearLayout bar;
	private Button playButton;
	private SeekBar seekBar;
	private TextView timeText;

	private final Runnable hide = () -> {
		if (bar != null) bar.setVisibility(View.GONE);
	};

	/**
	 * Reposts itself every second until removeHandlerCallback clears the handler.
	 */
	private final Runnable progress = new Runnable() {
		@Override
		public void run() {
			update();
			handler.postDelayed(this, 1000);
		}
	};

	public Controller(Context context, MediaPlayer mediaPlayer, Activity activity, String path, SurfaceView surfaceView) {
		this.context = context;
	}

	public void setMediaPlayer(ControlOper player) {
		this.player = player;
	}

	public void setAnchorView(FrameLayout anchor) {
		bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(Color.parseColor("#99000000"));
		playButton = new Button(context);
		playButton.setOnClickListener(v -> {
			if (player.isPlaying()) {
				if (player.canPause()) player.pause();
			} else {
				player.start();
			}
			show();
		});
		seekBar = new SeekBar(context);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
				// Only user drags seek. The progress that update() sets also lands here, but with
				// fromUser false.
				if (fromUser) player.seekTo(value);
			}

			@Override
			public void onStartTrackingTouch(SeekBar s) {
				// Holding the thumb cancels the pending hide. Letting go restarts the three-second
				// timer through show().
				handler.removeCallbacks(hide);
			}

			@Override
			public void onStopTrackingTouch(SeekBar s) {
				show();
			}
		});
		timeText = new TextView(context);
		timeText.setTextColor(Color.WHITE);
		bar.addView(playButton);
		bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(timeText);
		anchor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		handler.post(progress);
		show();
	}

	public void show() {
		if (bar == null) return;
		update();
		bar.setVisibility(View.VISIBLE);
		handler.removeCallbacks(hide);
		handler.postDelayed(hide, SHOW_TIME);
	}

	public void removeHandlerCallback() {
		handler.removeCallbacksAndMessages(null);
	}

	private void update() {
		if (player == null || bar == null) return;
		int duration = player.getDuration();
		int position = player.getCurPosition();
		seekBar.setMax(Math.max(duration, 0));
		seekBar.setProgress(position);
		// The buffered part is in ms: a 200000 ms video at 45% gives 90000. The product stays
		// within int for durations up to about 21,474,836 ms.
		seekBar.setSecondaryProgress(duration * player.getBufPercent() / 100);
		playButton.setText(player.isPlaying() ? "暂停" : "播放");
		timeText.setText(time(position) + "/" + time(duration));
	}

	private static String time(int ms) {
		// Negative times clamp to 0, and minutes don't wrap into hours, so 3725000 ms reads 62:05.
		// Locale.US keeps the digits ASCII.
		int s = Math.max(ms, 0) / 1000;
		return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}
}
