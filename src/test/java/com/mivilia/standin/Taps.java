package com.mivilia.standin;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps as a finger makes them: the view is brought into the window as a user scrolls it (its ScrollView, list or
 * pager), then pressed at its centre through the window's root view. A view that is hidden, has no size, lies off
 * the window or under another view that takes the touch fails the test, saying why.
 */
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
        assertNotNull("no view " + a.getResources().getResourceEntryName(id) + " on " + a, v);
        tap(v);
    }

    /** Taps the shown view whose text is word inside the view v (a row, a dialog's decor view). */
    public static void tap(View v, String word) {
        View f = find(v, word);
        assertNotNull("no view shows " + word, f);
        press(f, word);
    }

    /** Taps this view (a binding's field, a view of a dialog or row). */
    public static void tap(View v) {
        assertNotNull("no view to tap", v);
        press(v, name(v));
    }

    /** Taps the row at position (headers count) where the list shows it, after scrolling it there. */
    public static void tapRow(ListView lv, int position) {
        press(shownRow(lv, position), "row " + position + " of " + name(lv));
    }

    /** The row at position (headers count) as the list shows it after scrolling it there, for tapping its controls. */
    public static View shownRow(ListView lv, int position) {
        lv.setSelection(position);
        idle(0);
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        assertNotNull("row " + position + " of " + name(lv) + " is not shown", row);
        return row;
    }

    /** Drags a finger from the view's centre by dy px (dy below 0: upward), through the window's root view. */
    public static void drag(View v, int dy) {
        drag(v, 0, dy);
    }

    /** Drags a finger from the view's centre by dx, dy px (a swipe to the next page: dx below 0), through the window's root view. */
    public static void drag(View v, int dx, int dy) {
        int[] c = reach(v, name(v));
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) { // down, ten moves, up
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), i == 0 ? MotionEvent.ACTION_DOWN
                    : i > 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, c[0] + dx * Math.min(i, 10) / 10f, c[1] + dy * Math.min(i, 10) / 10f, 0);
            e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            idle(20);
        }
        idle(200);
    }

    /** Chooses the item at position of the spinner as a user does: presses the spinner, then that row of its drop-down. */
    public static void choose(Spinner spinner, int position) {
        tap(spinner);
        View dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(dropDown instanceof ListView ? (ListView) dropDown : (ListView) ((ViewGroup) dropDown).getChildAt(0), position);
    }

    /** Types text into the field as a user does: the field must be shown in the window with a size. */
    public static void type(TextView field, CharSequence text) {
        assertNotNull("no field to type in", field);
        reach(field, name(field));
        field.requestFocus();
        field.setText(text);
    }

    /** Types text into the field with this id on the screen. */
    public static void type(Activity a, int id, CharSequence text) {
        View v = a.findViewById(id);
        assertNotNull("no field " + a.getResources().getResourceEntryName(id) + " on " + a, v);
        type((TextView) v, text);
    }

    /** Brings v into the window and checks that a finger can reach it; returns its centre in the window. */
    private static int[] reach(View v, String what) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            assertEquals(what + ": " + (p == v ? "it" : "its parent " + name(p)) + " is not visible",
                    View.VISIBLE, p.getVisibility());
        idle(0); // a dialog or popup just shown is attached when the looper runs
        assertTrue(what + " is not in a window", v.isAttachedToWindow());
        assertTrue(what + " is laid out " + v.getWidth() + " x " + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle(0);
        View root = v.getRootView();
        int[] c = centre(v);
        for (View p = v; !inside(c, root) && p.getParent() instanceof View; p = (View) p.getParent())
            if (p.getParent() instanceof ViewPager && ((ViewPager) p.getParent()).getAdapter() != null) {
                ViewPager pager = (ViewPager) p.getParent();
                for (int i = 0; i < pager.getAdapter().getCount() && !inside(c, root); i++) {
                    pager.setCurrentItem(i, false);
                    idle(0);
                    c = centre(v);
                }
            }
        assertTrue(what + "'s centre " + c[0] + "," + c[1] + " is off the window " + root.getWidth() + " x "
                + root.getHeight(), inside(c, root));
        return c;
    }

    private static void press(View v, String what) {
        int[] c = reach(v, what);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, c[0], c[1], 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        assertTrue("nothing takes the touch on " + what, root.dispatchTouchEvent(e));
        e.recycle();
        idle(110); // past the tap timeout, so that a scrolling parent lets the view show pressed
        View pressed = pressed(root);
        if (pressed != null) {
            boolean related = false;
            for (View p = v; p != null && !related; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                related = p == pressed;
            for (View p = pressed; p != null && !related; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                related = p == v;
            assertTrue(what + " is under " + name(pressed), related);
        }
        e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c[0], c[1], 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
        idle(200); // the posted click and the pressed state's end
    }

    private static View pressed(View v) {
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = pressed(((ViewGroup) v).getChildAt(i));
                if (f != null) return f.isDuplicateParentStateEnabled() && v.isPressed() ? v : f;
            }
        return v.isPressed() ? v : null;
    }

    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    private static boolean inside(int[] c, View root) {
        return c[0] >= 0 && c[1] >= 0 && c[0] < root.getWidth() && c[1] < root.getHeight();
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String name(View v) {
        if (v.getId() != View.NO_ID)
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException unnamed) {
                // an id made in code
            }
        return v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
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
