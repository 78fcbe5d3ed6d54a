/*
 * Drives a progress notification from messages posted to this Handler. what 0 builds the
 * notification and posts it under NF_ID with a bar at 0 of 100, what 1 rewrites its text and bar
 * from arg1 out of arg2, and what 2 removes it. notification and notificationManager are set only
 * by what 0, so that message must be handled before any 1 or 2 arrives.
 */
package com.mivilia.tool.downloader;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.mivilia.R;
import com.mivilia.tool.tool;

public class handler extends Handler{
		private Notification notification; 
		// 通知管理 
		private NotificationManager notificationManager; 
		// 通知栏 显示的id 
		private final int NF_ID = 1000;
		private Activity activity ;
		public handler(Activity activity){
			this.activity = activity;
		}
		@Override 
		public void handleMessage(Message msg) { 
			super.handleMessage(msg);
			switch (msg.what) {
			case 0 : //创建下载通知栏 
				// 创建通知 
				notification = new Notification(
						R.drawable.ic_launcher_app,	
						activity.getResources().getString(R.string.my_app_name) + tool.getVersionName(activity) + activity.getResources().getString(R.string.downloading),
						System.currentTimeMillis());
				// 设置通知显示的参数 
				notification.icon = R.drawable.ic_launcher_app;
				notification.contentView = new RemoteViews(
						activity.getPackageName()
						, R.layout.notif_rogressbar);
				// 设置通知栏进度条的参数 
				notification.contentView.setProgressBar(R.id.content_view_progress, 100, 0, false);
				// Uses an empty Intent as the notification's content intent.
				notification.contentIntent = PendingIntent.getActivity(activity, 0, new Intent(), 0);
				// 获得通知管理对象，发出通知 
				notificationManager = (NotificationManager) 
						activity.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(NF_ID, notification);
				break; 
			case 1 : // 更新下载进度
				// Percent is arg1/arg2 in float, times 100, truncated to int: arg1 512 of arg2
				// 2048 gives 0.25*100 = 25%.
				notification.contentView.setTextViewText(R.id.content_view_text1
						, activity.getResources().getString(R.string.my_app_name) + tool.getVersionName(activity) + "正在下载更新" + (int) ((msg.arg1 * 1.0f / msg.arg2) * 100) + "%");
				//更新进度条的参数 
				notification.contentView.setProgressBar(R.id.content_view_progress, msg.arg2, msg.arg1,false);
				notificationManager.notify(NF_ID, notification);
				break; 
			case 2 : // 取消通知栏 
				notificationManager.cancel(NF_ID);
				break; 
			} 
		} 
	
}
