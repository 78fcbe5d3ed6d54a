/*
 * Builds Notification objects that all post to one fixed channel, which is registered first on
 * Android O and later. One overload shows custom RemoteViews content and the other shows a plain
 * title and text; the rest of their settings are the same.
 */
package com.mivilia.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

public class NofificationUtil {
    /**
     * Used both to register the channel and to build every notification, so both overloads share
     * channel settings.
     */
    private static final String channelId = "com.mivilia.all";
    private static final String channelName = "通知";

    /**
     * 点击通知栏后自动取消通知
     */
    public static Notification makeNotification(Context context, int res, String ticker, RemoteViews contentView, PendingIntent pendingIntent) {

        // Registered on every call; creating a channel with an existing id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // res serves as both the small icon and the decoded large icon, so it must be a drawable
        // that BitmapFactory can decode. Ongoing stops swipe-dismissal, while auto-cancel still
        // removes the notification when it is tapped.
        return new NotificationCompat.Builder(context, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res))
                .setSmallIcon(res)
                .setTicker(ticker)
                .setContent(contentView)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .build();
    }

    /**
     * Same settings as the RemoteViews overload, but with the standard title and text layout.
     */
    public static Notification makeNotification(Context context, int res, String ticker, String contentTitle, String contentText, PendingIntent pendingIntent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        return new NotificationCompat.Builder(context, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res))
                .setSmallIcon(res)
                .setTicker(ticker)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .build();
    }
}
