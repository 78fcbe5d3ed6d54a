/*
 * Hosts CoverSystemSettingAbout_FeedbackFragment through the FragmentActivity base class.
 */
package com.mivilia.cover.systemsetting;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.mivilia.homepage_menu.FragmentActivity;
import com.mivilia.tool.phoneTool;

public class CoverSystemSettingAbout_FeedbackActivity extends FragmentActivity {

	private static final String TAG = "CoverSystemSettingAbout";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		// Assigned before super.onCreate, so the base onCreate sees this fragment instance.
		fragment = new CoverSystemSettingAbout_FeedbackFragment();
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Calls phoneTool.closeInput for any touch that no child consumed. Returning true marks
		// the event as handled.
		phoneTool.closeInput(this);
		return true;
	}

}
