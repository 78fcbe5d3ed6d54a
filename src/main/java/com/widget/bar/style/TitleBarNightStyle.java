/*
 * Dark title-bar theme: a black background with a visible white bottom line, translucent white
 * text on the left, title and right, a white back arrow, and button backgrounds that are
 * transparent until focused or pressed.
 */
package com.widget.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.mivilia.R;
import com.widget.bar.SelectorDrawable;

/**
 * TitleBar黑色夜间模式主题
 */
public class TitleBarNightStyle extends BaseTitleBarStyle {


    public TitleBarNightStyle(Context context) {
        super(context);
    }

    @Override
    public int getLeftColor() {
        return 0xccffffff;
    }

    @Override
    public Drawable getBackIcon() {
        return getDrawable(R.mipmap.bar_icon_back_white);
    }

    @Override
    public Drawable getLeftBackground() {
        // Transparent by default so the black bar shows through; the focused and pressed states
        // share one translucent white, and the right button gets the same setup through
        // getRightBackground.
        return new SelectorDrawable.Builder()
                .setDefault(new ColorDrawable(Color.TRANSPARENT))
                .setFocused(new ColorDrawable(0x66ffffff))
                .setPressed(new ColorDrawable(0x66ffffff))
                .builder();
    }

    @Override
    public int getTitleColor() {
        return 0xeeffffff;
    }

    @Override
    public int getRightColor() {

        return 0xccffffff;
    }

    @Override
    public Drawable getRightBackground() {
        return getLeftBackground();
    }

    @Override
    public boolean isLineVisible() {
        return true;
    }

    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.BLACK);
    }
}
