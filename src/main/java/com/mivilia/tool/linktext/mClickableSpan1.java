/*
 * Click span that ignores taps and paints its text transparent, without underline; LinkText1 uses
 * it to cover a whole string.
 */
package com.mivilia.tool.linktext;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class mClickableSpan1 extends ClickableSpan {

	@Override
	public void onClick(View arg0) {			
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.TRANSPARENT);			//这里我们设置了透明。
		ds.setUnderlineText(false);				//这里我们吧下划线取消了。
	}
}
