/*
 * Shows the name and phone number passed in the Intent and reads a cached invite link from private
 * preferences, falling back to a default URL. When the network is up, it shows a loading dialog
 * and starts a worker thread that fetches the invite link. The worker reports to MHandler on the
 * main thread, which dismisses the dialog and then either saves the link to the field and the
 * preferences or shows an error toast. A result for request code 0 opens a dialog that leads back
 * to the add-friend screen or to the person centre.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mivilia.PersoncenterActivity;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import app.loading.LoadingDialog;

public class CommunityAddfriendAddSendActivity extends Activity {
	/**
	 * Written by the worker thread and read on the main thread only after message 0 arrives, so
	 * writeNetLink sees the fetched value.
	 */
	String link;
String name;
String tel;
private Dialog loadingDialog;
String local_link="";
/**
 * Preference file name and key used to cache the fetched link; onCreate reads them and
 * writeNetLink writes them.
 */
private static final String dir="local_link_dir";
private static final String key="local_link_key";
/**
 * A Thread object can be started only once, so this fetch runs at most once per activity instance,
 * from onCreate.
 */
Thread inviteLinkThread =new Thread(){
	@Override
	public void run() {
		link = NetWorkGetter.invite_link();
		// Message 0 tells the handler to persist the link; message 1 makes it show an error toast
		// instead.
		if (link != null) {
			mHandler.sendEmptyMessage(0);
			Log.d("推荐链接", "get net_link="+link);
		} else {
			mHandler.sendEmptyMessage(1);	
		}
	}
};
/**
 * Created during field initialisation on the thread that builds the activity, so messages from the
 * worker are handled on that thread's Looper.
 */
MHandler mHandler=new MHandler(this);
String SENT_SMS_ACTION="SENT_SMS_ACTION";
String DELIVERED_SMS_ACTION="DELIVERED_SMS_ACTION";

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	Log.d("resultCode", ""+resultCode);
    // Only request code 0 is handled, and resultCode is logged but not checked, so the dialog
    // appears whatever the result.
    if (requestCode==0) {
    	new AlertDialog.Builder(this)
    	.setTitle("")
    	.setMessage(getResources().getString(R.string.addfriend_invite_message_success))
    	.setPositiveButton(
    		getResources().getString(R.string.addfriend_continue_invite),
    		new DialogInterface.OnClickListener() {							
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				end();
    			}
    		}
    	)
    	.setNegativeButton(
    		getResources().getString(R.string.addfriend_return_homepage),
    		new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				Intent intent = new Intent();
    				intent.setClass(
    					CommunityAddfriendAddSendActivity.this,
						PersoncenterActivity.class
					);
					startActivity(intent);
				}
			}
		).show();
	}
}

public void finish(View v) {
	finish();
}

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_addfriend_add_send);
	Intent intent=getIntent();
	name=intent.getStringExtra("name");
	tel=intent.getStringExtra("tel");
		
	((EditText)findViewById(R.id.community_addfriend_add_send_name)).setText(name);
	((EditText)findViewById(R.id.community_addfriend_add_send_tel)).setText(tel);
	((EditText)findViewById(R.id.editText2)).requestFocus();
	
	// The default applies until writeNetLink has committed a fetched link.
	local_link = getSharedPreferences(
		dir,Activity.MODE_PRIVATE)
		.getString(key, "https://www.app.example");
	Log.d("推荐链接", "read local_link="+local_link);
	
	// When offline, neither the dialog nor the fetch starts, and local_link keeps the cached or
	// default value.
	if (NetCheckReceiver.isConn(this)) {
		showDialog(this);
		inviteLinkThread.start();
	}
	}


@Override
protected void onPause() {
	super.onPause();
	MobclickAgent.onPause(this);
}
@Override
protected void onResume() {
	super.onResume();
	MobclickAgent.onResume(this);
}


private void dismissDialog() {
	if (loadingDialog!=null&&loadingDialog.isShowing()) {
		loadingDialog.dismiss();
	}
}

/**
 * One dialog instance is reused; the early return keeps repeated calls from showing it twice, and
 * the back key can cancel it but an outside touch cannot.
 */
private void showDialog(Context context){
	if (loadingDialog!=null&&loadingDialog.isShowing()) {
		return;
	}
	if (loadingDialog==null) {
		loadingDialog=LoadingDialog.create(context, "");
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);
	}
	loadingDialog.show();
}




private BroadcastReceiver receiver=new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(
			CommunityAddfriendAddSendActivity.this,
			getResources().getString(R.string.addfriend_accept_success),
			Toast.LENGTH_LONG
		).show();
	}
};

private BroadcastReceiver sendMessage=new BroadcastReceiver() {
	@Override
	public void onReceive(Context c, Intent intent) {
		Context context=c;
		String s;
		int duration;
		// getResultCode carries the result the SMS service set on the sent PendingIntent; anything
		// other than RESULT_OK shows the failure text for the longer duration.
		if(getResultCode()!=Activity.RESULT_OK){
				context=CommunityAddfriendAddSendActivity.this;
				s=getResources()
					.getString(R.string.addfriend_send_fail);
				duration=Toast.LENGTH_LONG;
			}else{
				s=getResources()
					.getString(R.string.addfriend_message_success);
				duration=Toast.LENGTH_SHORT;
			}
		Toast.makeText(context,s,duration).show();
	}
};

/**
 * Sets the static flag on CommunityAddfriendAddActivity before starting it; this activity is not
 * finished here.
 */
void end(){
		CommunityAddfriendAddActivity.again=true;
		Intent intent=new Intent();
		intent.setClass(
			CommunityAddfriendAddSendActivity.this,
				CommunityAddfriendAddActivity.class
		);
		startActivity(intent);
	}



void writeNetLink(){
	// Updates the in-memory copy as well. commit() writes synchronously and returns whether it
	// succeeded, which the log line records.
	local_link=link;
	SharedPreferences.Editor share=
			getSharedPreferences(dir, Activity.MODE_PRIVATE).edit();
	share.putString(key, link);
	Log.d("推荐链接", "net_link="+link+" write to local "+share.commit());
}
static class MHandler extends Handler{
	WeakReference<CommunityAddfriendAddSendActivity> mActivity;
	MHandler(CommunityAddfriendAddSendActivity activity){
		mActivity = new WeakReference<CommunityAddfriendAddSendActivity>(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		// The weak reference lets the activity be collected while messages are pending; messages
		// for a collected or destroyed activity are dropped.
		CommunityAddfriendAddSendActivity master = mActivity.get();
		if(master == null || master.isDestroyed())
			return;

		// The dialog is dismissed before any branch, so it closes on both success and failure.
		master. dismissDialog();
		super.handleMessage(msg);

		// 0: link fetched, 1: fetch failed
		switch (msg.what) {
			case 0:
				master.writeNetLink();
				break;
			case 1:
				mToast.error(master);
				break;
			default:
				break;
		}
	}
}

private void sendSMS(String number, String smsBody) {
	SmsManager smsManager = SmsManager.getDefault();
	// Both PendingIntents are broadcasts of a fixed action string with request code 0 and no
	// flags.
	PendingIntent sentPI = PendingIntent.getBroadcast(
			this, 0, new Intent(SENT_SMS_ACTION), 0);
	PendingIntent deliveredPI = PendingIntent.getBroadcast(
			this, 0, new Intent(DELIVERED_SMS_ACTION), 0);
	// long texts are split into several messages
	if (smsBody.length() > 70) {
		// Each part is sent to the same number with the same sent and delivered PendingIntents.
		List<String> messages = smsManager.divideMessage(smsBody);
		for (String message : messages) {
			smsManager.sendTextMessage(number, null, message, sentPI,
					deliveredPI);
		}
	} else {
		smsManager.sendTextMessage(number, null, smsBody, sentPI,
				deliveredPI);
	}
	}


}
