// Stand-in for Kongzue DialogV3 (not served by Maven Central): a plain android.app.Dialog holding the content view.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnShowListener;

public abstract class BaseDialog {
    protected final AppCompatActivity context;
    protected Dialog dialog;
    public Boolean cancelable;
    /**
     * The style is stored, but no view here reads it, so every dialog looks the same, unlike
     * DialogV3, which draws each STYLE differently.
     */
    protected DialogSettings.STYLE style = DialogSettings.style;
    protected OnDismissListener onDismissListener;
    protected OnShowListener onShowListener;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Builds the content view; refresh() fills it from the fields. */
    protected abstract View createView();

    protected void refresh() {
    }

    protected void configure(Dialog dialog) {
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(createView());
        dialog.setCancelable(cancelable != null ? cancelable : DialogSettings.cancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        configure(dialog);
        refresh();
        dialog.show();
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isShow() {
        return isShowing();
    }

    protected void applyCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
