/*
 * A process-wide singleton that either shows a Dialog or builds and shows an AlertDialog.Builder,
 * but only when the given context passes isAlive; otherwise the call does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Shows dialogs only while their screen is alive: a dialog for a finishing or destroyed activity
 * is not shown.
 */
public final class LoadingDialogManager {

    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, Dialog dialog) {
        if (dialog != null && isAlive(context)) {
            dialog.show();
        }
    }

    public void show(Context context, AlertDialog.Builder builder) {
        if (builder != null && isAlive(context)) {
            builder.show();
        }
    }

    /**
     * An Activity counts as alive until it is finishing or destroyed. Any other non-null context,
     * such as an application context, passes, and null never does.
     */
    private static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
