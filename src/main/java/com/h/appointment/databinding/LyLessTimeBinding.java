/*
 * Gives typed access to the single text view of ly_less_time and static ways to build the binding.
 * The inflate overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass R.layout.ly_less_time to inflateInternal. The bind overloads
 * follow the same pattern for a view that is already inflated.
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

/** Typed view handles for layout/ly_less_time.xml, as the data-binding compiler generates them. */
public abstract class LyLessTimeBinding extends ViewDataBinding {
    /**
     * The only exposed view. It is assigned once in the constructor from the subclass's slot 1.
     */
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The subclass passes 0 for _localFieldCount because the layout watches no observable fields.
     */
    protected LyLessTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
    }

    @NonNull
    public static LyLessTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; when it is false root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyLessTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it, typed by the type argument.
        return ViewDataBinding.<LyLessTimeBinding>inflateInternal(inflater, R.layout.ly_less_time, root, attachToRoot, component);
    }
    @NonNull
    public static LyLessTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyLessTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's XML layout parameters are not resolved against a
        // container.
        return ViewDataBinding.<LyLessTimeBinding>inflateInternal(inflater, R.layout.ly_less_time, null, false, component);
    }
    public static LyLessTimeBinding bind(@NonNull View view) {
        // Expects a view that already holds ly_less_time as its root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LyLessTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding found for the view belongs to ly_less_time.
        return (LyLessTimeBinding)bind(component, view, R.layout.ly_less_time);
    }
}
