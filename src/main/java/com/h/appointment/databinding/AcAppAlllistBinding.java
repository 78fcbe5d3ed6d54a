/*
 * Holds the binding for the ac_app_alllist layout and its single FrameLayout handle. It is made
 * either by inflating the layout or by binding a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.ac_app_alllist.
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

/** Typed view handles for layout/ac_app_alllist.xml, as the data-binding compiler generates them. */
public abstract class AcAppAlllistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layout;

    /**
     * Called by the concrete binding with the view found for the layout's FrameLayout.
     * _localFieldCount, the number of observed fields, is passed through to ViewDataBinding.
     */
    protected AcAppAlllistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    @NonNull
    public static AcAppAlllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAppAlllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcAppAlllistBinding>inflateInternal(inflater, R.layout.ac_app_alllist, root, attachToRoot, component);
    }
    @NonNull
    public static AcAppAlllistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAppAlllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the root view comes back unattached,
        // with no layout params taken from a parent.
        return ViewDataBinding.<AcAppAlllistBinding>inflateInternal(inflater, R.layout.ac_app_alllist, null, false, component);
    }
    public static AcAppAlllistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcAppAlllistBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcAppAlllistBinding)bind(component, view, R.layout.ac_app_alllist);
    }
}
