// Stand-in for Kongzue DialogV3 (not served by Maven Central): a title, a message and up to three buttons that call their listeners.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnShowListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    private CharSequence title;
    private CharSequence message;
    private String okText = "确定";
    private String cancelText;
    private String otherText;
    private OnDialogButtonClickListener onOk;
    private OnDialogButtonClickListener onCancel;
    private OnDialogButtonClickListener onOther;
    private TextView titleView;
    private TextView messageView;
    private Button okButton;
    private Button cancelButton;
    private Button otherButton;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message) {
        return show(context, title, message, "确定", null, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, String okText) {
        return show(context, title, message, okText, null, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     String okText, String cancelText) {
        return show(context, title, message, okText, cancelText, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     String okText, String cancelText, String otherText) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = title;
        dialog.message = message;
        dialog.okText = okText;
        dialog.cancelText = cancelText;
        dialog.otherText = otherText;
        dialog.show();
        return dialog;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        refresh();
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        refresh();
        return this;
    }

    public MessageDialog setOkButton(String text) {
        okText = text;
        refresh();
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        onOk = listener;
        return setOkButton(text);
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        onOk = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text) {
        cancelText = text;
        refresh();
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        onCancel = listener;
        return setCancelButton(text);
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOk = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancel = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public MessageDialog setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
        return this;
    }

    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // No setter gives the other button a text or a listener after show, so a tap on it only
        // closes the dialog; DialogV3's MessageDialog offers setOtherButton for both.
        otherButton = button(buttons, () -> onOther);
        cancelButton = button(buttons, () -> onCancel);
        okButton = button(buttons, () -> onOk);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        return root;
    }

    private interface ListenerRef {
        OnDialogButtonClickListener get();
    }

    private Button button(LinearLayout row, ListenerRef ref) {
        Button button = new Button(context);
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = ref.get();
            if (listener == null || !listener.onClick(this, v)) {
                doDismiss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void refresh() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        label(okButton, okText);
        label(cancelButton, cancelText);
        label(otherButton, otherText);
    }

    private static void label(Button button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
