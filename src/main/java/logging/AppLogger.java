/*
 * Sends messages to logcat: log and info write at info level, debug and logDebug at debug level,
 * and error at error level with the throwable attached. logMessage, error and showMessage use the
 * fixed AppLogger tag. String.valueOf turns a null message into the text "null". showMessage also
 * passes the message to ToastUtils2, which shows nothing for null.
 */
package logging;

import android.content.Context;
import android.util.Log;

import toast.ToastUtils2;

/**
 * The app's log: tagged lines to logcat; showMessage also shows the text as a toast.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logMessage(String msg) {
        log(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void showMessage(Context context, String msg) {
        log(TAG, msg);
        ToastUtils2.show(context, msg);
    }
}
