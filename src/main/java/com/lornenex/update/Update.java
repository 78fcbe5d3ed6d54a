/*
 * Checks a server for a newer app version in the background and, depending on the network type,
 * downloads the new package or offers it. The constructor starts the update thread only when a
 * connection is up and no download has yet started in this process. The thread fetches version
 * data and posts to mHandler, which runs judgeUpdate on the main thread. On wifi, a matching
 * downloaded package leads to an install prompt; otherwise a download starts at once. On gprs, a
 * dialog lets the user choose to download, and startDownLoad hands the URL to UpdateService and
 * sets the static hasUpdate flag.
 */
package com.lornenex.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.App_version;

import java.io.File;

public class Update
{
	/**
	 * Static, so it spans all Update instances; once a download has started, later instances skip
	 * the version check.
	 */
	private static boolean		hasUpdate			= false;
	/**
	 * Written by the update thread and read on the main thread after the handler message, so
	 * judgeUpdate and the dialogs rely on it being set before they run.
	 */
	private App_version			net_version			= null;
	private Activity			activity			= null;
	/**
	 * Compared case-insensitively with "wifi" and "gprs"; any other value leads to no action.
	 */
	private String				netType				= null;
	private File				updateDir			= null;
	private File				updateFile			= null;

	/**
	 * Started at most once, from the constructor.
	 */
	Thread						update				= new Thread()
													{
														public void run()
														{
															NetWorkError e = null;
															try
															{
																// The device IMEI is sent with the request. A
																// NetWorkError is caught and kept, so the handler is
																// signalled only on success.
																net_version = NetWorkGetter.app_version(phoneTool
																		.IMEI(activity));
															}
															catch (NetWorkError e1)
															{
																e = e1;
															}
															if (e == null && net_version != null)
															{
																// The handler does not read the message number; any
																// message triggers judgeUpdate.
																mHandler.sendEmptyMessage(5);
																Log.d("netCode", net_version.app_version_number
																		+ "");
																Log
																		.d("netName",
																				net_version.app_version_name);
															}
														}
													};

	Handler						mHandler			= new Handler()
													{
														@Override
														public void handleMessage(Message msg)
														{
															// Skips the check while the activity is closing, so
															// no dialog or download is started for it.
															if (activity.isFinishing()) return;
															judgeUpdate();
														}
													};

	DialogInterface.OnClickListener	lister				= new DialogInterface.OnClickListener()
														{
															public void onClick(DialogInterface dialog, int which)
															{
																// Starts the download before dismissing the dialog
																// that offered it.
																startDownLoad();
																dialog.dismiss();
															}
														};

	public Update(Activity activity, String netType)
	{
		this.activity = activity;
		this.netType = netType;
		if (!hasUpdate)
		{
			// With no connection there is no check and the thread is never started.
			if (NetCheckReceiver.isConn(activity))
			{
				update.start();
			}
		}
	}
	
	void judgeUpdate() {
		if(netType.equalsIgnoreCase("wifi")) {
			// Only a strictly higher server version code counts as an update; an equal code does
			// nothing.
			if(tool.getVersionCode(activity) < net_version.app_version_number) {
				//有版本update
				if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
						.getExternalStorageState()))
				{
					updateDir = new File(
							Environment.getExternalStorageDirectory() + "/sampleclub/");
					updateFile = new File(updateDir + "/SampleApp.apk");
					// A missing folder, or a missing or outdated package file, leads to a fresh
					// download; only a present, current file goes straight to the install prompt.
					if (updateDir.exists()) {
						Log.e("更新测试******文件夹*****", "文件夹存在"); 
						if (updateFile.exists() && isCurrentApk()) {
							Log.e("更新测试******apk文件*****", "apk文件存在");
							isInstall();
						}else{
							startDownLoad();
							Log.e("更新测试******apk文件*****", "apk文件存在---自动下载");
						}
					}else{
						Log.e("更新测试******文件夹*****", "文件夹不存在-----自动下载");
						startDownLoad();
					}

				}
				
				
			}
		} else if(netType.equalsIgnoreCase("gprs")) {
			if(tool.getVersionCode(activity) < net_version.app_version_number) update();
		}
	}
	
	private boolean isCurrentApk() {
		// Reads the version code from the downloaded archive. A file the package manager cannot
		// parse gives null and counts as not current. For example, a server code of 12 against a
		// file with code 11 means a new download.
		PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(updateFile.getPath(), 0);
		return info != null && info.versionCode >= net_version.app_version_number;
	}

	private void isInstall() {
		// Important updates offer only install or closing the activity; other updates offer
		// install or dismissal.
		if (net_version.app_version_is_important)
		{
			new AlertDialog.Builder(activity)
					.setTitle(R.string.homepageactivity_alert_important_prompt_update)
					.setMessage(
							activity.getResources().getString(
									R.string.homepageactivity_alert_new_version)
									+ net_version.app_version_name
									+ "\n"
									+ net_version.app_version_content
									+ "\n"
									+ net_version.app_version_addtime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(R.string.homepageactivity_alert_close,
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									// Closing the activity is the only way to decline an important
									// update.
									activity.finish();
								}
							})
					.setNegativeButton(R.string.homepageactivity_alert_install,
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									installAPK();
								}
							}).show();
		}
		else
		{
			new AlertDialog.Builder(activity)
					.setTitle(R.string.homepageactivity_alert_prompt_update)
					.setMessage(
							activity.getResources().getString(
									R.string.homepageactivity_alert_new_version)
									+ net_version.app_version_name
									+ "\n"
									+ net_version.app_version_content
									+ "\n"
									+ net_version.app_version_addtime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(R.string.homepageactivity_alert_next,
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							})
					.setNegativeButton(R.string.homepageactivity_alert_install,
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									installAPK();
								}
							}).show();
		}
	}

	// 安装APK
	private void installAPK() {
		// Opens the package installer on updateFile. It is reached only through isInstall from the
		// wifi path of judgeUpdate, which sets updateFile first.
		Uri uri = Uri.fromFile(updateFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
	
	
	/**
	 * Uses the same dialog text as isInstall, but the download button uses lister, which starts
	 * UpdateService instead of installing.
	 */
	void update(){
		if (net_version.app_version_is_important)
		{
			new AlertDialog.Builder(activity)
					.setTitle(R.string.homepageactivity_alert_important_prompt_update)
					.setMessage(
							activity.getResources().getString(
									R.string.homepageactivity_alert_new_version)
									+ net_version.app_version_name
									+ "\n"
									+ net_version.app_version_content
									+ "\n"
									+ net_version.app_version_addtime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(R.string.homepageactivity_alert_close,
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									activity.finish();
								}
							})
					.setNegativeButton(R.string.homepageactivity_alert_download, lister).show();
		}
		else
		{
			new AlertDialog.Builder(activity)
					.setTitle(R.string.homepageactivity_alert_prompt_update)
					.setMessage(
							activity.getResources().getString(
									R.string.homepageactivity_alert_new_version)
									+ net_version.app_version_name
									+ "\n"
									+ net_version.app_version_content
									+ "\n"
									+ net_version.app_version_addtime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(R.string.homepageactivity_alert_next,
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							})
					.setNegativeButton(R.string.homepageactivity_alert_download, lister).show();
		}
	}

	/**
	 * Passes the app name and the server's package URL to UpdateService. Setting hasUpdate here
	 * keeps later Update instances from checking again in this process.
	 */
	private void startDownLoad()
	{
		Intent intent = new Intent(activity, UpdateService.class);
		intent.putExtra("Key_App_Name", "SampleApp");
		intent.putExtra("Key_Down_Url", net_version.app_version_file);
		activity.startService(intent);
		hasUpdate = true;
	}
}
