/*
 * Entry screen for adding people to follow, passing the "uid" extra from its own intent on to each
 * next screen. Each button handler starts one route: a keyword search, a code scanner, a
 * recommendation list, or a plain-text invite share. The share is only sent when its one target
 * app package is installed.
 */
package com.mivilia.cover.friendlist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;

public class FriendListAddFocusActivity extends DefaultActivity {
	String uid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_friendlist_addfocus);
		uid = getIntent().getStringExtra("uid");
	}

	public void search(View view) {
		startActivity(new Intent(this, FriendListAddFocusSearchResultActivity.class).putExtra("uid", uid).putExtra("key", ((EditText)findViewById(R.id.key)).getText().toString()));
	}
	public void scan(View view) {
		// Reuses this activity's own intent with only its target class changed, so every extra it
		// arrived with, not just "uid", reaches the scanner.
		startActivity(getIntent().setClass(this,FriendListAddFocusScanActivity.class));
	}
	public void recommend(View view) {
		startActivity(new Intent(this, FriendListAddFocusRecommendActivity.class).putExtra("uid", uid));
	}
	public void invite_from_weixin(View view) {
		String shareText = "";
		// The user's name is put in front only when sharing with names is on and a user is logged
		// in; otherwise the text starts with the invite string.
		if (User.showNameInShare && User.user != null) {
			shareText += User.getUserName();
		}
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "share");
		intent.putExtra(Intent.EXTRA_TEXT,
				shareText + getResources().getString(R.string.friendlistaddfocus_invite_from_weixin)
						+ "http://a.app.qq.com/o/simple.jsp?pkgname=com.mivilia&g_f=995382");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PackageManager pm = this.getPackageManager();
		// Looking up the package info throws when that app is not installed, which ends the method
		// with a toast instead of starting a share nothing can receive.
		try {
			pm.getPackageInfo("com.tencent.mm", 0);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
			return;
		}
		intent.setPackage("com.tencent.mm");
		Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.share));
		startActivity(chooserIntent);
	}
}
