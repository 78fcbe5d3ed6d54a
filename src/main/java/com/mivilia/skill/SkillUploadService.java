/*
 * Runs one skill upload per start request on a new background thread and reports its end through
 * shared Globals fields. It reads url, video and pic from the Intent, sends only the paths that
 * are non-null as files, and keeps Globals.IS_UPLOADING true during the blocking upload. When the
 * response parses, it sets Globals.json to "123", clears both paths and opens DialogActivity with
 * the server message. A NetWorkError also sets "123" but leaves the paths in place.
 */
package com.mivilia.skill;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.waika2015.Globals;

import java.util.HashMap;

/**
 * 技巧上传服务类
 * 
 */
public class SkillUploadService extends Service {

	/**
	 * Bound to the main looper on first use, so DialogActivity is started from the main thread.
	 */
	private Handler mHandler;
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				String uploadUrl = intent.getExtras().getString("url");
				String videoPath = intent.getExtras().getString("video");
				String picPath = intent.getExtras().getString("pic");
				HashMap<String, String> param = new HashMap<String, String>();
				HashMap<String, String> files = new HashMap<String, String>();
				if (picPath != null) {
					files.put("pic", picPath);
				}
				if (videoPath != null) {
					files.put("video", videoPath);
				}

				Globals.IS_UPLOADING = true;
				String json = DownLoadData.uploadFileForSkill(uploadUrl, param,
						files);
				// The raw response sits in Globals.json only until one of the branches below
				// overwrites it with "123".
				Globals.json = json;
				try {
					final NetWorkError mNetWorkError = JsonGet
							.generalForComment(json);
					if (mHandler == null) {
						mHandler = new Handler(Looper.getMainLooper());
					}
					// 标记上传结束
					Globals.json = "123";
					Globals.IS_UPLOADING = false;
					// 释放上传参数信息
					Globals.video_path = null;			
					Globals.pic_path = null;
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							Intent mStartIntent = new Intent(
									SkillUploadService.this,
									DialogActivity.class).putExtra("msg",
									mNetWorkError.message);
							// NEW_TASK is required when an activity is started from a Service
							// context.
							mStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(mStartIntent);
						}
					});

				} catch (NetWorkError e2) {
					// 标记上传结束
					Globals.json = "123";
					Globals.IS_UPLOADING = false;
					e2.printStackTrace();
				}

			}
		}).start();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
