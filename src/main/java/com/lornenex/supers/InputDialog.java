/*
 * Shows a text-entry dialog with a running "characters left" counter capped at `max`, and hands
 * the text to an `InputDialogListener` when the button is pressed. A text watcher recomputes `num`
 * as the remaining count on every edit and turns the label red once it goes negative. The send
 * handler refuses with a toast while `num` is negative. Sending does not close the dialog, so the
 * caller uses `dismiss` for that.
 */
package com.lornenex.supers;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;

public class InputDialog {

	Activity loacl_activity;
	InputDialogListener local_idl;

	public interface InputDialogListener {
		public void suc(String sr);
	}

	Dialog dialog;
	EditText et;
	TextView title;
	/**
	 * `num` stays 0 until the first edit, so pressing send before typing passes the limit check
	 * and delivers an empty string.
	 */
	int num;
	int max = 200;

	public InputDialog creat(Activity activity, InputDialogListener idl) {
		local_idl = idl;
		loacl_activity = activity;
		View v = LayoutInflater.from(activity).inflate(R.layout.inputdialog, null);
		et = (EditText) v.findViewById(R.id.editText1);
		title = (TextView) v.findViewById(R.id.textView1);
		title.setText("还可输入：" + max + "字");
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The remaining count is `max` minus the current length. For example, 205
				// characters gives -5, which shows "-5" in red and blocks sending.
				num = max - s.length();
				title.setText("还可输入：" + num  + "字");
				if (num >= 0) {
					title.setTextColor(loacl_activity.getResources().getColor(R.color.black));
				}else {
					title.setTextColor(loacl_activity.getResources().getColor(R.color.red));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	
		dialog = new Dialog(loacl_activity, R.style.dialog);
		dialog.setContentView(v);
		Button send = (Button) v.findViewById(R.id.button1);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (num < 0) {
					Toast.makeText(loacl_activity, "超出字数限制", Toast.LENGTH_LONG).show();
					Log.d("release", "超出字数限制");
				} else {
					if (local_idl != null) {
						// The dialog stays open after delivery, so the listener or caller must
						// call `dismiss`.
						local_idl.suc(et.getText().toString());
					}
				}
			}
		});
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
