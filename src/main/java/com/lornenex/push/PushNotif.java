/*
 * Turns one PushMessage into a status-bar notification. Tapping it opens BridgeActivity with the
 * message's action, id, title and message_id as extras.
 */
package com.lornenex.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lornenex.jpush.BridgeActivity;
import com.mivilia.R;

public class PushNotif {

	
	@SuppressWarnings("deprecation")
	public static void notif(Context context, PushMessage pushMessage){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification baseNF = new Notification();
		baseNF.icon = R.drawable.ic_launcher_app;
		baseNF.tickerText = pushMessage.n_content;
		baseNF.defaults = Notification.DEFAULT_SOUND;//调用系统自带声音 
		// Title and text come from n_title and n_content; the PendingIntent built by getIntent
		// fires when the entry is tapped.
		baseNF.setLatestEventInfo(context, pushMessage.n_title, pushMessage.n_content, getIntent( context,  pushMessage));
		baseNF.flags = Notification.FLAG_AUTO_CANCEL;
		baseNF.flags = Notification.FLAG_AUTO_CANCEL;
		// message_id is the notification id, so a later message with the same id replaces the
		// earlier entry instead of adding one.
		nm.notify(pushMessage.message_id, baseNF);
		Log.e("创建通知栏", ""+pushMessage.message_id);
	}
	
	public static PendingIntent getIntent(Context context,PushMessage pushMessage) {
		Intent it=new Intent();
		it.putExtra("action", pushMessage.action);
		it.putExtra("id", pushMessage.id);
		it.putExtra("title", pushMessage.title);
		it.putExtra("message_id", pushMessage.message_id);
		it.setClass(context, BridgeActivity.class);
		// message_id is also the request code, so PendingIntents for different messages stay
		// distinct instead of being matched and reused by the system.
		return PendingIntent.getActivity(context, pushMessage.message_id, it, 0);

	}
	
	
}
