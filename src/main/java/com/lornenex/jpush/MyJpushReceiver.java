/*
 * Handles JPush broadcasts. It parses the JSON extra into action, id and logo values, logs them
 * and then branches on the intent action. Only the notification-opened branch does real work: it
 * starts BridgeActivity in a new task with the three values. Custom messages and received
 * notifications are logged, registration does nothing, and any other action is logged as
 * unhandled.
 */
package com.lornenex.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import atg.taglib.json.util.JSONException;
import atg.taglib.json.util.JSONObject;

import com.mivilia.tool.tool;

public class MyJpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e("MyJpushReceiver", "onReceive - " + intent.getAction());

        // The payload uses the keys "ac" for action, "id" for id and "et" for logo.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String action = "";
        String id = "";
        String logo = "";

        if (!tool.isStrEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                action = jsonObject.optString("ac", "");
                // A missing id becomes "0" only when parsing succeeds.
                id = jsonObject.optString("id", "0");
                logo = jsonObject.optString("et", "");
            } catch (JSONException e) {

                // On malformed JSON all three values stay "", including the id.
                e.printStackTrace();
            }

        }

        Log.e("激光推动的action*************",action);
        Log.e("激光推动的id*************",id);

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {
            Log.e("收到了自定义消息。消息内容是：",
                    bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            Log.e("收到了通知", "收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {

            Log.e("用户点击打开了通知", "用户点击打开了通知");

            Intent launchIntent = new Intent(context, BridgeActivity.class);
            // A receiver's context is not an activity, so starting one from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // BridgeActivity reads these three extras under the same keys.
            launchIntent.putExtra("action", action);
            launchIntent.putExtra("id", id);
            launchIntent.putExtra("logo", logo);
            context.startActivity(launchIntent);

        } else {
            Log.e("MyJpushReceiver", "Unhandled intent - " + intent.getAction());
        }

        Log.d("MyJpushReceiver",
                "paramst - "
                        + intent.getStringExtra("cn.jpush.android.EXTRA"));
    }
}
