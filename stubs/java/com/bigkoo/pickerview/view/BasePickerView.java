// Stand-in for Android-PickerView (not served by Maven Central): inflates the picker layout, wires its two buttons and shows it in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    public ViewGroup rootView;
    protected final PickerOptions config;
    protected final LinearLayout wheels;
    private Dialog dialog;

    protected BasePickerView(PickerOptions config) {
        this.config = config;
        rootView = (ViewGroup) LayoutInflater.from(config.context).inflate(config.layoutRes, null, false);
        rootView.setBackgroundColor(config.backgroundColor);
        TextView title = rootView.findViewById(R.id.tvTitle);
        title.setText(config.titleText);
        title.setTextColor(config.titleColor);
        Button submit = rootView.findViewById(R.id.btnSubmit);
        Button cancel = rootView.findViewById(R.id.btnCancel);
        submit.setText(TextUtils.isEmpty(config.submitText) ? config.context.getString(R.string.pickerview_submit) : config.submitText);
        cancel.setText(TextUtils.isEmpty(config.cancelText) ? config.context.getString(R.string.pickerview_cancel) : config.cancelText);
        submit.setTextColor(config.submitColor);
        cancel.setTextColor(config.cancelColor);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (config.cancelListener != null) {
                config.cancelListener.onClick(v);
            }
            dismiss();
        });
        wheels = rootView.findViewById(R.id.optionspicker);
        wheels.setBackgroundColor(config.contentBgColor);
    }

    protected abstract void onSubmit(View submitButton);

    /**
     * Always shows the picker in a Dialog pinned to the bottom, with no slide or fade animation;
     * the real BasePickerView by default adds its view to the activity's decor view and animates
     * it in and out.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        dialog = new Dialog(config.context);
        dialog.setContentView(rootView);
        dialog.setCancelable(config.cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
