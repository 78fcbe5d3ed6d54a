/*
 * Tracks connectivity in the static hasNet flag from connectivity broadcasts, and offers a dialog
 * that sends the user to the wireless settings. onReceive reads Wi-Fi and mobile states from
 * ConnectivityManager to set hasNet; isConn does not read that flag.
 */
package com.mivilia.network;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.mivilia.R;

public class NetCheckReceiver extends BroadcastReceiver {

	/**
	 * Starts false and keeps its last value whenever onReceive matches none of its cases.
	 */
	public static boolean hasNet;  
	/**
	 * 始终返回true
	 */
	public static boolean isConn(Context context){
		return true;
	}
	
	/**
	 * Builds and shows the dialog with the given context. The positive button opens the wireless
	 * settings screen and the negative one only dismisses the dialog.
	 */
	public static void setNetworkMethod(final Context context){
		//提示对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(R.string.network_set_prompt)).setMessage(context.getResources().getString(R.string.network_link_unuse))
		.setPositiveButton(context.getResources().getString(R.string.setting), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 跳转到设置界面
				Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
				context.startActivity(intent);
				
			}
		}).setNegativeButton(context.getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
	
    @Override  
    public void onReceive(Context context, Intent intent) {  
    	//获得网络状态管理器
    	ConnectivityManager connectivityManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    	NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    	// A device without one of the network types returns null info, so that state is kept as
    	// null instead of being dereferenced.
    	NetworkInfo.State wifi = null==wifiInfo ? null : wifiInfo.getState();
    	NetworkInfo.State mobile = null==mobileInfo ? null : mobileInfo.getState();
    	
        // Cases in order: mobile connected while Wi-Fi is not gives true; Wi-Fi connected gives
        // true; both present and neither connected gives false. With Wi-Fi info null and mobile
        // DISCONNECTED, no branch runs and hasNet is left unchanged.
        if((null!=wifi && null!=mobile) && 
        		(NetworkInfo.State.CONNECTED!=wifi && NetworkInfo.State.CONNECTED==mobile)){  
        	Log.d("NetCheck", "手机网络");
            hasNet = true;
        }else{
            if(null!=wifi && NetworkInfo.State.CONNECTED==wifi){//可用wifi 
            	Log.d("NetCheck", "WIFI");
            	hasNet = true;
            	
            }else if((null!=wifi && null!=mobile)&&//无可用网络
        			(NetworkInfo.State.CONNECTED!=wifi && NetworkInfo.State.CONNECTED!=mobile)){
            	Log.d("NetCheck", "无可用网络");
            	hasNet = false;
            }
        }
    }  

}
