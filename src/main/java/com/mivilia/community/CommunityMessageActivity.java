/*
 * Shows counts of new system messages in a list. When the network is up, onCreate shows a loading
 * dialog and starts a thread that fetches a system_msg. MHandler, on the main thread, dismisses
 * the dialog and then either shows an error toast for a null result, shows the message of a
 * NetWorkError, or calls init to build one list line per non-zero count. The remaining public
 * methods take a View and open other screens, sending users with a null User.user to LoginActivity
 * where the code checks for it.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.mivilia.PersoncenterActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistActivity;
import com.mivilia.community.sys_msg.DynamicAddingActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.system_msg;
import com.mivilia.vo.system_msg_line;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

public class CommunityMessageActivity extends Activity {
	private Dialog loadingDialog;
CommunityMessageAdapter adapter;
system_msg sm;
MHandler mHandler=new MHandler(this);
/**
 * sm is assigned before message 1 is sent, so init runs on the main thread only after sm is filled
 * in.
 */
Thread systemMessageThread=new Thread(){
	@Override
	public void run() {
		try {
		sm = NetWorkGetter.system_msg();
		if (sm == null) {
			mHandler.sendEmptyMessage(0);
		} else 
			mHandler.sendEmptyMessage(1);
		
		} catch (NetWorkError e) {
			// The error text travels in msg.obj, and the handler turns it back into a string with
			// toString.
			Message msg=mHandler.obtainMessage();
			msg.what = 2;
			msg.obj=e.message;
			mHandler.sendMessage(msg);
		}
	}
};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_message);

		// getParent is non-null when this activity is hosted inside another activity; in that case
		// the banner view is hidden.
		if (getParent() != null)
			findViewById(cn.jpush.client.android.R.id.banner).setVisibility(View.GONE);
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			systemMessageThread.start();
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
	public void Community(View v) {
		Intent intent = new Intent();
		intent.setClass(CommunityMessageActivity.this, PersoncenterActivity.class);
		startActivity(intent);
		finish();
	}
	public void sys_msg(View v) {
		// A null User.user is treated as not logged in.
		if (User.user == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			startActivity(new Intent(this, DynamicAddingActivity.class));
		}
	}
	public void finish(View v) {
		finish();
	}	
	public void weibo(View v) {
		Intent intent = new Intent();
		// When logged out, this class goes to LoginActivity as "cls". When logged in,
		// PersoncenterActivity and a title go to the release screen. Both branches finish this
		// activity.
		if(User.user==null){
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("cls",getClass());
		}else {
			intent.setClass(this, CommunityReleaseActivity.class);
			intent.putExtra("cls",PersoncenterActivity.class);
			intent.putExtra("title",getResources().getString(R.string.publish_weibo));
		}
		startActivity(intent);
		finish();
	}
	public void focus(View v) {
		Intent intent = new Intent();
		intent.setClass(this,UserlistActivity.class);
		intent.putExtra("title", getResources().getString(R.string.find_fans));
		intent.putExtra("uid", User.getUid());
		intent.putExtra("kind", "guanzhu");
		startActivity(intent);
		finish();
	}
	
	

	/**
	 * Builds lines with kind codes 1 to 4, which the adapter uses to index its arrays. For
	 * example, fans_new=3, topic_new=0, at_new=2 and comment_new=0 give two lines: (1, 3) and (3,
	 * 2).
	 */
	void init() {
	ListView lv=(ListView) findViewById(R.id.communitycenter_message_list);
	List<system_msg_line> al=new ArrayList<system_msg_line>();
	// one line per message kind that has new entries
	if(sm.fans_new!=0){
		al.add(new system_msg_line(1, sm.fans_new, "", ""));
	}
	if(sm.topic_new!=0){
		al.add(new system_msg_line(2, sm.topic_new, "", ""));
	}
	if(sm.at_new!=0){
		al.add(new system_msg_line(3, sm.at_new, "", ""));
	}
	if(sm.comment_new!=0){
		al.add(new system_msg_line(4, sm.comment_new, "", ""));
	}
	// The empty view is hidden only when there is at least one line; otherwise it keeps the state
	// set by the layout.
	if(al.size()>0) findViewById(R.id.empty).setVisibility(View.GONE);
	lv.setAdapter(adapter=new CommunityMessageAdapter(this, al));
	}
	
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	
static class MHandler extends Handler {
	WeakReference<CommunityMessageActivity> mActivity;

	MHandler(CommunityMessageActivity activity) {
		mActivity = new WeakReference<CommunityMessageActivity>(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		CommunityMessageActivity master = mActivity.get();
		// Messages that arrive after the activity has been collected or destroyed are ignored.
		if(master == null || master.isDestroyed()) {
			return;
		}
		super.handleMessage(msg);
		// The dialog is dismissed before branching, so every outcome closes it.
		master. dismissDialog();
		switch (msg.what) {
		case 0:
			mToast.error(master);
			break;
		case 1:
			master.init();
			break;
		case 2:
			mToast.show(master, msg.obj.toString());
			break;
		default:
			break;
		}
	}
	}
}
