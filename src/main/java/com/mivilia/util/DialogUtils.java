/*
 * Shows and hides a single shared loading dialog held in a static field, so a later dismissDialog
 * call closes whichever dialog the last showDialog call created.
 */
package com.mivilia.util;

import android.app.Dialog;
import android.content.Context;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

public class DialogUtils {
    /**
     * The only dialog reference; it keeps the context it was created with until it is replaced.
     */
    private static Dialog loadingDialog;

    /**
     * @Description: 关闭Dialog
     */
    public static void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();//隐藏动画;
        }
    }

    /**
     * Description：弹出动画dialog
     */
    public static void showDialog(Context context) {
        if (context == null) return;
        // A new dialog is created only when none is showing, so repeated calls do not stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.create(context,"");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);//点击空白处不隐藏动画
            try {
                LoadingDialogManager.getInstance().show(context,loadingDialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
