/*
 * Base activity that hides the soft keyboard before finishing from a clicked view, and calls
 * mDialog.dismiss on itself whenever it pauses.
 */
package com.lornenex.Super;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivilia.tool.mDialog;

public class DefaultActivity extends Activity {
	
	/**
	 * Fits an android:onClick handler. The keyboard is hidden only when softInputMode is the
	 * default 0 and a view has focus, because the focused view supplies the window token.
	 */
	public void finish(View v){
		if (getWindow().getAttributes().softInputMode == 0 && getCurrentFocus() != null) {
		    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mDialog.dismiss(this);
	}

}
