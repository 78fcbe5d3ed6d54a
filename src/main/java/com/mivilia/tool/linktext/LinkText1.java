/*
 * Wraps the whole string in one mClickableSpan1 and installs LinkMovementMethod so the span
 * receives taps. The isok argument is passed through but not read, and old forwards to
 * setClickableText.
 */
package com.mivilia.tool.linktext;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class LinkText1 {
	/**
	 * 该程序的功能是将整个string显示颜色相同
	 */
	public static void setClickableText(TextView textView,String str,boolean isok){
		SpannableString ss = new SpannableString(str);
		// An empty string gives the span range 0 to 0.
		ss.setSpan(new mClickableSpan1(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	public static void old(TextView textView,String str,boolean isok){
		setClickableText(textView, str,isok);
	}
}
