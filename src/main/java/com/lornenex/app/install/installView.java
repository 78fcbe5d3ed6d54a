/*
 * Shows the single action for one app in a table row (open, install, download or update) or, while
 * a download runs, a percentage button. refreshState picks the action from the installed version,
 * the app's version number and whether the apk file exists. DownloadThread runs the download and
 * stores its HttpDownloader in the shared DownloadTasks.tasks map under the app id, so a new row
 * for the same app resumes showing it. DownloadProgressThread polls that downloader and posts
 * status codes to progressHandler, which updates the row on the handler's thread and calls
 * refreshState again.
 */
package com.lornenex.app.install;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.downloader.HttpDownloader;
import com.mivilia.tool.fileTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.sysTool;
import com.mivilia.tool.tool;

import app.data.AppDetailInfo;

import download.DownloadCallback;
import download.DownloadNotifier;
import download.DownloadTasks;
import download.InstalledApp;

import java.io.File;

public class installView extends TableRow  {
	AppDetailInfo app;
	// 可能会安装的apk名称
	String apkName;
	// 已经安装的版本
	InstalledApp installedApp;
	Button progressButton; 
	Activity activity;
	TextView actionView;
	DownloadCallback callback;
	Button deleteButton;
	/**
	 * Checked by each polling loop; stopPolling clears it so pollers end at their next pass, and
	 * refreshState sets it again.
	 */
	boolean polling = true;

	public installView(Activity activity, AppDetailInfo app, DownloadCallback clickCallback) {
		super(activity);
		this.app = app;
		this.callback = clickCallback;
		this.activity = activity;
		apkName = app.versionPackage + ".apk";
		installedApp = sysTool.hasInstall(activity, app.versionPackage);
		this.actionView = new TextView(activity);
		// The delete button belongs to the activity's layout, not to this row, so that layout must
		// contain R.id.del or the next line fails.
		deleteButton = (Button) activity.findViewById(R.id.del);
		deleteButton.setText(activity.getResources().getString(R.string.delete));
		deleteButton.setBackgroundResource(R.drawable.app_btn);
		deleteButton.setOnClickListener(deleteClickListener);
		progressButton = new Button(activity);
		progressButton.setText("");
		// Non-null when a download for this app id is already registered, which makes refreshState
		// show progress instead of an action.
		downloader = DownloadTasks.tasks.get(app.id);
		addView(actionView);
		refreshState();
	}

	private Uri getInstallUri(File file) {
		Uri uri;
		String packageName = this.getContext().getPackageName();
		// Below API 24 a plain file URI is used; from 24 on a content URI is built, and the
		// authority must match a FileProvider configured for this app.
		if (Build.VERSION.SDK_INT < 24) {
			uri = Uri.fromFile(file);
		} else {
			uri = FileProvider.getUriForFile(this.getContext(), packageName + ".fileprovider",
					file);
		}
		return uri;
	}

	/**
	 * 下载apk文件
	 */
	private void startDownload(View view) {
		new DownloadThread().start();
	}
	OnClickListener installClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if (app == null) {
				mToast.loading(activity);
				return;
			}
			((NotificationManager)getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(app.id);
			String install_apk = tool.getSDPath() + "/" + "lornenex" + "/"
					+ apkName;
			// 通过Intent安装APK文件
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The package-archive MIME type lets the system route the intent to its installer.
			i.setDataAndType(getInstallUri(new File(install_apk)),
					"application/vnd.android.package-archive");
			getContext().startActivity(i);
		}
	};
	
	HttpDownloader downloader;
	/**
	 * 停止轮询
	 */
	public void stopPolling() {
		polling = false;
	}
	
	OnClickListener downloadClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			startDownload(view);
		}
	};
	
	@SuppressLint("HandlerLeak")
	Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 0代表下载进度 1代表下载失败 2代表下载完成 3代表无SD卡 4代表开始下载
			case 0:
				// Single digits get two leading spaces, e.g. 5 shows as "  5%" and 45 as "45%".
				if(msg.arg1 < 10){
					progressButton.setText("  " + msg.arg1 + "%");
				}else{
					progressButton.setText(msg.arg1+"%");
				}
				break;
			case 1:
				mToast.show(activity, activity.getResources().getString(R.string.download_fail));
				// A failed download's file is deleted so refreshState does not offer it for
				// install.
				fileTool.delFile(apkName);
				refreshState();
				break;
			case 2:
				callback.onDownloadComplete();
				refreshState();
				break;
			case 3:
				mToast.show(activity, activity.getResources().getString(R.string.homepageactivity_confirm_sdcard));
				refreshState();
				break;
			case 4:
				refreshState();
				break;
			default:
				break;
			}
		}
	};

	class ReportDownloadThread extends Thread {
		@Override
		public void run() {
			try {
				// NetWorkError is swallowed, so a failed report leaves the download and the UI
				// unchanged.
				NetWorkGetter.app_download(app.id);
			} catch (NetWorkError e1) {
			}
		}
	}

	class DownloadThread extends Thread {
		@Override
		public void run() {
			super.run();
			// If this poller reads downloader before the assignment below, it exits at once; the
			// refreshState run for message 4 then starts another poller.
			new DownloadProgressThread().start();
			downloader = new HttpDownloader();
			progressHandler.sendEmptyMessage(4);
			DownloadTasks.tasks.put(app.id, downloader);
			int result = downloader.downloadFile(apkName, app.downloadUrl);
			// A result of 0 marks a finished download, matching the poller's completion case.
			if (result == 0) {
				DownloadNotifier.notifyDownloaded(getContext(), app.id, fileTool.getFullPath(apkName), sysTool.getApkLable(getContext(), fileTool.getFullPath(apkName)));
				new ReportDownloadThread().start();
			}
		}
	}

	/**
	 * 下载进度显示
	 */
	class DownloadProgressThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (polling) {
				// Reads the field once, so the null check and the reads below use the same object
				// even if another thread clears the field.
				HttpDownloader loader = downloader;
				if (null == loader) {
					break;
				}
				int result = loader.result;
				switch (result) {
				case -3:
					int progress = 0;
					// A zero length gives 0%; otherwise, e.g., current 512 of 2048 gives
					// 512*100/2048 = 25.
					if(loader.contentLength != 0){
						progress = loader.current * 100 / loader.contentLength;
					}
					progressHandler.sendMessage(progressHandler.obtainMessage(0,progress,0));
					try {
						// While the result stays -3, progress is posted once per second.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					break;
				// Each terminal result posts its handler code, then clears the field and the
				// shared entry, so the next refreshState no longer sees a download.
				case -1:
					progressHandler.sendEmptyMessage(1);
					downloader = null;
					DownloadTasks.tasks.remove(app.id);
					return;
				// 下载完成
				case 0:
					progressHandler.sendEmptyMessage(2);
					downloader = null;
					DownloadTasks.tasks.remove(app.id);
					return;
				case -2:
					progressHandler.sendEmptyMessage(3);
					downloader = null;
					DownloadTasks.tasks.remove(app.id);
					return;
				default:
					// Any other result clears the state without posting, so the row is not
					// refreshed by this thread.
					downloader = null;
					DownloadTasks.tasks.remove(app.id);
					return;
				}
			}
		}
	}

	/**
	 * 刷新xml，改变按钮的状态
	 */
	public void refreshState() {
		polling = true;
		if (downloader != null) {
			removeAllViews();
			deleteButton.setVisibility(View.GONE);
			addView(progressButton);

			// Each call made while a download is registered starts another poller.
			new DownloadProgressThread().start();
			return;
		}
		// An installed version at or above the offered one shows Open, even if an apk file is
		// still present.
		if (installedApp != null && installedApp.versionCode >= app.versionNumber) {
			removeAllViews();
			addView(actionView);
			this.actionView.setBackgroundResource(R.drawable.app_detail_open);
			actionView.setOnClickListener(openClickListener);
			deleteButton.setVisibility(View.GONE);
			return;
		}
		// 文件存在未安装
		if (fileTool.isFileExists(apkName)) {
			removeAllViews();
			addView(actionView);
			actionView
					.setBackgroundResource(R.drawable.app_detail_install);
			actionView.setOnClickListener(installClickListener);
			deleteButton.setVisibility(View.VISIBLE);
		}
		// 未安装
		else if (installedApp == null) {
			removeAllViews();
			addView(actionView);
			actionView
					.setBackgroundResource(R.drawable.app_detail_download);
			actionView.setOnClickListener(downloadClickListener);
			deleteButton.setVisibility(View.GONE);
		}
		// 有旧版本
		else if (installedApp.versionCode < app.versionNumber) {
			removeAllViews();
			addView(actionView);
			actionView.setBackgroundResource(R.drawable.app_detail_update);
			actionView.setOnClickListener(downloadClickListener);
			deleteButton.setVisibility(View.GONE);
		}
	}

	OnClickListener openClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if (installedApp == null) {
				mToast.loading(arg0.getContext());
				return;
			}
			PackageManager packageManager = getContext().getPackageManager();
			Intent intent = new Intent();
			// Returns null when the package has no launchable activity, and then the click does
			// nothing.
			intent = packageManager.getLaunchIntentForPackage(installedApp.packageName);
			if (intent == null) {
				return;
			}
			getContext().startActivity(intent);
		}
	};

	OnClickListener deleteClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(apkName == null){
				mToast.loading(activity);
				return;
			}
			// On success refreshState runs, so the row falls back to download, update or open.
			if(fileTool.delFile(apkName)){
				mToast.show(activity, activity.getResources().getString(R.string.installView_del_success));
				refreshState();
			}else{
				mToast.show(activity, activity.getResources().getString(R.string.installView_del_fail));
			}
		}
	};
	
}
