/*
 * Base activity for the app's screens. It logs each created subclass, applies a Chinese or English
 * locale to the base context and styles the status bar. It also wraps runtime permission requests
 * in RxPermissions and shows a reminder through dialogShowRemind on denial. That reminder can send
 * the user to this app's system settings page. Two dialog fields are shared across methods: the
 * current reminder, which dialogShowRemind cancels before building a new one, and a loading
 * dialog, which onPause dismisses.
 */
package com.lornenex.supers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.loading.LoadingDialog;

import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.baselib.widget.common.CommonNoticeDialog;
import com.mivilia.R;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.phoneTool;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnShowListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Locale;

import logging.AppLogger;

import app.dialog.LoadingDialogManager;

import utils.LocaleUtils;

public class DefaultActivity extends AppCompatActivity {

    /**
     * Loading dialog built once by showDialog and dismissed in onPause.
     */
    private Dialog loadingDialog;
    /**
     * The reminder most recently built by dialogShowRemind; protected, so subclasses can reach it.
     */
    protected CommonNoticeDialog dialog;
    private static final String TAG = "DefaultActivity";

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        // Logs the concrete subclass name, because getClass is resolved at runtime.
        AppLogger.log(TAG, DefaultActivity.this.getClass().getName());

    }

    /**
     * Asks for both storage permissions as one combined result, so onGet runs only when every one
     * is granted; otherwise a reminder is shown and the callback gets nothing.
     */
    public void requestSDPermissions(PermissionCallback onPermissionListener) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        onPermissionListener.onGet();
                    } else {
                        dialogShowRemind(-1, "", "您已禁止储存权限，需要在设置中手动开启", "", "", v -> {
                            getAppDetailSettingIntent();
                        }, v -> {

                        });
                    }
                });
    }

    /**
     * requestEach emits one result per permission; with only RECORD_AUDIO asked, there is a single
     * result.
     */
    public void requestAudioPermissions(PermissionCallback onPermissionListener) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {
                        onPermissionListener.onGet();
                    } else {
                        dialogShowRemind(-1, "", "您已禁止录音权限，需要在设置中手动开启", "", "", v -> {
                            getAppDetailSettingIntent();
                        }, v -> {

                        });
                    }
                });
    }

    /**
     * Same pattern as requestSDPermissions for coarse and fine location: onGet only when both are
     * granted.
     */
    public void requestLocationPermissions(PermissionCallback onPermissionListener) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        onPermissionListener.onGet();
                    } else {
                        dialogShowRemind(-1, "", "您已禁止位置权限，需要在设置中手动开启", "", "", v -> {
                            getAppDetailSettingIntent();
                        }, v -> {

                        });
                    }
                });
    }

    /**
     * Storage and camera together; the reminder gets finish(View) as its cancel listener.
     */
    public void requestPhotoPermissionsNeedBack(PermissionCallback onPermissionListener) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        onPermissionListener.onGet();
                    } else {
                        dialogShowRemind(-1, "", "您已禁止相机，储存权限，需要在设置中手动开启", "", "", v -> {
                            getAppDetailSettingIntent();
                        }, v -> finish(v));
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestPhotoPermissions(PermissionCallback onPermissionListener) {

        // Top-aligned custom dialog from ly_quanxian_msg shown while the system prompt is up. It
        // is dismissed on grant, or from the reminder's listeners on denial.
        CustomDialog customDialog = CustomDialog.show(DefaultActivity.this, LayoutInflater.from(this).inflate(R.layout.ly_quanxian_msg, null, false))
                .setAlign(CustomDialog.ALIGN.TOP).setOnShowListener(new OnShowListener() {
                    @Override
                    public void onShow(BaseDialog baseDialog) {
                    }
                });

        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        customDialog.doDismiss();
                        onPermissionListener.onGet();
                    } else {
                        dialogShowRemind(-1, "", "您已禁止相机，储存权限，需要在设置中手动开启", "", "", v -> {
                            getAppDetailSettingIntent();
                            customDialog.doDismiss();
                        }, v -> {
                            customDialog.doDismiss();
                        });
                        // notGet fires right after the reminder is shown, without waiting for any
                        // click.
                        onPermissionListener.notGet();
                    }
                });
    }

    /**
     * Like the one-callback version, but denial reports to the second callback: notGet at once,
     * and onGet from the reminder's cancel listener.
     */
    @SuppressLint("CheckResult")
    public void requestPhotoPermissions(PermissionCallback onPermissionListener, PermissionCallback onPermissionListeners) {

        CustomDialog customDialog = CustomDialog.show(DefaultActivity.this, LayoutInflater.from(this).inflate(R.layout.ly_quanxian_msg, null, false))
                .setAlign(CustomDialog.ALIGN.TOP).setOnShowListener(new OnShowListener() {
                    @Override
                    public void onShow(BaseDialog baseDialog) {
                    }
                });

        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        customDialog.doDismiss();
                        onPermissionListener.onGet();
                    } else {
                        dialogShowRemind(-1, "", "您已禁止相机，储存权限，需要在设置中手动开启", "", "", v -> {
                            customDialog.doDismiss();
                            getAppDetailSettingIntent();
                        }, v -> {
                            customDialog.doDismiss();
                            onPermissionListeners.onGet();
                        });
                        onPermissionListeners.notGet();
                    }
                });
    }

    public void finish(View v) {
        // softInputMode equals SOFT_INPUT_STATE_UNSPECIFIED, value 0, only when no state or adjust
        // flag is set, so only then is the keyboard closed; finish runs either way.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            phoneTool.closeInput(this);
        }
        finish();
    }



    /**
     * True when the stored language equals the fixed string compared here; attachBaseContext maps
     * true to Locale.CHINA and false to English.
     */
    private boolean isCn() {
        return TextUtils.equals(SharedPreferencesUtils.getLanguage(), "");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before super.attachBaseContext, so the locale is applied before the activity
        // attaches the context.
        LocaleUtils.setLocale(newBase, isCn() ? Locale.CHINA : Locale.ENGLISH);
        super.attachBaseContext(newBase);
    }

    /**
     * White status bar with dark icons and fitsSystemWindows(true).
     */
    protected void defaultImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Same as defaultImmersionBar, with a caller-chosen color resource and icon darkness.
     */
    protected void setImmersionBar(@ColorRes int color, boolean statusBarDarkFont) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(statusBarDarkFont, 0.2f)
                .init();
    }

    /**
     * Transparent status bar; the caller chooses fitsSystemWindows and icon darkness.
     */
    protected void noStatusImmersionBar(boolean fitsSystemWindows, boolean statusBarDarkFont) {
        ImmersionBar.with(this)
                .fitsSystemWindows(fitsSystemWindows)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(statusBarDarkFont, 0.2f)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the loading dialog from staying up after the activity leaves the foreground.
        dismissDialog();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Defaults: centered content, closable with back, not by touching outside.
     */
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String msg, String suc, String cancel, View.OnClickListener sucClick, View.OnClickListener canelClick) {
        return dialogShowRemind(icon, title, msg, suc, cancel, sucClick, canelClick, Gravity.CENTER, true, false);
    }

    public CommonNoticeDialog dialogShowRemind(int icon, String title, String msg, String suc, String cancel, View.OnClickListener sucClick, View.OnClickListener canelClick, int gravity, boolean isCanBack, boolean isCanOutside) {

        // Only one reminder is kept: a visible earlier one is cancelled before the field is
        // replaced.
        if (dialog != null) {
            if (dialog.isShowing()) dialog.cancel();
        }

        // An empty or null message shows the literal text "null". Escaped backslash-n pairs in the
        // text become real line breaks.
        if (TextUtils.isEmpty(msg)) {
            msg = "null";
        }
        msg = msg.replace("\\n", "\n");
        dialog = new CommonNoticeDialog(DefaultActivity.this);
        dialog.setIconResource(icon);
        dialog.setTitle(title);
        dialog.setContent(msg);
        dialog.setContentGravity(gravity);
        // Buttons follow which labels are non-empty. Only suc gives one center button with
        // sucClick, and only cancel gives one with canelClick. Both give two buttons, with
        // canelClick passed first. With neither, no button is added.
        if (!TextUtils.isEmpty(suc) && TextUtils.isEmpty(cancel)) {
            dialog.setCenterButton(suc, sucClick);
        } else if (!TextUtils.isEmpty(cancel) && TextUtils.isEmpty(suc)) {
            dialog.setCenterButton(cancel, canelClick);
        } else if (!TextUtils.isEmpty(cancel) && !TextUtils.isEmpty(suc)) {
            dialog.setPositiveText(suc);
            dialog.setCancelText(cancel);
            dialog.showTwoButtons(canelClick, sucClick);
        }
        dialog.setCancelable(isCanBack);
        dialog.setCanceledOnTouchOutside(isCanOutside);
        dialog.show();
        return dialog;
    }

    /**
     * Opens this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK starts it in its
     * own task.
     */
    private void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Builds one loading dialog lazily, cancelable by back but not by outside taps, and reuses it
     * afterwards. It returns early while that dialog is visible and shows it through
     * LoadingDialogManager.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        LoadingDialogManager.getInstance().show(this, loadingDialog);
    }

}
