/*
 * Account screen that closes, opens password change, or logs out. Logout clears the static
 * User.user and the stored name and pwd in the private "user" preferences, then closes the screen.
 * onResume closes it whenever no user is set.
 */
package com.mivilia.cover.PersonAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.setting.ChangepwdActivity;

public class CoverPersonAccountActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_person_account);
	}
	
	public void finish(View v){
		finish();
	}
	public void changepwd(View v){
		startActivity(new Intent(this, ChangepwdActivity.class).putExtra("changeType", "password"));
	}
	public void logout(View v){
		// Clearing the shared user first lets other screens' onResume checks see the logout.
		User.user = null;
		SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.remove("name");
		edit.remove("pwd");
		edit.commit();
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Covers returning here after the user was cleared on another screen.
		if(User.user == null)
			finish();
	}
}
