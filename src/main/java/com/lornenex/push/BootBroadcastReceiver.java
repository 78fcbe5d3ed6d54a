/*
 * When a broadcast arrives and CoverSystemSetting.is_push reports push enabled, turns on push SDK
 * debug mode, then resumes and initialises the SDK.
 */
package com.lornenex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.mivilia.cover.systemsetting.CoverSystemSetting;

public class BootBroadcastReceiver  extends BroadcastReceiver { 
	@Override 
	public void onReceive(Context context, Intent intent)
	{ 
		if (CoverSystemSetting.is_push(context)){  //打开极光推送的开关
			JPushInterface.setDebugMode(true);   //定义是否为debug，
			JPushInterface.resumePush(context);
			JPushInterface.init(context);
		}
    }
}
