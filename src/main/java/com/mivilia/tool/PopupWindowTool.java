package com.mivilia.tool;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Lets the back key close a PopupWindow: its content view takes focus and dismisses the popup on
 * back.
 */
public class PopupWindowTool {

	public static void setBackKeyListener(final PopupWindow popupWindow) {
		View content = popupWindow.getContentView();
		content.setFocusable(true);
		content.setFocusableInTouchMode(true);
		content.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
					popupWindow.dismiss();
					return true;
				}
				return false;
			}
		});
	}
}
