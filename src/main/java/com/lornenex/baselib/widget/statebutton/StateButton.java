/*
 * Builds a background with one colour for each of three button states, and replaces any previous
 * background on each call.
 */
package com.lornenex.baselib.widget.statebutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button whose background follows its state: normal, pressed and disabled each get a colour.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so order matters: pressed counts
        // only while enabled, a disabled button shows the unable colour even when pressed, and the
        // empty set added last catches every other state.
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, new ColorDrawable(pressed));
        drawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(unable));
        drawable.addState(new int[]{}, new ColorDrawable(normal));
        setBackgroundDrawable(drawable);
    }
}
