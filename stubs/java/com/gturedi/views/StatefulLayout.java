// Stand-in for StatefulLayout (com.gturedi.views, not served by Maven Central): shows its content, or a loading, empty, error or offline line in its place.
package com.gturedi.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatefulLayout extends LinearLayout {
    private LinearLayout stateView;
    private ProgressBar progress;
    private TextView message;
    private Button button;
    private boolean animationEnabled = true;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The flag is stored, but no change of state is animated here, unlike StatefulLayout, which
     * animates its transitions when this is enabled.
     */
    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
        setContentVisibility(VISIBLE);
    }

    public void showLoading(String text) {
        showState(text, true, null, null);
    }

    public void showEmpty(String text) {
        showState(text, false, null, null);
    }

    public void showError(String text, OnClickListener retry) {
        showState(text, false, "重试", retry);
    }

    public void showOffline(String text, OnClickListener retry) {
        showState(text, false, "重试", retry);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(visibility);
            }
        }
    }

    private void showState(String text, boolean loading, String buttonText, OnClickListener click) {
        if (stateView == null) {
            stateView = new LinearLayout(getContext());
            stateView.setOrientation(VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            progress = new ProgressBar(getContext());
            message = new TextView(getContext());
            message.setGravity(Gravity.CENTER);
            button = new Button(getContext());
            stateView.addView(progress);
            stateView.addView(message);
            stateView.addView(button);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setContentVisibility(GONE);
        stateView.setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        message.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(click);
        button.setVisibility(click == null ? GONE : VISIBLE);
    }
}
