package com.mivilia.zhuanti.customspinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs; a tab opens its view (a ViewList) in a drop-down under the row, and a
 * second click or onPressBack closes it.
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    private final List<ToggleButton> tabs = new ArrayList<ToggleButton>();
    private final List<View> views = new ArrayList<View>();
    private PopupWindow popup;
    private int shown = -1;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per text; tab i opens views.get(i) (a tab without a view opens nothing). */
    public void setValue(List<String> texts, List<View> viewArray) {
        removeAllViews();
        tabs.clear();
        views.clear();
        views.addAll(viewArray);
        for (int i = 0; i < texts.size(); i++) {
            final int index = i;
            ToggleButton tab = new ToggleButton(getContext());
            tab.setText(texts.get(i));
            tab.setTextOn(texts.get(i));
            tab.setTextOff(texts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(index);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
    }

    public String getTitle(int position) {
        if (position < 0 || position >= tabs.size()) {
            return "";
        }
        return tabs.get(position).getText().toString();
    }

    public void setTitle(String title, int position) {
        if (position >= 0 && position < tabs.size()) {
            ToggleButton tab = tabs.get(position);
            tab.setTextOn(title);
            tab.setTextOff(title);
            tab.setText(title);
        }
    }

    /** Closes the open drop-down; true if one was open. */
    public boolean onPressBack() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        return false;
    }

    private void toggle(int index) {
        boolean reopen = shown != index;
        onPressBack();
        if (!reopen || index >= views.size()) {
            tabs.get(index).setChecked(false);
            return;
        }
        View content = views.get(index);
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(this);
        shown = index;
        tabs.get(index).setChecked(true);
        if (content instanceof ViewBaseAction) {
            ((ViewBaseAction) content).show();
        }
        popup.showAsDropDown(this);
    }

    @Override
    public void onDismiss() {
        if (shown >= 0 && shown < tabs.size()) {
            tabs.get(shown).setChecked(false);
            if (shown < views.size() && views.get(shown) instanceof ViewBaseAction) {
                ((ViewBaseAction) views.get(shown)).hide();
            }
        }
        shown = -1;
    }
}
