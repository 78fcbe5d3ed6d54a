/*
 * Shows a bottom popup with ten digit keys plus OK and clear for entering a short numeric code,
 * and hands the typed digits to a caller-supplied TextView. The constructor inflates the layout,
 * binds views, attaches one shared click listener and shows the popup at once, in that order
 * because the listener setup needs the bound views. Button labels come from
 * KeyboradUtils.getNewStr(), and each press appends the list entry at that button's index, so the
 * shown label and the entered digit match. The entry field shows only asterisks while the real
 * digits accumulate in buffer until OK.
 */
package com.welmebex.mpay.p.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.utils.KeyboradUtils;

import java.util.List;

/**
 * 简易版软键盘
 * 
 * 
 */
public class SoftKeyBoardView {

	/**
	 * btn_night is the ninth digit key and reads list index 8; btn_zero reads index 9.
	 */
	private Button btn_one, btn_two, btn_three, btn_four, btn_five, btn_six,
			btn_seven, btn_eight, btn_night, btn_zero, btn_ok, btn_clear;

	private EditText et_password;

	private PopupWindowViewsListener popupWindowViewsListener;

	private View popupWindowView;

	private PopupWindow popupWindow;

	private TextView tv_keyTitle, textView;

	/**
	 * Real entered digits, handed to textView on OK; replaced with an empty buffer on clear and
	 * after OK.
	 */
	private StringBuffer buffer;

	/**
	 * Masked echo with one "*" per accepted digit; its length caps input at six digits.
	 */
	private String ssString;

	/**
	 * Labels for the ten digit keys; indices 0 to 9 are read, so the list needs at least ten
	 * entries.
	 */
	private List<String> keyboardList;

	private String title;

	/**
	 * tv is both the target for the result and the anchor passed to showAtLocation.
	 */
	public SoftKeyBoardView(Context context, TextView tv, String title) {
		this.textView = tv;
		this.title = title;
		buffer = new StringBuffer();

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		popupWindowView = layoutInflater.inflate(R.layout.keyboardpopup, null);

		popupWindow = new PopupWindow(popupWindowView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		setPopupWindowViews();

		setPopupWindowViewsListener();

		// The popup appears at the bottom of tv's window as soon as the object is constructed.
		popupWindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
	}

	private void setPopupWindowViews() {

		et_password = (EditText) popupWindowView.findViewById(R.id.et_password);
		tv_keyTitle = (TextView) popupWindowView.findViewById(R.id.tv_keyTitle);
		tv_keyTitle.setText(title);
		// This password type is replaced by TYPE_NULL in setPopupWindowViewsListener, which runs
		// right after.
		et_password.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		btn_one = (Button) popupWindowView.findViewById(R.id.btn_one);
		btn_two = (Button) popupWindowView.findViewById(R.id.btn_two);
		btn_three = (Button) popupWindowView.findViewById(R.id.btn_three);
		btn_four = (Button) popupWindowView.findViewById(R.id.btn_four);
		btn_five = (Button) popupWindowView.findViewById(R.id.btn_five);
		btn_six = (Button) popupWindowView.findViewById(R.id.btn_six);
		btn_seven = (Button) popupWindowView.findViewById(R.id.btn_seven);
		btn_eight = (Button) popupWindowView.findViewById(R.id.btn_eight);
		btn_night = (Button) popupWindowView.findViewById(R.id.btn_night);
		btn_zero = (Button) popupWindowView.findViewById(R.id.btn_zero);
		btn_ok = (Button) popupWindowView.findViewById(R.id.btn_ok);
		btn_clear = (Button) popupWindowView.findViewById(R.id.btn_clear);

		// The same list is kept in a field so onClick appends exactly the text shown on each
		// button.
		keyboardList = KeyboradUtils.getNewStr();

		btn_one.setText(keyboardList.get(0));
		btn_two.setText(keyboardList.get(1));
		btn_three.setText(keyboardList.get(2));
		btn_four.setText(keyboardList.get(3));
		btn_five.setText(keyboardList.get(4));
		btn_six.setText(keyboardList.get(5));
		btn_seven.setText(keyboardList.get(6));
		btn_eight.setText(keyboardList.get(7));
		btn_night.setText(keyboardList.get(8));
		btn_zero.setText(keyboardList.get(9));

	}

	private void setPopupWindowViewsListener() {

		popupWindowViewsListener = new PopupWindowViewsListener();

		et_password.setOnClickListener(popupWindowViewsListener);
		// TYPE_NULL keeps the system keyboard off this field, so text arrives only through the
		// popup keys.
		et_password.setInputType(InputType.TYPE_NULL);

		btn_one.setOnClickListener(popupWindowViewsListener);
		btn_two.setOnClickListener(popupWindowViewsListener);
		btn_three.setOnClickListener(popupWindowViewsListener);
		btn_four.setOnClickListener(popupWindowViewsListener);
		btn_five.setOnClickListener(popupWindowViewsListener);
		btn_six.setOnClickListener(popupWindowViewsListener);
		btn_seven.setOnClickListener(popupWindowViewsListener);
		btn_eight.setOnClickListener(popupWindowViewsListener);
		btn_night.setOnClickListener(popupWindowViewsListener);
		btn_zero.setOnClickListener(popupWindowViewsListener);
		btn_ok.setOnClickListener(popupWindowViewsListener);
		btn_clear.setOnClickListener(popupWindowViewsListener);

		// Must be non-null before the first click, because onClick reads its length.
		ssString = "";
	}

	private class PopupWindowViewsListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			// Clear and OK are handled first, then fall through to the length check below, which
			// refreshes the masked field.
			if (v.getId() == R.id.btn_clear) {
				buffer = new StringBuffer();
				ssString = "";
			} else if (v.getId() == R.id.btn_ok) {
				popupWindow.dismiss();

				textView.setText(buffer.toString());
				buffer = new StringBuffer();
			}

			// Example: after six digits ssString is "******" with length 6, so a seventh press
			// changes nothing.
			if (ssString.length() > 5) {
				// at most six digits are accepted; further input is ignored
			} else {
				// Tapping the masked field moves focus to the target TextView and shows its
				// cursor.
				if (v.getId() == R.id.et_password) {
					textView.requestFocus();
					textView.setCursorVisible(true);
				} else if (v.getId() == R.id.btn_one) {
					buffer.append(keyboardList.get(0));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_two) {
					buffer.append(keyboardList.get(1));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_three) {
					buffer.append(keyboardList.get(2));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_four) {
					buffer.append(keyboardList.get(3));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_five) {
					buffer.append(keyboardList.get(4));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_six) {
					buffer.append(keyboardList.get(5));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_seven) {
					buffer.append(keyboardList.get(6));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_eight) {
					buffer.append(keyboardList.get(7));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_night) {
					buffer.append(keyboardList.get(8));
					ssString = ssString + "*";
				} else if (v.getId() == R.id.btn_zero) {
					buffer.append(keyboardList.get(9));
					ssString = ssString + "*";
				}
				// Rewrites the masked field after every handled click and puts the cursor at
				// buffer's length, which matches ssString's length while digits are being entered.
				et_password.setText(ssString);
				et_password.setSelection(buffer.length());
			}
		}
	}
}
