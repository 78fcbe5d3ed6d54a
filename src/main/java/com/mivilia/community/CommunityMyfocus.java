/*
 * Shows the users the signed-in user follows, with buttons that open the community, add-friend,
 * message and publish screens. Screens that need an account open LoginActivity instead, with this
 * class in the "cls" extra, when User.user is null. On create, if a connection exists, a loading
 * dialog is shown and a worker thread posts 0 when list is set or 1 otherwise. MHandler then
 * dismisses the dialog and either builds the list view through init or shows an error toast.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistAdapter;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.User_info;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import app.loading.LoadingDialog;

public class CommunityMyfocus extends Activity {
	
	
	
	public void Community(View view){
		Intent intent = new Intent();
		intent.setClass(this, CommunityActivity.class);
		startActivity(intent);
	}
	public void addfriend(View view){
		Intent intent = new Intent();
		intent.setClass(this, CommunityAddfriendActivity.class);
		startActivity(intent);
	}

	public void finish(View view){
		finish();
	}

	public void msg(View view){
		Intent intent = new Intent();
		if(User.user==null){
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("cls", getClass());
		}else{
			intent.setClass(this, CommunityMessageActivity.class);
		}
		startActivity(intent);
	}
	UserlistAdapter adapter;

	/**
	 * Only reached through message 0, which is sent only when list is non-null. A tapped row is
	 * looked up by position in the same list the adapter shows, and that user's centre opens with
	 * the uid as a string and the username.
	 */
	void init(){
		ListView lv = (ListView)findViewById(R.id.communitycenter_myfocus_list);
		adapter = new UserlistAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(CommunityMyfocus.this, UserCenterActivity.class);
				intent.putExtra("uid", list.get(position).uid+"");
				intent.putExtra("name", list.get(position).username);
				startActivity(intent);
			}
		});
	}
	
	public void weibo(View view){
		Intent intent = new Intent();
		if(User.user==null){
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("cls", getClass());			
		}else {
			// The release screen receives the weibo activity class as "cls" and the publish title.
			intent.setClass(this, CommunityReleaseActivity.class);
			intent.putExtra("cls", CommunityWeiboActivity.class);
			intent.putExtra("title", getResources().getString(R.string.publish_weibo));
		}
		startActivity(intent);
	}
	private Dialog loadingDialog;
	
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
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	List<User_info> list;
	/**
	 * Created during field initialisation on the UI thread, so its messages are handled there.
	 */
	MHandler mHandler = new MHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_myfocus);
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			focusCheckThread.start();
		}
		
	}
	
	Thread focusCheckThread = new Thread(){
		public void run() {
			mHandler.sendEmptyMessage(list!=null ?0:1);
		}
	};
	/**
	 * Holds the activity weakly and drops messages once it is gone or destroyed, so a late message
	 * cannot touch a dead screen.
	 */
	static class MHandler extends Handler{
		WeakReference<CommunityMyfocus> mActivity;
		MHandler(CommunityMyfocus activity){
			mActivity = new WeakReference<CommunityMyfocus>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			CommunityMyfocus activity = mActivity.get();
			if(activity==null||activity.isDestroyed()){
				return;
			}
			super.handleMessage(msg);
			activity.dismissDialog();
			// Code 2 only refreshes the existing adapter, so init must have run first; code 3
			// shows an out-of-memory toast.
			switch(msg.what){
			case 3:
				mToast.OutOfMemoryError(activity);
				break;
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
