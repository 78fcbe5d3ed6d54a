/*
 * Logs a user in with account and password, asks for a password by text message, or sends a WeChat
 * authorization request. Network calls run on worker threads that report back through MHandler,
 * which closes the progress dialog and then either completes the login or shows the error. Saved
 * credentials fill the fields and start an automatic login. On success the push alias is set, the
 * credentials are saved, and the screen finishes with RESULT_OK, first starting the class from the
 * cls extra when one was given.
 */
package com.mivilia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.register.RegisterStep1Activity;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.Globals;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Set;

public class LoginActivity extends Activity {
	
	
	private EditText et1;
	private EditText et2;
	private IWXAPI api;
	/**
	 * Created with the activity on the main thread, so messages posted by the worker threads are
	 * handled there.
	 */
	MHandler  mHandler=new MHandler(this);
	/**
	 * Set when a login succeeds without a cls extra, so other screens can read it.
	 */
	public static boolean isFromLogin=false;
	/**
	 * Activity to open after a successful login, and also after a failure when finishWhenLoginFail
	 * is set.
	 */
	private Class cls;
	boolean finishWhenLoginFail=false;
	/**
	 * Holds the activity weakly so a pending message does not keep it alive. what 0 means success,
	 * 1 carries an error text that is always shown, and 2 shows its text only when one is
	 * attached.
	 */
	static class MHandler extends Handler{
		WeakReference<LoginActivity> mActivity;
		MHandler(LoginActivity activity){
			mActivity=new WeakReference<LoginActivity>(activity);
		}
		public void handleMessage(Message msg){
			LoginActivity act=mActivity.get();
			super.handleMessage(msg);
			// Every message ends the wait, so the dialog shown by login or by the password request
			// is closed before anything else.
			mDialog.dismiss(act);
			switch(msg.what){
			case 0:
				act.finishLogin();
				break;
			case 1:
				mToast.show(act,msg.obj.toString()) ;
				if(act.finishWhenLoginFail) act.finishWhenLoginFail();
				break;

			case 2:
				if(msg.obj!=null) mToast.show(act,msg.obj.toString()) ;
				if(act.finishWhenLoginFail) act.finishWhenLoginFail();
				break;
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		 cls=(Class)this.getIntent().getSerializableExtra("cls");
		finishWhenLoginFail=getIntent().getBooleanExtra("finishWhenLoginFail", false);
		et1=(EditText)findViewById(R.id.editText1);
		et2=(EditText) findViewById(R.id.editText2);
		// The keyboard's action key on the password field starts a login; returning false leaves
		// the default handling in place.
		et2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        	login(null);
	            return false;
	        }
	    });
		SharedPreferences sp=getSharedPreferences("user", MODE_PRIVATE);
		et1.setText(sp.getString("name", ""));
		
		et2.setText(sp.getString("pwd", ""));
		// Logs in automatically only when both saved values are non-empty.
		if(!et1.getText().toString().equals("")&&!et2.getText().toString().equals("")) login(null);
	}
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	public void register(View v){
		Intent it=new Intent();
		it.setClass(this, RegisterStep1Activity.class);
		startActivity(it);
	}
	public void login(View v){
		Globals.message="  ";
		// Without a connection nothing starts and no dialog is shown.
		if(!NetCheckReceiver.isConn(this)) return;
		mDialog.show(this);
		new LoginThread().start();
	}
	@Override
	public void onBackPressed(){
		finish(null);
	}
	
	public void finish(View v){
		phoneTool.closeInput(this);
		finish();
	}
	class LoginThread extends Thread{
		@Override
		public void run(){
			super.run();
			try {
				User.user=NetWorkGetter.login(et1.getText().toString(),et2.getText().toString(), true);
				// A null user, or one without a username, counts as a rejected login; the server's
				// message, if any, goes along with what 2.
				if(User.user==null||User.user.username==null) 
				{
					Message msg=new Message();
					msg.what=2;
					msg.obj=User.user==null?null:User.user.message;
					mHandler.sendMessage(msg);
				}
				else
					mHandler.sendEmptyMessage(0);
			} catch (NetWorkError e) {
				// Network failures become what 1, so their error text is shown as a toast.
				Log.e("NetWorkError", e.error+":"+e.message);
				Message msg=new Message();
				msg.what=1;
				msg.obj=e.message;
				mHandler.sendMessage(msg);
			}
		}
	}
	/**
	 * Replaces this screen with cls rather than only closing it.
	 */
	void finishWhenLoginFail(){
		Intent it=new Intent();
		it.setClass(this, cls);
		startActivity(it);
		finish();
	}
	void finishLogin(){
		// Uses the user id as the push alias; the callback only logs the alias and the result
		// code.
		JPushInterface.setAliasAndTags(LoginActivity.this, User.user.uid+"", null,
				new TagAliasCallback(){

					@Override
					public void gotResult(int arg0, String arg1, Set<String> arg2) {
						Log.e("极光推送设置的用户别名是：：：：：：：：", arg1);
						Log.e("极光推送设置的用户别名是否成功的返回码是：：：：：：：：：：", arg0+"");
						
					}
			
		});
		if(!tool.isStrEmpty(et1.getText().toString())&&!tool.isStrEmpty(et1.getText().toString())){
			// These saved values are what onCreate reads back for the next automatic login.
			SharedPreferences sp=getSharedPreferences("user", MODE_PRIVATE);
			SharedPreferences.Editor edit=sp.edit();
			edit.putString("name", et1.getText().toString());
			edit.putString("pwd", et2.getText().toString());
			edit.commit();
			User.user.login_name=et1.getText().toString();
		}
		if(cls!=null)
		{
			Intent it=new Intent();
			it.setClass(this, cls);
			startActivity(it);
		}else{
			isFromLogin=true;
		}
		//推送开关
		CoverSystemSetting.is_push(this);
		// Lets a caller that started this screen for a result see that the login succeeded.
		setResult(RESULT_OK);
		phoneTool.closeInput(this);
		finish();
	}
	public void get_password_by_message(View v){
		String mobile = ((EditText) findViewById(R.id.editText1)).getText().toString();
		if(tool.isStrEmpty(mobile))
		{
			mToast.show(this, getResources().getString(R.string.loginactivity_phone));
		}
		else{
			if(!NetCheckReceiver.isConn(this)) return;
			mDialog.show(this);
			new PasswordThread(mobile).start();
		}
	}
	class PasswordThread extends Thread{
		String mobile;
		public PasswordThread(String mobile){
			this.mobile = mobile;
		}
		@Override
		public void run(){
			super.run();
			try {
				NetWorkError e = NetWorkGetter.get_password_by_message(mobile, "", "");
				// The call may return an error instead of throwing it, and both paths end as what
				// 1; success sends an empty what 2, which only closes the dialog.
				if(e != null){
					mHandler.sendMessage(
							mHandler.obtainMessage(
									1, e.message));
				}else{
					mHandler.sendEmptyMessage(2);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(
						mHandler.obtainMessage(
								1, e.message));
			}
		}
	}
	public void weixin_login(View v){
		// Registers with WeChat and sends an authorization request for user info; nothing in this
		// class waits for the reply.
		api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
		SendAuth.Req req=new SendAuth.Req();
		req.scope="snsapi_userinfo";
		req.state="wechat_sdk_demo_test";
		api.sendReq(req);
	}
}
