/*
 * Lets a user compose a post for the broadcast whose id arrives in the "bobao_id" extra: text, one
 * picture, a video that is recorded or picked, and a hold-to-record voice clip, all sent with
 * NetWorkGetter.bobao_arc_add. The local file path of each attachment collects in the files map
 * under "bobao_arc_pic", "video" or "voice", and both fabu and a finished voice clip post that
 * same map. The extras "uid_is_voice" and "uid_is_video" decide in initViews whether the two
 * recording buttons show. Voice capture runs from onTouch on the record button: a press starts
 * MediaRecorder, and a release stops it, measures the clip and may post it.
 */
package com.mivilia.bobao;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BoBaoAddActivity extends AbstractReadImageActivity implements View.OnTouchListener {
	/**
	 * Length of the last voice clip in milliseconds, read back from the saved file on release and
	 * sent to the server as whole seconds.
	 */
	int recordTimeLong = 0;
	String bobao_id;
	boolean uid_is_video;
	boolean uid_is_voice;
	protected static final int CAMERA_RESULT_CODE = 5;
	protected static final int REQUEST_VIDEO_CODE = 11;
	/**
	 * Maps an attachment key to a local file path and is passed whole to bobao_arc_add; a second
	 * put under the same key replaces the earlier path, and clear() empties it.
	 */
	final Map<String, String> files = new HashMap<>();
	private MediaRecorder mRecorder = null;
	/**
	 * Static, so every instance shares it; initViews points it at audiorecord.mp3 in the external
	 * cache directory, and each recording overwrites that one file.
	 */
	private static String mFileName;
	Button record;
	Button record1;
	/**
	 * Static and public; tapping mIvNetconnIsgood flips it and swaps the image between the check
	 * and checked backgrounds to match.
	 */
	public static boolean netConnIsGood = true;
	private ImageView mIvNetconnIsgood;
	boolean mStartRecording = true;
	private ImageView img;
	String bitmapFilePath;
	String video_path;

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.bobao_add;
	}

	public void clear(View view) {
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.bobao_add_clear))
				.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EditText zhibo_content = (EditText) BoBaoAddActivity.this.findViewById(R.id.zhibo_content);
						// The text, the picture preview and the paths put in files are reset.
						zhibo_content.getText().clear();
						files.clear();
						video_path = null;
						findViewById(R.id.text_video).setVisibility(View.GONE);
						ImageView selfpic = (ImageView) BoBaoAddActivity.this.findViewById(R.id.upload);
						selfpic.setImageResource(R.drawable.bobao_add_uplaodphoto);
					}
				}
				).setNegativeButton(getResources().getString(R.string.cancle), null).show();
	}

	/**
	 * Posts the text, recordTimeLong and every path in files; net() returns the reply of the
	 * request, and suc() reads it as a NetWorkError, shows its message and closes the screen with
	 * RESULT_OK.
	 */
	public void fabu(View view) {
		if (mFileName != null) {
			Log.e("mFileName", mFileName);
		}

		// The video path joins files only at send time, which is why clear() can drop it by
		// nulling video_path.
		if (video_path != null) {
			files.put("video", video_path);
		}
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				// The duration is sent as whole seconds, so 75000 ms gives "75".
				return NetWorkGetter.bobao_arc_add(bobao_id, User.getUidString(), tool.urlCode(((EditText) findViewById(R.id.zhibo_content)).getText().toString()), recordTimeLong / 1000 + "", files);
			}

			@Override
			public void suc(Object data) {
				NetWorkError de = (NetWorkError) data;
				mToast.show(BoBaoAddActivity.this, de.message);
				BoBaoAddActivity.this.setResult(RESULT_OK);
				BoBaoAddActivity.this.finish();
			}
		}).client(this);
	}

	@Override
	protected void initViews() {
		// Requests audio permission while the views are set up; onGet needs no further step.
		requestAudioPermissions(new PermissionCallback() {
			@Override
			public void onGet() {

			}

			@Override
			public void notGet() {
				ActivityHelper.discard(this);
			}
		});

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		bobao_id = getIntent().getStringExtra("bobao_id");
		uid_is_voice = getIntent().getBooleanExtra("uid_is_voice", false);
		uid_is_video = getIntent().getBooleanExtra("uid_is_video", false);
		record = (Button) findViewById(R.id.record);
		record1 = (Button) findViewById(R.id.record1);
		mIvNetconnIsgood = ((ImageView) findViewById(R.id.iv_netconn_isgood));
		record.setOnTouchListener(this);
		mIvNetconnIsgood.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (netConnIsGood) {
					mIvNetconnIsgood.setBackgroundResource(R.drawable.order_detail_check);
					netConnIsGood = false;
				} else {
					mIvNetconnIsgood.setBackgroundResource(R.drawable.order_detail_checked);
					netConnIsGood = true;
				}
			}
		});
		if (uid_is_voice) {
			record.setVisibility(View.VISIBLE);
		} else {
			record.setVisibility(View.GONE);
		}
		if (uid_is_video) {
			record1.setVisibility(View.VISIBLE);
		} else {
			record1.setVisibility(View.GONE);
		}
		mFileName = getExternalCacheDir().getAbsolutePath();
		mFileName += "/audiorecord.mp3";
	}

	/**
	 * Starts a fresh microphone capture into mFileName with the AMR narrowband encoder after
	 * removing any existing entry at that path. If prepare() or start() throws, only a log line
	 * follows, and mRecorder stays set, so stopRecording still releases it.
	 */
	private void startRecording() {
		File file = new File(mFileName);
		if (!file.exists()) {
			file.mkdir();
		}
		if (file.exists()) {
			file.delete();
		}
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		mRecorder.setOutputFile(mFileName);

		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		try {
			mRecorder.prepare();
			mRecorder.start();
			mToast.show(BoBaoAddActivity.this, getResources().getString(R.string.begin_record));
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e("2222222", "prepare() failed");
	}

	/**
	 * Does nothing when no recorder exists; otherwise it stops, releases and nulls the recorder so
	 * the next press builds a new one.
	 */
	private void stopRecording() {
		if (mRecorder != null) {
			try {
				// stop() throws when the recorder captured no data, for example after a very short
				// press; the recorder is released either way.
				mRecorder.stop();
				mToast.show(BoBaoAddActivity.this, "结束录音");
			} catch (Exception e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}

	}

	/**
	 * Offers recording, picking a stored video, or cancel; both platform branches of the first
	 * choice call videoMethod, and the third choice only dismisses.
	 */
	public void upload1(View view) {
		new AlertDialog.Builder(BoBaoAddActivity.this).setItems(new String[]{"录像", "本地视频上传", "取消"},
				new DialogInterface.OnClickListener()

				{
					public void onClick(DialogInterface dialog, int index) {
						if (index == 0) {
							if (Build.VERSION.SDK_INT < 23) {
								videoMethod();
								Log.e("低版本得是时候", "zouguol===============");
							} else {
								Log.e("高版本的时候", "zoude是这留---------");
								videoMethod();
							}


						} else if (index == 1) {
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(intent, REQUEST_VIDEO_CODE);
						}
						dialog.dismiss();
					}
				}
		).create().show();
	}

	/**
	 * Opens NewBoBaoVideoActivity for a result; onActivityResult reads the path it returns under
	 * the MediaStore.Video.Media.DATA extra key.
	 */
	private void videoMethod() {
		Intent intents = new Intent();
		intents.setClass(BoBaoAddActivity.this, NewBoBaoVideoActivity.class);
		BoBaoAddActivity.this.startActivityForResult(intents, REQUEST_CODE_TAKE_VIDEO);
	}

	private static final int REQUEST_CODE_TAKE_VIDEO = 14;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled pick, leaves video_path and the video marker
		// as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				//视频
				case REQUEST_VIDEO_CODE:
					// The picked content Uri is queried for its DATA column to turn it into a file
					// path; an empty cursor leaves video_path unchanged.
					Uri uri = data.getData();
					ContentResolver cr = getContentResolver();
					Cursor cursor = cr.query(uri, null, null, null, null);
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							int index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
							video_path = cursor.getString(index);
							if (!tool.isStrEmpty(video_path)) {
								findViewById(R.id.text_video).setVisibility(View.VISIBLE);
							} else {
								findViewById(R.id.text_video).setVisibility(View.GONE);
							}
						}
						cursor.close();
					}
					break;

				case REQUEST_CODE_TAKE_VIDEO:
					Bundle mBundle = data.getExtras();
					video_path = mBundle.getString(MediaStore.Video.Media.DATA);
					if (!tool.isStrEmpty(video_path)) {
						findViewById(R.id.text_video).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.text_video).setVisibility(View.GONE);
					}
					Log.e("tester_bobao_video_path", video_path);
					break;
            }
		}
	}

	@Override
	public void onGetToImage(int type, File file, Uri uri) {
		// Type 0 matches the showFromWhere(0) call in choose_photo; the chosen image appears in
		// the view that was tapped, and its path becomes the post picture, replacing any earlier
		// one.
		if (type == 0) {
			GlideUtils.loadImageViewCache (this,file.getAbsolutePath(), img);
			bitmapFilePath = file.getAbsolutePath();
			files.put("bobao_arc_pic", bitmapFilePath);
		}
	}

	public void choose_photo(View view) {
		// Keeps the tapped view so onGetToImage knows where to show the picture once it has been
		// chosen.
		img = (ImageView) view;
		showFromWhere(0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.record) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Log.e("anxia----", "2222");
					record.setText("松开  结束录音");
					record.setBackgroundResource(R.drawable.bobao_add_endvoice_btn);
					startRecording();
					break;

				// A cancelled gesture stops the recorder but neither measures the clip nor adds it
				// to files.
				case MotionEvent.ACTION_CANCEL:
					record.setText("按下  发布音频");
					record.setBackgroundResource(R.drawable.bobao_add_beginvoice_btn);
					stopRecording();
					break;

				case MotionEvent.ACTION_OUTSIDE:
				case MotionEvent.ACTION_UP:
					Log.e("taiqi----", "11111111");
					record.setText("按下  发布音频");
					record.setBackgroundResource(R.drawable.bobao_add_beginvoice_btn);
					stopRecording();
					// MediaPlayer.create returns null when the file cannot be opened, such as
					// after a failed recording, and then nothing more is done.
					MediaPlayer player = MediaPlayer.create(this, Uri.parse(mFileName));
					if (player == null) {
						break;
					}
					recordTimeLong = player.getDuration();
					player.release();
					// Uses whole seconds, so 2999 ms gives 2 and shows the too-short toast.
					if (recordTimeLong / 1000 <= 2) {
						mToast.show(BoBaoAddActivity.this, "语音时长小于两秒");
					}
					Log.e("recordTimeLong", recordTimeLong + "");
					// The clip path is stored even after the too-short toast, so a later fabu
					// still sends it.
					if (mFileName != null) {
						files.put("voice", mFileName);
					}

					// A clip over two seconds (by the same rule) is posted right away, and
					// the screen stays open.
					if (recordTimeLong / 1000 > 2) {
						// This upload reuses the current text and files, including any picture or
						// video already chosen, but its suc() only shows the reply message.
						new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

							@Override
							public Object net() {
								return NetWorkGetter.bobao_arc_add(bobao_id, User.getUidString(), tool.urlCode(((EditText) findViewById(R.id.zhibo_content)).getText().toString()), recordTimeLong / 1000 + "", files);
							}

							@Override
							public void suc(Object data) {
								NetWorkError de = (NetWorkError) data;
								mToast.show(BoBaoAddActivity.this, de.message);
							}
						}).client(this);
					}
					break;

				default:
					break;

			}
			// Consuming the record button's ACTION_DOWN is what lets its later ACTION_UP or
			// ACTION_CANCEL reach this listener; other views return false and keep their default
			// handling.
			return true;
		}
		return false;
	}
}
