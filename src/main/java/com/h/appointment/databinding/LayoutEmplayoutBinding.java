/*
 * Abstract typed handle for the layout_emplayout layout, whose only exposed view is a FrameLayout.
 * A concrete subclass supplies that view through the protected constructor. Each static factory
 * either inflates layout_emplayout or attaches to a view already inflated from it, and the
 * overloads without a component fall back to DataBindingUtil's default one.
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

/** Typed view handles for layout/layout_emplayout.xml, as the data-binding compiler generates them. */
public abstract class LayoutEmplayoutBinding extends ViewDataBinding {
    /**
     * The id is fl_content in the layout, and it is exposed here under the name flContent.
     */
    @NonNull
    public final android.widget.FrameLayout flContent;

    protected LayoutEmplayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
    }

    @NonNull
    public static LayoutEmplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEmplayoutBinding>inflateInternal(inflater, R.layout.layout_emplayout, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutEmplayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the root gets no container layout params.
        return ViewDataBinding.<LayoutEmplayoutBinding>inflateInternal(inflater, R.layout.layout_emplayout, null, false, component);
    }
    public static LayoutEmplayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEmplayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast holds only if the view is the root of an inflated layout_emplayout.
        return (LayoutEmplayoutBinding)bind(component, view, R.layout.layout_emplayout);
    }
}
