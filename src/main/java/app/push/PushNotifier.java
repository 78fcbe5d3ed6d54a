/*
 * Turns one PushMessage into a system notification whose tap opens BridgeActivity carrying the
 * message's action, id, title and message_id as extras. showNotification gets the PendingIntent
 * from createPendingIntent, builds the Notification through NofificationUtil with title as heading
 * and n_content as ticker and body, and posts it.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lornenex.jpush.BridgeActivity;
import com.lornenex.push.PushMessage;
import com.mivilia.R;
import com.mivilia.util.NofificationUtil;

public class PushNotifier {

  public static PendingIntent createPendingIntent(Context context, PushMessage item) {
    Intent intent = new Intent();
    intent.putExtra("action", item.action);
    intent.putExtra("id", item.id);
    intent.putExtra("title", item.title);
    intent.putExtra("message_id", item.message_id);
    intent.setClass(context, BridgeActivity.class);
    // Using message_id as request code keeps each message's PendingIntent distinct; with flags 0 a
    // matching existing one is returned with its original extras.
    return PendingIntent.getActivity(context, item.message_id, intent, 0);
  }

  public static void showNotification(Context context, PushMessage item) {
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    int icon = R.drawable.ic_launcher_app;
    String tickerText = item.n_content;
    String contentTitle = item.title;
    String contentText = item.n_content;
    PendingIntent contentIntent = createPendingIntent(context, item);

    Notification notification = NofificationUtil.makeNotification(context, icon, tickerText, contentTitle, contentText, contentIntent);

    // The notification id is message_id, so posting the same message again replaces its entry
    // instead of adding another.
    notificationManager.notify(item.message_id, notification);
    Log.e("创建通知栏", "" + item.message_id);

  }

}
