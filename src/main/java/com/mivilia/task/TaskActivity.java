/*
 * Hosts a TaskFragment inside the menu activity frame.
 */
package com.mivilia.task;

import android.os.Bundle;

import com.mivilia.homepage_menu.FragmentActivity;

public class TaskActivity extends FragmentActivity{
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the field already holds the fragment when the superclass's
		// creation code runs.
		fragment = new TaskFragment();
		super.onCreate(savedInstanceState);
	}
	
	
}
