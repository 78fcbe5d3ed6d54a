/*
 * Builder collects a content view and an outside-touch flag. build() wraps that view in a platform
 * PopupWindow sized to its content. showAsDropDown shows it offset below the anchor and returns
 * this, so building and showing can be chained. dismiss closes the same window, which the wrapper
 * holds for its whole life.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A pop-up of a view, built with a Builder and shown below an anchor view.
 */
public class PopWindow {

    private final PopupWindow popupWindow;

    private PopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public PopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * A touch outside the pop-up closes it.
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopWindow build() {
            PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusability follows the same flag, so a pop-up that closes on outside touches also
            // takes focus while shown.
            window.setFocusable(outsideTouchable);
            window.setOutsideTouchable(outsideTouchable);
            // The drawable is fully transparent (alpha byte 0), so only the given view is visible.
            // PopupWindow's outside-touch dismissal relies on a background being set.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            return new PopWindow(window);
        }
    }
}
