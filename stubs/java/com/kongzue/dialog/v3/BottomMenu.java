// Stand-in for Kongzue DialogV3 (not served by Maven Central): a list of menu items at the bottom; a tap calls the listener and closes it.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.Arrays;
import java.util.List;

public class BottomMenu extends BaseDialog {
    private final List<String> items;
    private final OnMenuItemClickListener listener;

    private BottomMenu(AppCompatActivity context, List<String> items, OnMenuItemClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    public static BottomMenu show(AppCompatActivity context, List<String> items, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context, items, listener);
        menu.show();
        return menu;
    }

    public static BottomMenu show(AppCompatActivity context, String[] items, OnMenuItemClickListener listener) {
        return show(context, Arrays.asList(items), listener);
    }

    public BottomMenu setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public BottomMenu setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    public BottomMenu setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /**
     * This stub builds only one row per item, whereas DialogV3's bottom menu also shows a cancel
     * button under them.
     */
    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                doDismiss();
                if (listener != null) {
                    listener.onClick(items.get(index), index);
                }
            });
            root.addView(item);
        }
        return root;
    }

    @Override
    protected void configure(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
