package com.welmebex.mpay.p.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of `group` digits separated by spaces while it is typed.
 */
public class CardNoWatch implements TextWatcher {

	private final EditText editText;
	private final int group;
	private boolean formatting;

	public CardNoWatch(EditText editText, int group) {
		this.editText = editText;
		this.group = group;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			return;
		}
		String digits = s.toString().replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % group == 0) {
				sb.append(' ');
			}
			sb.append(digits.charAt(i));
		}
		if (!sb.toString().equals(s.toString())) {
			formatting = true;
			editText.setText(sb.toString());
			editText.setSelection(sb.length());
			formatting = false;
		}
	}
}
