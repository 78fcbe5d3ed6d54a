/*
 * Counts down on a TextView: while running it disables the view and shows the remaining whole
 * seconds in red, and on finish it re-enables the view with a re-fetch label.
 */
package com.welmebex.mpay.p.views;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class TextViewCountDownTimer extends CountDownTimer {
	private TextView textView;

	public TextViewCountDownTimer(long millisInFuture, long countDownInterval,TextView tv) {
		super(millisInFuture, countDownInterval);
		textView = tv;
	}

	@Override
	public void onFinish() {
		textView.setClickable(true);
		textView.setEnabled(true);
		textView.setText("重新获取");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		textView.setClickable(false);
		textView.setEnabled(false);
		// Integer division truncates, so 59,400 ms left shows 59.
		Spanned s = Html.fromHtml("<font color='red'>" + millisUntilFinished
				/ 1000 + "</font>");
		textView.setText(s);
	}
}
