/*
 * An activity with no behaviour of its own, only the framework defaults.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;

public class NullActivity extends Activity {
	
}
