/*
 * Hosts Mathcenter_4Fragment by setting the inherited fragment field before super.onCreate, so it
 * is already assigned when the base onCreate runs.
 */
package com.mivilia.math;

import android.os.Bundle;
import android.util.Log;

import com.mivilia.homepage_menu.FragmentActivity;

public class Mathcenter_4Activity extends FragmentActivity {
	private static final String TAG = "Mathcenter_4Activity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: " +this.getClass().getName());
		
		fragment=new Mathcenter_4Fragment();
		super.onCreate(savedInstanceState);
	}
}
