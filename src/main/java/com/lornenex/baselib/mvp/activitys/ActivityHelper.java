package com.lornenex.baselib.mvp.activitys;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Screen helpers for callbacks that hold their screen only implicitly.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Closes the screen that the callback belongs to: the activity that encloses it, or the one
     * held by an object that it holds (one level down).
     */
    public static void discard(Object callback) {
        Activity activity = findActivity(callback, 1);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private static Activity findActivity(Object owner, int depth) {
        if (owner == null) {
            return null;
        }
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(owner);
                    if (value instanceof Activity) {
                        return (Activity) value;
                    }
                    if (depth > 0 && value != null && !(value instanceof CharSequence)) {
                        Activity found = findActivity(value, depth - 1);
                        if (found != null) {
                            return found;
                        }
                    }
                } catch (Exception ignored) {
                    // an unreadable field holds no screen for us
                }
            }
        }
        return null;
    }
}
