package com.mivilia.standin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertNotNull;

/** Taps as a user does: the shown view with a word on it, or its nearest parent that takes the click. */
public final class Touch {
    private Touch() {
    }

    public static void tap(Activity screen, String word) {
        tap(screen.getWindow().getDecorView(), word);
    }

    public static void tap(View root, String word) {
        View view = find(root, word);
        assertNotNull("nothing shows " + word, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }
}
