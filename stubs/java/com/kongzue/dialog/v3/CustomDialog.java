// Stand-in for Kongzue DialogV3 (not served by Maven Central): shows a given layout or view and hands it to the caller to bind.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnShowListener;
import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public enum ALIGN {
        TOP, BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutId;
    private View view;
    private final OnBindView onBindView;
    private ALIGN align;
    private boolean fullScreen;

    private CustomDialog(AppCompatActivity context, int layoutId, View view, OnBindView onBindView) {
        super(context);
        this.layoutId = layoutId;
        this.view = view;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, View view) {
        return new CustomDialog(context, 0, view, null);
    }

    public static CustomDialog build(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, null, onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, View view) {
        CustomDialog dialog = build(context, view);
        dialog.show();
        return dialog;
    }

    public static CustomDialog show(AppCompatActivity context, View view, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(context, 0, view, onBindView);
        dialog.show();
        return dialog;
    }

    public static CustomDialog show(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        CustomDialog dialog = build(context, layoutId, onBindView);
        dialog.show();
        return dialog;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        if (dialog != null) {
            configure(dialog);
        }
        return this;
    }

    public ALIGN getAlign() {
        return align;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isCancelable() {
        return cancelable != null ? cancelable : com.kongzue.dialog.util.DialogSettings.cancelable;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (dialog != null) {
            configure(dialog);
        }
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    public CustomDialog setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
        if (isShowing()) {
            listener.onShow(this);
        }
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    @Override
    protected View createView() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        return view;
    }

    @Override
    protected void configure(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (align != null) {
            window.setGravity(align == ALIGN.TOP ? Gravity.TOP : Gravity.BOTTOM);
        }
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(match, fullScreen ? match : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
