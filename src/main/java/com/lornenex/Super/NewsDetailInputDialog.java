/*
 * Builds and shows a comment-entry dialog whose send label turns grey while the text field is
 * empty and black once it holds text. `creat` inflates the layout, attaches a text watcher that
 * recolours the label, wraps the view in a styled Dialog and shows it. `dismiss` closes that
 * dialog only if it exists and is showing, so calling it before `creat` does nothing.
 */
package com.lornenex.Super;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilia.R;

public class NewsDetailInputDialog {

	Activity loacl_activity;
	InputDialogListener local_idl;

	public interface InputDialogListener {
		public void suc(String sr);
	}

	Dialog dialog;
	EditText et;
	int num;
	int max = 200;
	View v;
	/**
	 * Each call inflates a fresh view and builds a new Dialog, replacing the previous reference.
	 * It returns this so the caller can keep the instance for a later dismiss.
	 */
	public NewsDetailInputDialog creat(Activity activity, InputDialogListener idl) {
		local_idl = idl;
		loacl_activity = activity;

		v = LayoutInflater.from(activity).inflate(R.layout.news_detail_comment_dialog, null);
		et = (EditText) v.findViewById(R.id.et_comment);
		 ((EditText)v.findViewById(R.id.et_comment)).addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of characters inserted by this edit, not the total length.
				// The label is greyed when the field is empty and blackened when it holds
				// text.
				if (s.length()==0) {
					((TextView)v.findViewById(R.id.send)).setTextColor(Color.parseColor("#999999"));
				}else {
					((TextView)v.findViewById(R.id.send)).setTextColor(Color.parseColor("#000000"));
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		dialog = new Dialog(loacl_activity, R.style.dialog);
		dialog.setContentView(v);
		// The keyboard starts hidden, and ADJUST_RESIZE shrinks the window when the keyboard opens
		// so the input row stays visible above it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return this;
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
