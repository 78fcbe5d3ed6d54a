package com.widget.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.mivilia.R;

/**
 * TitleBar透明主题: dark text and back icon over a transparent bar, with no line.
 */
public class TitleBarTransparentStyle extends BaseTitleBarStyle {

    public TitleBarTransparentStyle(Context context) {
        super(context);
    }

    @Override
    public int getLeftColor() {
        return 0xff666666;
    }

    @Override
    public Drawable getBackIcon() {
        return getDrawable(R.mipmap.bar_icon_back_black);
    }

    @Override
    public Drawable getLeftBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getTitleColor() {
        return 0xff222222;
    }

    @Override
    public int getRightColor() {
        return 0xff666666;
    }

    @Override
    public Drawable getRightBackground() {
        return getLeftBackground();
    }

    @Override
    public boolean isLineVisible() {
        return false;
    }

    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
