/*
 * Records microphone audio into one fixed file under the cache directory, toggled by a single
 * button. The mStartRecording flag chooses between starting and stopping. It flips only after a
 * toggle that did not fail to start. finish(View) stops any running recording and returns the file
 * path with RESULT_OK if the file exists, or RESULT_CANCELED if it does not. onDestroy also stops
 * the recorder. onCreate must set mFileName before any click, because both paths use it.
 */
package com.mivilia.community;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.mivilia.R;
import com.mivilia.tool.mToast;

import java.io.File;
import java.io.IOException;

public class RecordActivity extends Activity {
	private static final String LOG_TAG = "AudioRecord";
	/**
	 * Static, so the path is shared by every instance and is reassigned on each onCreate.
	 */
	private static String mFileName;
	private Button mRecordButton = null;
	private MediaRecorder mRecorder = null;
	boolean mStartRecording=true;

	View.OnClickListener recordClicker = new View.OnClickListener() {
		public void onClick(View v) {
		// On a start, a failed prepare leaves mRecorder null, which the next check uses to tell a
		// failed start apart.
		onRecord(mStartRecording);
		// A recorder that failed to start leaves the screen idle, with the label and flag unchanged.
		if (mStartRecording && mRecorder == null) return;
			
			if (mStartRecording) {
				Log.e("mStartRecording-----", mStartRecording+"");
				((Button)v).setText(getResources().getString(R.string.stop_record));
			} else {
				Log.e("mStartRecording+++++", mStartRecording+"");
				((Button)v).setText(getResources().getString(R.string.begin_record));
			}
			/** 开始录音、结束录音的转换     **/
			mStartRecording = !mStartRecording;//转换	

		}
	};

	private void onRecord(boolean start) {
		if (start) {
			startRecording();
		} else {
			stopRecording();
		}
	}

	/** 开始录音  **/
	private void startRecording() {
		// The old file is deleted first, so a start that fails cannot leave an earlier recording
		// to be returned as the result.
		File soundFile = new File(mFileName);
		if (soundFile.exists()) {
			soundFile.delete();
		}
		// MediaRecorder requires this order: audio source, then output format, then output file
		// and encoder, and only then prepare and start.
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		mRecorder.setOutputFile(mFileName);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		
		try {
			mRecorder.prepare();
			mRecorder.start();//开始录音
			mToast.show(this, getResources().getString(R.string.begin_record));
		} catch (IOException e) {
			Log.e(LOG_TAG, "prepare() failed");
			// On failure the recorder is released and cleared, so a later stopRecording returns
			// without touching it.
			mRecorder.release();
			mRecorder = null;
		}
	}
	/** 结束录音    **/
	private void stopRecording() {
		// Returning on null lets finish and onDestroy call this even when nothing is recording.
		if (mRecorder == null) {
			return;
		}
		// stop, release and clearing the field happen in that order, so the same recorder is never
		// stopped twice.
		mRecorder.stop();
		mRecorder.release();
		mRecorder = null;
	}
	/** 返回录音文件并结束  **/
	public void finish(View view) {
		// A recording still running is stopped first, so the file handed back is complete.
		stopRecording();
		// Whether the file exists decides the result. A recording that never started leaves no
		// file, because startRecording deleted the old one.
		if(new File(mFileName).exists()){
			Log.d("录音", mFileName);
			Intent data=new Intent();
			data.putExtra("filepath", mFileName);
			setResult(Activity.RESULT_OK, data);
		}else{
			setResult(Activity.RESULT_CANCELED, null);
			Log.d("录音", "cancle");
		}
		finish();
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.record);

		// The path is the cache directory's absolute path plus a fixed relative file name.
		mFileName = getCacheDir().getAbsolutePath();		
		// The file is in the cache directory's lornenex subfolder, which must exist for the recorder
		// to write it.
		mFileName += "/lornenex/audiorecord.mp3";
		mRecordButton = (Button) findViewById(R.id.menu2);
		mRecordButton.setOnClickListener(recordClicker);
	}

	@Override
	protected void onDestroy() {
		// Stopping here releases the microphone if the screen closes without finish(View) being
		// called.
		stopRecording();
		super.onDestroy();
	}
}
