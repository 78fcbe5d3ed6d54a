/*
 * Posts a finished-download notification. A tap on it starts ACTION_VIEW on the file with the
 * package-archive type, which hands the file to the package installer.
 */
package download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.io.File;

/**
 * The notification of a finished app download; a tap on it opens the installer for the file.
 */
public class DownloadNotifier {

	public static void notifyDownloaded(Context context, int id, String path, String label) {
		Intent install = new Intent(Intent.ACTION_VIEW)
				.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// id is both the pending intent's request code and the notification id, so notifying again
		// with the same id replaces the earlier notification.
		PendingIntent pending = PendingIntent.getActivity(context, id, install,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// On Android 8 and later the notification shows only if a channel with the id download
		// exists.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download")
				.setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setContentTitle(label)
				.setContentText(path)
				.setAutoCancel(true)
				.setContentIntent(pending);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
	}
}
