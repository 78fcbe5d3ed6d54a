/*
 * Gives each fragment the BaseView display helpers on top of its bound layout: an error and empty
 * overlay found by the throw_layout id, a loading dialog, toasts, notice dialogs, soft keyboard
 * control and window dimming. onCreateView sets up the keyboard service and the overlay after the
 * parent has inflated the view and cached the activity, so the helpers here depend on that call
 * having run. The notice dialogs funnel into the ten-argument dialogShowRemind, which the other
 * dialog methods feed with fixed strings or defaults. They share the single dialog field, so a new
 * dialog replaces the current one.
 */
package com.lornenex.baselib.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lornenex.baselib.R;
import com.lornenex.baselib.widget.common.CommonNoticeDialog;
import com.lornenex.baselib.widget.common.ThrowLayout;

import app.loading.LoadingDialog;
import toast.ToastUtils2;
import com.lornenex.baselib.mvp.BaseView;

/**
 * 封装加载和弹出页面
 */
public abstract class RootViewFragment extends IRootFragment implements BaseView {

    protected Dialog loadingDialog;
    protected InputMethodManager inputMethodManager;
    @Nullable
    protected ThrowLayout throwLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent call sets activity, which the next line needs for getSystemService.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        initThrowView();
        return rootView;
    }

    /**
     * 初始化展示异常空页面layout
     */
    private void initThrowView() {
        // throwLayout is looked up again for each new view; it is null if the layout has no
        // throw_layout view.
        throwLayout = (ThrowLayout) rootView.findViewById(R.id.throw_layout);
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.RetryListener retryListener) {
        // The three show methods differ only in the status code they hand to setThrowLayout.
        setThrowLayout(ThrowLayout.STATUS_EMPTY, retryListener);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.RetryListener retryListener) {
        setThrowLayout(ThrowLayout.STATUS_E_NET, retryListener);
    }

    public void showSysErrLayout(String msg, ThrowLayout.RetryListener retryListener) {
        setThrowLayout(ThrowLayout.STATUS_E_SYS, retryListener);
    }

    /**
     * 取消异常提示页面
     */
    @Override
    public void hideExpectionPages() {
        // throwLayout is null when the layout has no throw_layout view, and then there is nothing
        // to reset.
        if (throwLayout != null) {
            throwLayout.resetStatus();
        }
    }

    private void setThrowLayout(int code, ThrowLayout.RetryListener retryListener) {
        // If throwLayout is null the first call throws, and a toast is shown instead of the
        // overlay.
        try {
            throwLayout.setEmptyStatus(code);
            throwLayout.setRetryListener(retryListener);
        } catch (Exception e) {
            ToastUtils2.show(activity, "\u672a\u5f15\u5165\u76f8\u5173\u5f02\u5e38\u548cloading\u5e03\u5c40");
        }
    }

    public void toast(int messageResId) {
        // getString needs the fragment to be attached to its context.
        toast(getString(messageResId));
    }

    public void toast(CharSequence message) {
        ToastUtils2.show(activity, message);
    }

    @Override
    public void showProgress() {
        // Goes through runOnUiThread so it can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One dialog is kept and reused, and a second showProgress does nothing while it
                // is showing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(activity, "");
                    // The back key can dismiss the loading dialog, but a touch outside it cannot.
                    loadingDialog.setCancelable(true);
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                loadingDialog.show();
            }
        });
    }

    @Override
    public void hideProgress() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no loading dialog exists or it is already hidden.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 系统错误弹窗
     */
    public void dialogShowSystemError(String err, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // Uses a fixed icon and fixed strings; confirmListener gets the retry button and
        // cancelListener gets the back button.
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", getString(R.string.common_syserror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back), confirmListener, cancelListener);
    }

    /**
     * 正常提示信息弹窗
     */
    public void dialogShowMessage(String title, String msg, String button) {
        // Replaces any showing notice dialog. This variant uses icon -1 and a centre button with
        // no listener, and neither the back key nor an outside touch closes it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIconResource(-1);
        dialog.setTitle(title);
        dialog.setContent(msg);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setCenterButton(button, null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 断网提示弹窗，两个按钮都没默认值
     */
    public void dialogShowNetError(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", getString(R.string.common_neterror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back),
                confirmListener, cancelListener);
    }

    /**
     * 消息提示弹窗，默认单按钮
     * @param iconResource  图标
     * @param title 标题
     * @param msg   内容
     * @param confirmBtn    确认按钮
     */
    public void dialogShowMessage(int iconResource, String title, String msg, String confirmBtn) {
        dialogShowMessage(iconResource, title, msg, confirmBtn, Gravity.CENTER);
    }

    /**
     * 消息提示弹窗，默认单按钮
     *
     * @param iconResource  图标
     * @param title 标题
     * @param msg   内容
     * @param confirmBtn    确认按钮
     */
    public void dialogShowMessage(int iconResource, String title, String msg, String confirmBtn, int gravity) {
        // Defaults: no confirm listener, the back key closes the dialog, and an outside touch does
        // not.
        dialogShowMessage(iconResource, title, msg, confirmBtn, gravity, null, true, false);
    }

    /**
     * 消息提示弹窗，默认单按钮
     *
     * @param iconResource  图标
     * @param title 标题
     * @param msg   内容
     * @param confirmBtn    确认按钮
     * @param confirmListener   确认按钮监听器
     * @param cancelable    是否响应返回按钮
     * @param canceledOnTouchOutside    是否响应touchOutside
     */
    public void dialogShowMessage(int iconResource, String title, String msg, String confirmBtn,
                                  int gravity, View.OnClickListener confirmListener, boolean cancelable, boolean canceledOnTouchOutside) {
        // Passing null as cancelBtn sends dialogShowRemind into its single centre button branch,
        // wired to confirmListener.
        dialogShowRemind(iconResource, title, msg, confirmBtn, null, confirmListener,
                null, gravity, cancelable, canceledOnTouchOutside);
    }

    /**
     * 一般提示弹窗，默认确认检耶安；稀按钮
     *
     * @param iconResource  图标
     * @param title 标题
     * @param msg   内容
     * @param confirmBtn    确认按钮文字
     * @param cancelBtn 取消按钮文字
     * @param leftButtonListener    确认按钮监听器
     * @param rightButtonListener   取消按钮监听器
     */
    public CommonNoticeDialog dialogShowRemind(int iconResource, String title, String msg, String confirmBtn, String cancelBtn,
                                               View.OnClickListener leftButtonListener, View.OnClickListener rightButtonListener) {
        // Defaults to centred content; the back key closes the dialog, and an outside touch does
        // not.
        return dialogShowRemind(iconResource, title, msg, confirmBtn, cancelBtn, leftButtonListener,
                rightButtonListener, Gravity.CENTER, true, false);
    }

    /**
     * The notice dialog currently held by this fragment; each dialog method overwrites it.
     */
    CommonNoticeDialog dialog;

    /**
     * 一般提示弹窗，改变中间位置按钮可变，对应点击事件也要改
     */
    public CommonNoticeDialog dialogShowRemind(int iconResource, String title, String msg, String confirmBtn, String cancelBtn,
                                               View.OnClickListener leftButtonListener, View.OnClickListener rightButtonListener,
                                               int gravity, boolean cancelable, boolean canceledOnTouchOutside) {
        if (dialog != null && dialog.isShowing()) {
            // A showing dialog is cancelled before it is replaced, so a new notice does not stack
            // on top of an old one.
            dialog.cancel();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIconResource(iconResource);
        dialog.setTitle(title);
        dialog.setContent(msg);
        dialog.setContentGravity(gravity);
        // The button layout follows which texts are non-empty. Confirm text alone gives a centre
        // button wired to leftButtonListener, and cancel text alone gives a centre button wired to
        // rightButtonListener. Both texts give two buttons, and neither sets no button.
        if (!TextUtils.isEmpty(confirmBtn) && TextUtils.isEmpty(cancelBtn)) {
            dialog.setCenterButton(confirmBtn, leftButtonListener);

        } else if (!TextUtils.isEmpty(cancelBtn) && TextUtils.isEmpty(confirmBtn)) {
            dialog.setCenterButton(cancelBtn, rightButtonListener);

        } else if (!TextUtils.isEmpty(cancelBtn) && !TextUtils.isEmpty(confirmBtn)) {
            dialog.setPositiveText(confirmBtn);
            dialog.setCancelText(cancelBtn);
            // rightButtonListener goes in as the first argument and leftButtonListener as the
            // second.
            dialog.showTwoButtons(rightButtonListener, leftButtonListener);

        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public void hideSoftKeyBoard() {
        // Skips the call when the window's soft input mode is exactly the hidden state. Hiding
        // needs the focused view's window token, so nothing happens when no view has focus.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftKeyBoard(View v) {
        // inputMethodManager stays null until onCreateView has run.
        if (inputMethodManager == null)
            return;
        // The view takes focus first so that the input method targets v.
        v.requestFocus();
        inputMethodManager.showSoftInput(v, 0);
    }

    /**
     * 改变背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // bgAlpha is the window alpha from 0.0 to 1.0; for example, 0.5f makes the whole window
        // half transparent. setAttributes must be called for the change to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}
