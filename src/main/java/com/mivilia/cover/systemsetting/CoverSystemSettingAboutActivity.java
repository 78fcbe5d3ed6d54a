/*
 * About screen whose View-argument methods, the signature Android uses for layout click handlers,
 * close the screen, show the version name in a dialog, or open the introduction, statement or
 * feedback screens.
 */
package com.mivilia.cover.systemsetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mivilia.R;
import com.mivilia.tool.tool;

public class CoverSystemSettingAboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_system_setting_about);
	}
	/**
	 * Calls the inherited no-argument finish(), not itself, so the screen closes.
	 */
	public void finish(View v)
	{
		finish();
	}
	public void version(View v)
	{
		// The negative button has a null listener, so pressing it only dismisses the dialog.
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.vision))
		.setMessage(tool.getVersionName(this))
		.setNegativeButton(getResources().getString(R.string.app_ok), null)
		.create().show()
		;
		
	}
	public void intro(View v)
	{
		Intent intro = new Intent(this,CoverSystemSettingAbout_IntroduceActivity.class);
		startActivity(intro);
	}
	public void state(View view){
		Intent state = new Intent(this,CoverSystemSettingAbout_StateActivity.class);
		startActivity(state);
	}
	public void feedback(View v)
	{
		Intent feedback = new Intent(this,CoverSystemSettingAbout_FeedbackActivity.class);
		startActivity(feedback);
	}

}
