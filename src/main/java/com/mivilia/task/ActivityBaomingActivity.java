/*
 * Hosts ActivityBaomingFragment in the shared FragmentActivity shell.
 */
package com.mivilia.task;

import android.os.Bundle;
import android.util.Log;

import com.mivilia.homepage_menu.FragmentActivity;

/**
 * 活动报名
 */
public class ActivityBaomingActivity extends FragmentActivity{
	private static final String TAG = "ActivityBaomingActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+getClass().getName() );
		// Assigned before super.onCreate, so the field is already set while the base class's
		// onCreate runs.
		fragment = new ActivityBaomingFragment();
		super.onCreate(savedInstanceState);
	}
}
