package com.mivilia.homepage_menu;

import android.os.Bundle;

/**
 * Shell activity of one ActivityFragment: a subclass sets `fragment` before super.onCreate, and
 * the fragment then builds this activity's content.
 */
public class FragmentActivity extends android.support.v4.app.FragmentActivity {

	protected ActivityFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment.onCreate(this, savedInstanceState);
	}
}
