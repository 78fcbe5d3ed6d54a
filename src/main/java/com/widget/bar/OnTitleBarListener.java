/*
 * Callbacks for taps on a title bar's left, right and title areas.
 */
package com.widget.bar;

import android.view.View;

/**
 * 标题栏监听点击
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onRightClick(View v);

    void onTitleClick(View v);
}
