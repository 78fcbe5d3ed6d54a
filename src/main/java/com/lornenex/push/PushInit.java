/*
 * Tracks whether the push side is open through a static flag, and starts or stops PushService.
 * init sets the flag and registers a receiver for the "finish" broadcast. Either that broadcast or
 * remove clears the flag and unregisters the same receiver.
 */
package com.lornenex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PushInit {
	
	/**
	 * Static, so every caller shares it; it is true from init until remove or a "finish" broadcast
	 * arrives.
	 */
	public static boolean opened = false;
	
	public static void init(Context context){
		opened = true;
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("finish");
		context.registerReceiver(mFinishReceiver, myIntentFilter);
	}
	
	public static void remove(Context context){
		opened = false;
		context.unregisterReceiver(mFinishReceiver);
	}
	
	/**
	 * A single static receiver instance, so registerReceiver and both unregister calls refer to
	 * the same object.
	 */
	private static BroadcastReceiver mFinishReceiver  = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if("finish".equals(action)){
				opened = false;
				context.unregisterReceiver(mFinishReceiver);
			}
		}
	};
	
	
    /**
     * 启动
     * @param context
     */
    public static void startPushService(Context context, int uid) {
        // The uid travels to the service as an int extra named "uid".
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("uid", uid);
		context.startService(intent);
    }
	
    /**
     * 关闭
     * @param context
     */
    public static void stopPushService(Context context) {
        Intent intent = new Intent(context, PushService.class);
		context.stopService(intent);
    }

}
