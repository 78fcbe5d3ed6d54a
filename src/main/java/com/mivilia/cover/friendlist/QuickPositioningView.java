package com.mivilia.cover.friendlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Vertical index strip: each character of the label is drawn on its own line and touching a row
 * reports that character.
 */
public class QuickPositioningView extends TextView {

	/**
	 * Receives the single character under the finger as a String.
	 */
	public interface QuickPosition {
		public void position(String label);
	}

	String text;

	public QuickPositioningView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QuickPositioningView(Context context) {
		super(context);
	}

	QuickPosition qp;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Filled with the screen position but never read afterwards.
		int[] outLocation = new int[2];
		this.getLocationOnScreen(outLocation);
		// The text field stays null until setText runs; an empty label reports nothing.
		if (qp != null && text.length() > 0) {
			// Row height is integer division; with a label taller than the view it becomes 0 and
			// the division throws.
			int index = (int) (event.getY() / (getHeight() / text.length()));
			// keep the index inside the label when the touch leaves the view
			index = Math.max(0, Math.min(index, text.length() - 1));
			qp.position("" + text.charAt(index));
		}
		// Always consumes the event so move events keep arriving during a drag.
		return true;
	}

	public void setQuickPosition(QuickPosition qp) {
		this.qp = qp;
	}

	/**
	 * Keeps the plain label for hit testing and shows it one character per line, e.g. "AB" shows
	 * as "A\nB\n".
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		this.text = text.toString();
		CharSequence charSequence = "";
		for (int i = 0; i < text.length(); i++) {
			charSequence = charSequence.toString() + text.charAt(i) + "\n";
		}
		super.setText(charSequence, type);
	}

}
