/*
 * Loading dialog whose message text carries a moving radial gradient. The static create factory
 * inflates layoutRes and fills in or hides the message view. While the window has focus, a
 * Runnable posted through that view's Handler redraws the gradient every 40 ms and reschedules
 * itself, so the gradient's center sweeps back and forth. Gaining focus restarts the sweep from
 * step 0, and losing focus removes any pending frame.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.lornenex.baselib.R;

public class LoadingDialog extends Dialog {

    private static final Interpolator interpolator = new LinearInterpolator();
    /**
     * Every later create call uses this layout. A replacement layout must contain
     * common_pdialog_message_tv as a TextView, because every frame looks that view up and casts
     * it.
     */
    public static int layoutRes = R.layout.layout_dialog_common_loading;
    private int frameDelay = 40;
    private int step = 0;
    private int maxStep = 32;
    private boolean growing = true;

    private Runnable animator = new Runnable() {

        @Override
        public void run() {
            // Maps steps 0..32 onto a gradient x center of 10..300 px. For example, step 16 gives
            // 0.5 * 290 + 10 = 155.
            float frametime = interpolator.getInterpolation((float) step / maxStep) * 290 + 10;
            updateGradient(frametime);
            // At either end the direction flips without moving, so step 32 and step 0 each last
            // two frames.
            if (growing) {
                if (step < maxStep)
                    ++step;
                else
                    growing = false;
            } else {
                if (step > 0)
                    --step;
                else
                    growing = true;
            }
            scheduleFrame(true);
        }
    };

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog create(Context context, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.CommonProgressDialog);
        dialog.setContentView(layoutRes);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.common_pdialog_message_tv).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.common_pdialog_message_tv);
            txt.setText(message);
        }
        // 设置居中
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void updateGradient(float frametime) {
        TextView tv = (TextView) findViewById(R.id.common_pdialog_message_tv);
        RadialGradient gradient = new RadialGradient(frametime, 20, 50, Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP);
        tv.getPaint().setShader(gradient);
        tv.invalidate();
    }

    private void scheduleFrame(boolean later) {
        TextView tv = (TextView) findViewById(R.id.common_pdialog_message_tv);
        Handler handler = tv.getHandler();
        // No Handler means the view is not attached, so the animation stops here until focus
        // returns and posts it again.
        if (handler == null)
            return;
        if (later) {
            handler.postDelayed(animator, frameDelay);
        } else {
            handler.post(animator);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        TextView tv = (TextView) findViewById(R.id.common_pdialog_message_tv);
        if (hasFocus) {
            step = 0;
            scheduleFrame(false);
        } else {
            tv.removeCallbacks(animator);
        }
    }
}
