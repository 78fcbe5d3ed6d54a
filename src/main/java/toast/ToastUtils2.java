/*
 * Shows short toasts through the application context, so a toast doesn't hold on to an activity. A
 * null context or message shows nothing. The one-argument form uses BaseApplication's context.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

import com.lornenex.baselib.BaseApplication;

/**
 * Short toasts, from a given context or from the application's.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(Context context, CharSequence message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(CharSequence message) {
        show(BaseApplication.getContext(), message);
    }
}
