package com.widget.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The colours and drawables of a title bar theme; each theme supplies its own.
 */
public abstract class BaseTitleBarStyle {

    private final Context context;

    public BaseTitleBarStyle(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    protected Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public abstract int getLeftColor();

    public abstract Drawable getBackIcon();

    public abstract Drawable getLeftBackground();

    public abstract int getTitleColor();

    public abstract int getRightColor();

    public abstract Drawable getRightBackground();

    public abstract boolean isLineVisible();

    public abstract Drawable getLineDrawable();

    public abstract Drawable getBackground();
}
