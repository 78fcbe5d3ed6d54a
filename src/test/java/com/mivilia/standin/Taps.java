package com.mivilia.standin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import static org.junit.Assert.*;

/** Taps as a user makes them: on the shown view that carries a word or an id, on a shown list row. */
public final class Taps {
    private Taps() {
    }

    /** Taps the shown view of the screen whose text is word (a button's word, a row's label). */
    public static void tap(Activity a, String word) {
        tap(a.getWindow().getDecorView(), word);
    }

    /** Taps the shown view with this id on the screen. */
    public static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        String what = a.getResources().getResourceEntryName(id);
        assertTrue(what + " is not shown", v != null && v.isShown());
        click(v, what);
    }

    /** Taps the shown view whose text is word inside the view v (a row, a dialog's content). */
    public static void tap(View v, String word) {
        click(find(v, word), word);
    }

    private static void click(View v, String what) {
        assertNotNull("no view shows " + what, v);
        // a label inside a row or a box: the click reaches the nearest parent that takes it
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        boolean handled = v.performClick();
        // a check box or radio button toggles itself and has no listener of its own
        assertTrue(what + " does nothing", handled || v instanceof CompoundButton);
    }

    /** Taps row position of the list (headers count), as its click reaches the list's listener. */
    public static void tapRow(ListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        lv.performItemClick(row, position, lv.getAdapter().getItemId(position));
    }

    private static View find(View v, String word) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), word);
                if (f != null) return f;
            }
        return null;
    }
}
