/*
 * Shows a string in a TextView. When isOk is true it is set as plain text. Otherwise every http or
 * https URL that the regex matches is wrapped in an mClickableSpan, and a LinkMovementMethod is
 * installed so taps reach those spans. old just forwards to setLinkedText.
 */
package com.mivilia.tool.linktext;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkText {
	public static void setLinkedText(TextView textView,String str,boolean isOk) {
		if(isOk){
			textView.setText(str);
		}else{
			SpannableString ss = new SpannableString(str);
			//特殊字段  用以查找提取
			String regex = "https?://([\\w-]+\\.)+[\\w-]+(/[\\w./?%&=-]*)?"; 
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(str);
			while (m.find()) {
				String strr = m.group();//获取每个网址
				ss.setSpan(new mClickableSpan(textView.getContext(),strr),m.start(),m.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			textView.setText(ss);
			// Without a movement method the spans are drawn but their onClick is never called.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public static void old(TextView textView,String str,boolean isOk) {
		setLinkedText(textView, str, isOk);
	}

}
