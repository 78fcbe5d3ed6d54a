/*
 * Reads "event_banner" and "sid" from the launching intent, with sid defaulting to 0, and passes
 * both to a new Math_FenzhanlistFragment through an Intent. The fragment is stored in the
 * inherited field before super.onCreate runs.
 */
package com.mivilia.math;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mivilia.homepage_menu.FragmentActivity;

public class Math_FenzhanlistActivity extends FragmentActivity {
	int sid;
	String event_banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.event_banner = getIntent().getStringExtra("event_banner");
		this.sid = getIntent().getIntExtra("sid", 0);
		this.fragment = new Math_FenzhanlistFragment().setArguments(new Intent().putExtra(
				"event_banner", this.event_banner).putExtra("sid", this.sid));
		Log.e(this.getApplication().toString() + "走没" + this.event_banner, "走了====" + sid);
		super.onCreate(savedInstanceState);
	}

}
