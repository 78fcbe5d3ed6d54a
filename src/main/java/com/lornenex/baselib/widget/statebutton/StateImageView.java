/*
 * Gives an image view a background that changes with its state, built from normal, pressed and
 * disabled drawables taken from XML attributes or passed to setStateBackground. The drawables are
 * appended to a StateListDrawable, reusing the existing background when it already is one.
 * setAnimationDuration sets an optional fade between states.
 */
package com.lornenex.baselib.widget.statebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.IntRange;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lornenex.baselib.R;

public class StateImageView extends AppCompatImageView {

	private int animationDuration = 0;

	/**
	 * Index 0 is pressed and enabled, 1 enabled and focused, 2 enabled, 3 not enabled; a negative
	 * attribute id means that state must be absent.
	 */
	private int[][] stateSets = new int[4][];
	private Drawable normalBackground;
	private Drawable pressedBackground;
	private Drawable unableBackground;

	private StateListDrawable stateDrawable;

	public StateImageView(Context context) {
		this(context, null);
	}

	public StateImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		stateSets[0] = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
		stateSets[1] = new int[] { android.R.attr.state_enabled, android.R.attr.state_focused };
		stateSets[3] = new int[] { -android.R.attr.state_enabled };
		stateSets[2] = new int[] { android.R.attr.state_enabled };

		Drawable tempDrawable = getBackground();
		// Reusing an XML StateListDrawable keeps its own entries ahead of the ones added below, so
		// those entries match first.
		if (tempDrawable != null && tempDrawable instanceof StateListDrawable) {
			stateDrawable = (StateListDrawable) tempDrawable;
		} else {
			stateDrawable = new StateListDrawable();
		}

		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StateImageView);
		normalBackground = ta.getDrawable(R.styleable.StateImageView_normalBackground);
		pressedBackground = ta.getDrawable(R.styleable.StateImageView_pressedBackground);
		unableBackground = ta.getDrawable(R.styleable.StateImageView_unableBackground);
		setStateBackground(normalBackground, pressedBackground, unableBackground);
		// The default of 0 switches between states without fading.
		animationDuration = ta.getInteger(R.styleable.StateImageView_AnimationDuration, animationDuration);
		setAnimationDuration(animationDuration);
		ta.recycle();
	}

	/**
	 * Set Enter and exit animation duration
	 */
	public void setAnimationDuration(@IntRange(from = 0) int duration) {
		this.animationDuration = duration;
		// Durations in milliseconds for the entering and leaving drawables.
		stateDrawable.setEnterFadeDuration(animationDuration);
		stateDrawable.setExitFadeDuration(animationDuration);
	}

	/**
	 * Set statically background
	 */
	public void setStateBackground(Drawable normalBackground, Drawable pressedBackground, Drawable unableBackground) {
		this.normalBackground = normalBackground;
		this.pressedBackground = pressedBackground;
		this.unableBackground = unableBackground;

		// A StateListDrawable uses the first entry whose set matches. Pressed and focused
		// therefore go in before the plain enabled set, which would otherwise also match a pressed
		// view. Because addState appends, a later call adds entries behind earlier ones instead of
		// replacing them.
		if (pressedBackground != null) {
			stateDrawable.addState(stateSets[0], pressedBackground);
			stateDrawable.addState(stateSets[1], this.pressedBackground);
        }
		if (this.unableBackground != null) {
			stateDrawable.addState(stateSets[3], this.unableBackground);
		}
		if (this.normalBackground != null) {
			stateDrawable.addState(stateSets[2], this.normalBackground);
		}

		setBackgroundDrawable(stateDrawable);
	}

}
