/*
 * Reads a version code from the launching Intent and either hands the downloaded package to the
 * system installer or opens WelcomeActivity. It then cancels notification 1 and finishes without
 * showing a layout.
 */
package com.mivilia.tool.downloader;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.mivilia.WelcomeActivity;
import com.mivilia.tool.tool;

import java.io.File;

public class UpdateActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		// Defaults to the installed version code, so a missing extra compares equal and falls
		// through to WelcomeActivity.
		int newVersion = this.getIntent().getIntExtra("app_version_number",tool.getVersionCode(this));
		Log.e("app_version_number",newVersion + "");
		if(tool.getVersionCode(this) < newVersion){
			String fileName = this.getIntent().getStringExtra("fileName");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
			// new File resolves fileName as given, so the extra must carry the package's full path
			// rather than a bare name.
			intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
			UpdateActivity.this.startActivity(intent);
			
		}else{
			Intent intent1 = new Intent(UpdateActivity.this,WelcomeActivity.class);
			UpdateActivity.this.startActivity(intent1);
		}
		NotificationManager  notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE); 
		notificationManager.cancel(1);
		UpdateActivity.this.finish();
	}
}
