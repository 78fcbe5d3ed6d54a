package com.mivilia.cover;

import android.content.Intent;
import android.os.Bundle;

import com.mivilia.homepage_menu.FragmentActivity;

public class CoverActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be set before super.onCreate, which uses fragment; the fragment reads this intent's uid.
		fragment = new CoverFragment().setIntent(getIntent());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handed to the fragment instead of super.
		fragment.onActivityResult(requestCode, resultCode, data);
	}
}
