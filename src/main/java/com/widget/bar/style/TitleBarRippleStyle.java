/*
 * Keeps the transparent title-bar theme but gives the left and right buttons the theme's
 * selectableItemBackground, so presses show the platform's touch feedback.
 */
package com.widget.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * TitleBar波纹效果主题
 */
public class TitleBarRippleStyle extends TitleBarTransparentStyle {

    public TitleBarRippleStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getLeftBackground() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to a resource id; if the theme lacks the
        // attribute, the parent's left background is used instead.
        boolean resolved = getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        if (resolved) {
            return getDrawable(typedValue.resourceId);
        }
        return super.getLeftBackground();
    }

    @Override
    public Drawable getRightBackground() {
        return getLeftBackground();
    }
}
