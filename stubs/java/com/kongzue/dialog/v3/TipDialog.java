// Stand-in for Kongzue DialogV3 (not served by Maven Central): a small tip box; dismiss() closes the one showing.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A tip here stays until dismiss() is called, whereas DialogV3's TipDialog shows an icon and
 * closes itself after a set time.
 */
public class TipDialog extends BaseDialog {
    private static TipDialog showing;
    protected final CharSequence message;

    protected TipDialog(AppCompatActivity context, CharSequence message) {
        super(context);
        this.message = message;
    }

    @Override
    public void show() {
        dismiss();
        showing = this;
        super.show();
    }

    public static void dismiss() {
        if (showing != null) {
            showing.doDismiss();
            showing = null;
        }
    }

    protected LinearLayout box() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        return root;
    }

    @Override
    protected View createView() {
        LinearLayout root = box();
        TextView text = new TextView(context);
        text.setText(message);
        root.addView(text);
        return root;
    }
}
