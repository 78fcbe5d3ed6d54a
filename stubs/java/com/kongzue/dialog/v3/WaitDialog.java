// Stand-in for Kongzue DialogV3 (not served by Maven Central): a spinner with a line of text until TipDialog.dismiss().
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WaitDialog extends TipDialog {
    private WaitDialog(AppCompatActivity context, CharSequence message) {
        super(context, message);
    }

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog dialog = new WaitDialog(context, message);
        dialog.show();
        return dialog;
    }

    @Override
    protected View createView() {
        LinearLayout root = box();
        root.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            root.addView(text);
        }
        return root;
    }
}
