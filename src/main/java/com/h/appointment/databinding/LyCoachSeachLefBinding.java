/*
 * Exposes two views of ly_coach_seach_lef, the TextView tvTime and a plain View viewSelect, and
 * offers static inflate and bind helpers for the binding. Inflation uses inflateInternal with
 * R.layout.ly_coach_seach_lef, and binding uses the inherited bind with the same identifier. The
 * overloads lacking a component argument add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h.appointment.R;

/** Typed view handles for layout/ly_coach_seach_lef.xml, as the data-binding compiler generates them. */
public abstract class LyCoachSeachLefBinding extends ViewDataBinding {
    /**
     * Text view in the layout; final, so callers write its content directly rather than replacing
     * it.
     */
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Typed only as View, so only methods common to every view are available without a cast.
     */
    @NonNull
    public final android.view.View viewSelect;

    /**
     * Argument order is tvTime then viewSelect, which differs from the slot order used by the
     * subclass.
     */
    protected LyCoachSeachLefBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTime
        , android.view.View viewSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.viewSelect = viewSelect;
    }

    /**
     * attachToRoot true adds the result to root; false leaves it detached.
     */
    @NonNull
    public static LyCoachSeachLefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyCoachSeachLefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LyCoachSeachLefBinding>inflateInternal(inflater, R.layout.ly_coach_seach_lef, root, attachToRoot, component);
    }
    /**
     * No parent: the returned root is unattached and its layout parameters are not applied yet.
     */
    @NonNull
    public static LyCoachSeachLefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyCoachSeachLefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LyCoachSeachLefBinding>inflateInternal(inflater, R.layout.ly_coach_seach_lef, null, false, component);
    }
    /**
     * For a view that came from ly_coach_seach_lef; the returned binding is cast to this type.
     */
    public static LyCoachSeachLefBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LyCoachSeachLefBinding bind(@NonNull View view, @Nullable Object component) {
        return (LyCoachSeachLefBinding)bind(component, view, R.layout.ly_coach_seach_lef);
    }
}
