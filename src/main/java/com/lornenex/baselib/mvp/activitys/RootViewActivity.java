/*
 * setContentView wraps every screen's content in a vertical frame under a title row that starts
 * hidden; each title helper reveals that row. The error pages work only when the content has a
 * view with id throw_layout. A single loading dialog is created on first use, reused after that,
 * and dismissed in onDestroy. The error and message dialogs all end in dialogShowRemind, and the
 * message dialogs fill in defaults step by step.
 */
package com.lornenex.baselib.mvp.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.baselib.R;
import com.lornenex.baselib.mvp.BaseView;
import com.lornenex.baselib.widget.bar.TitleBar;
import com.lornenex.baselib.widget.common.ThrowLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lornenex.supers.DefaultActivity;
import com.widget.bar.OnTitleBarListener;

import app.loading.LoadingDialog;
import toast.ToastUtils2;

/**
 * Screen base of the MVP activities: the loading dialog, the empty and error pages (with onRetry),
 * toasts, the soft keyboard, the status bar, and a plain title row (back, title, right text) that
 * appears above the content once the screen uses it.
 */
public abstract class RootViewActivity extends DefaultActivity implements BaseView, ThrowLayout.RetryListener {

    /**
     * Created on the first showProgress and reused after that; onDestroy drops it.
     */
    private Dialog progressDialog;
    /**
     * Null until setContentView runs, and the title helpers other than setTitle assume that it has
     * run.
     */
    private View titleRow;
    /**
     * Null when the content has no view with id throw_layout, and the error-page methods then do
     * nothing.
     */
    protected ThrowLayout throwLayout;

    @Override
    public void setContentView(View view) {
        // The title row sits on top and the content below it with height 0 and weight 1, so the
        // content takes all the height the row leaves.
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        // The row is inflated with the frame as parent but not attached, so its layout params suit
        // the frame. It starts GONE until a title helper shows it.
        titleRow = LayoutInflater.from(this).inflate(R.layout.layout_common_title, frame, false);
        titleRow.setVisibility(View.GONE);
        frame.addView(titleRow);
        frame.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(frame);
        // The search covers only the content view, not the title row.
        throwLayout = (ThrowLayout) view.findViewById(R.id.throw_layout);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showProgress() {
        // The work is posted to the UI thread so a presenter may call this from any thread. It
        // returns early while the dialog is showing, so repeated calls do not show it again.
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            if (progressDialog == null) {
                // The dialog is built once with empty text; the back key cancels it, but an
                // outside touch does not.
                progressDialog = LoadingDialog.create(this, "");
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        });
    }

    @Override
    public void hideProgress() {
        // Does nothing when the dialog was never created or is already closed.
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing after its activity is destroyed leaks its window, so it is closed
        // first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.RetryListener retryListener) {
        setThrowLayout(ThrowLayout.STATUS_EMPTY, retryListener);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.RetryListener retryListener) {
        setThrowLayout(ThrowLayout.STATUS_E_NET, retryListener);
    }

    @Override
    public void hideExpectionPages() {
        // Does nothing when the content has no throw layout.
        if (throwLayout != null) {
            throwLayout.resetStatus();
        }
    }

    /**
     * msg is not passed on; only the code and listener reach the throw layout.
     */
    public void showSysErrLayout(String msg, ThrowLayout.RetryListener retryListener) {
        setThrowLayout(ThrowLayout.STATUS_E_SYS, retryListener);
    }

    private void setThrowLayout(int code, ThrowLayout.RetryListener retryListener) {
        // All three error pages share this check, so a screen without a throw layout gets no error
        // page at all.
        if (throwLayout == null) {
            return;
        }
        // The status code is set first, then the listener to call on retry.
        throwLayout.setEmptyStatus(code);
        throwLayout.setRetryListener(retryListener);
    }

    public void toast(int messageResId) {
        // Resolves the string id and shows it through the CharSequence toast.
        toast(getString(messageResId));
    }

    public void toast(CharSequence message) {
        ToastUtils2.show(this, message);
    }

    public void hideSoftKeyBoard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftKeyBoard(View v) {
        // The view takes focus first, because showSoftInput acts only on the focused view.
        v.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
    }

    public void dialogShowSystemError(String err, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // Same dialog as dialogShowNetError, but with the system-error text: wifi icon, empty
        // title, retry as confirm and back as cancel.
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", getString(R.string.common_syserror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back), confirmListener, cancelListener);
    }

    public void dialogShowNetError(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", getString(R.string.common_neterror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back),
                confirmListener, cancelListener);
    }

    public void dialogShowMessage(int iconResource, String title, String msg, String confirmBtn) {
        // Message text is centred by default.
        dialogShowMessage(iconResource, title, msg, confirmBtn, Gravity.CENTER);
    }

    public void dialogShowMessage(int iconResource, String title, String msg, String confirmBtn, int gravity) {
        // There is no confirm listener; the back key cancels, an outside touch does not.
        dialogShowMessage(iconResource, title, msg, confirmBtn, gravity, null, true, false);
    }

    public void dialogShowMessage(int iconResource, String title, String msg, String confirmBtn,
                                  int gravity, View.OnClickListener confirmListener, boolean cancelable, boolean canceledOnTouchOutside) {
        // A single-button dialog, with no cancel text or cancel listener.
        dialogShowRemind(iconResource, title, msg, confirmBtn, null, confirmListener,
                null, gravity, cancelable, canceledOnTouchOutside);
    }

    /**
     * Dims the window: bgAlpha from 0.0 (transparent) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This is the window's own alpha, e.g. 0.5 for half-transparent and 1.0 for opaque again;
        // FLAG_DIM_BEHIND is added on every call.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Left closes the screen; right goes to onRightViewClick.
     */
    public void initTitleBarListener(TitleBar titleBar) {
        // Title clicks are ignored.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                onRightViewClick(v);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    /**
     * Does nothing by default; screens with a right button override it.
     */
    public void onRightViewClick(View v) {
    }

    /**
     * Retry after an error page; screens that can load again override it.
     */
    @Override
    public void onRetry() {
    }

    /**
     * Status bar of the given colour, with dark or light text.
     */
    public void setImmersionBar(@ColorRes int colorRes, boolean darkFont) {
        // fitsSystemWindows(true) keeps the content below the status bar, and 0.2f darkens the bar
        // on devices that cannot show dark status text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(colorRes)
                .statusBarDarkFont(darkFont, 0.2f)
                .init();
    }

    /**
     * The error dialog of a request (BaseLifePresenter) was closed; msg is its text.
     */
    public void clickErrorBottom(String msg) {
    }

    public void initGoBack() {
        // Shows the title row with a back button that closes the screen.
        initGoBack(v -> finish());
    }

    public void initGoBack(View.OnClickListener listener) {
        // setContentView must have run first, or titleRow is null.
        showTitleRow();
        titleRow.findViewById(R.id.common_title_back).setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // setTitle may run before setContentView, when no row exists yet; then only the activity
        // title changes.
        if (titleRow != null) {
            showTitleRow();
            ((TextView) titleRow.findViewById(R.id.common_title_text)).setText(title);
        }
    }

    public void setTitleBackgroundColor(@ColorRes int colorRes) {
        showTitleRow();
        // colorRes must be a colour resource id, which is resolved here.
        titleRow.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * color is a colour value, unlike the resource id that setTitleBackgroundColor takes.
     */
    public void setRightTvColor(int color) {
        showTitleRow();
        ((TextView) titleRow.findViewById(R.id.common_title_right)).setTextColor(color);
    }

    public void enableRightTv(String text, View.OnClickListener listener) {
        showTitleRow();
        TextView right = (TextView) titleRow.findViewById(R.id.common_title_right);
        right.setText(text);
        // The right text is made visible here, whatever visibility the layout gives it.
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    private void showTitleRow() {
        // Nothing in this class hides the row again, short of a new setContentView.
        titleRow.setVisibility(View.VISIBLE);
    }
}
