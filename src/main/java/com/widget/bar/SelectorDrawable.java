package com.widget.bar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A state list drawable put together from one drawable per state.
 */
public class SelectorDrawable extends StateListDrawable {

    public static class Builder {
        private Drawable defaultDrawable;
        private Drawable focusedDrawable;
        private Drawable pressedDrawable;

        public Builder setDefault(Drawable drawable) {
            this.defaultDrawable = drawable;
            return this;
        }

        public Builder setFocused(Drawable drawable) {
            this.focusedDrawable = drawable;
            return this;
        }

        public Builder setPressed(Drawable drawable) {
            this.pressedDrawable = drawable;
            return this;
        }

        public SelectorDrawable builder() {
            SelectorDrawable selector = new SelectorDrawable();
            // The first state set that matches wins, so the specific states go before the default.
            if (pressedDrawable != null) {
                selector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            if (focusedDrawable != null) {
                selector.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            }
            if (defaultDrawable != null) {
                selector.addState(new int[]{}, defaultDrawable);
            }
            return selector;
        }
    }
}
