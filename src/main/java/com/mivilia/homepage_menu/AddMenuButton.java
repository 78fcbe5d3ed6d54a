/*
 * Menu-button hook that is called with the host activity; its body does nothing.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;

public class AddMenuButton {

	public static void add(Activity mContext) {
	}

}
