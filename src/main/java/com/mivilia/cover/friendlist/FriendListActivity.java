/*
 * Shows two tabs of FirendListSuperActivity for the uid extra, one with type my_concern and one
 * with concern_my. onCreate checks whether uid is the signed-in user's own id. Only in that case
 * does it keep the more button and use the own-list title. more() and cancel() show and hide the
 * relative_more panel, whose entries open scanning or friend search. Analytics is notified on
 * create, pause and resume.
 */
package com.mivilia.cover.friendlist;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.umeng.analytics.MobclickAgent;

public class FriendListActivity extends TabActivity {
	private static final String TAG = "FriendListActivity";
	String uid;
	
	public void cancel(View view) {
		findViewById(R.id.relative_more).setVisibility(View.GONE);
	}

	public void finish(View view) {
		finish();
	}

	public void more(View view) {
		findViewById(R.id.relative_more).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.cover_friendlist);
		MobclickAgent.onEvent(FriendListActivity.this, "per_follow");
		uid = getIntent().getStringExtra("uid");
		TabHost tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		boolean show_menu=false;
		if (User.user != null) {
			// Converts the signed-in id to a string and compares it, ignoring case, with the uid
			// extra. A null uid compares false, so the menu stays hidden.
			if (String.valueOf(User.getUid()).equalsIgnoreCase(uid)) {
				show_menu=true;
				
			}
		}
		if(!show_menu){
			findViewById(R.id.more).setVisibility(View.GONE);
		}
		((TextView)findViewById(R.id.title)).setText(show_menu?R.string.usercenter_person_wodeguanzhu:R.string.usercenter_person_tadeguanzhu);
		
		
		Intent intent2 = new Intent(this, FirendListSuperActivity.class);
		intent2.putExtra("uid", uid).putExtra("type",
				FirendListSuperActivity.Type.my_concern);
		tabhost.addTab(tabhost
				.newTabSpec("我关注的")
				.setIndicator(
						LayoutInflater.from(this).inflate(
								R.layout.tabmini_friendlist_myguanzhu, null))
				.setContent(intent2));
		Intent intent3 = new Intent(this, FirendListSuperActivity.class);
		intent3.putExtra("uid", uid).putExtra("type",
				FirendListSuperActivity.Type.concern_my);
		tabhost.addTab(tabhost
				.newTabSpec("关注我的")
				.setIndicator(
						LayoutInflater.from(this).inflate(
								R.layout.tabmini_friendlist_guanzhumy, null))
				.setContent(intent3));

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

	/**
	 * Opens scanning without passing uid, while search_friend passes it on.
	 */
	public void scan(View view) {
		startActivity(new Intent(this, FriendListAddFocusScanActivity.class));
	}

	public void search_friend(View view){
		startActivity(new Intent(this, FriendSearchListActivity.class).putExtra("uid",
				uid));
	}
}
