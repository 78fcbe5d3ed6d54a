// Stand-in for SlidingMenu (not served by Maven Central): content above a left and a right menu; showing a menu slides the content aside.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int LEFT_RIGHT = 2;

    public interface OnOpenListener {
        void onOpen();
    }

    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;
    private final FrameLayout content;
    private int behindOffset;
    private boolean slidingEnabled = true;
    private OnOpenListener onOpenListener;
    private OnOpenListener secondaryOnOpenListener;

    public SlidingMenu(Context context) {
        super(context);
        menu = new FrameLayout(context);
        secondaryMenu = new FrameLayout(context);
        content = new FrameLayout(context);
        menu.setVisibility(GONE);
        secondaryMenu.setVisibility(GONE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(secondaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void setMenu(int layoutId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menu);
    }

    public void setSecondaryMenu(int layoutId) {
        secondaryMenu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, secondaryMenu);
    }

    /**
     * Mode, touch mode, shadow and fade settings are ignored in this stub, and a menu opens only
     * through showMenu or showSecondaryMenu, with no dragging; SlidingMenu uses these settings for
     * which menus exist, which touches drag the content and how the edge is drawn.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setSecondaryShadowDrawable(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public void setSecondaryOnOpenListner(OnOpenListener listener) {
        secondaryOnOpenListener = listener;
    }

    public boolean isMenuShowing() {
        return menu.getVisibility() == VISIBLE;
    }

    public boolean isSecondaryMenuShowing() {
        return secondaryMenu.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        open(menu, secondaryMenu, 1, onOpenListener);
    }

    public void showSecondaryMenu() {
        open(secondaryMenu, menu, -1, secondaryOnOpenListener);
    }

    private void open(View shown, View hidden, int direction, OnOpenListener listener) {
        if (!slidingEnabled) {
            return;
        }
        hidden.setVisibility(GONE);
        shown.setVisibility(VISIBLE);
        // The content jumps straight to its open position, where SlidingMenu animates the slide.
        content.setTranslationX(direction * Math.max(0, getWidth() - behindOffset));
        if (listener != null) {
            listener.onOpen();
        }
    }

    public void showContent() {
        menu.setVisibility(GONE);
        secondaryMenu.setVisibility(GONE);
        content.setTranslationX(0);
    }
}
