/*
 * Abstract typed handle for the layout_list layout, exposing a top LinearLayout, a RecyclerView
 * and the SmartRefreshLayout around it as public final fields. FgNextplanNextBindingImpl holds one
 * of these as its included list binding. The static factories inflate layout_list or attach to a
 * view already inflated from it, and the overloads without a component use DataBindingUtil's
 * default one.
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

/** Typed view handles for layout/layout_list.xml, as the data-binding compiler generates them. */
public abstract class LayoutListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    /**
     * The field is named list, the same as the field in FgNextplanNextBinding that holds this
     * whole binding. From there the RecyclerView is reached as list.list.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sl;

    /**
     * The views must be passed in this parameter order; each goes to the field of the same name.
     */
    protected LayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutTop
        , android.support.v7.widget.RecyclerView list
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.list = list;
        this.sl = sl;
    }

    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutListBinding>inflateInternal(inflater, R.layout.layout_list, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the root gets no container layout params.
        return ViewDataBinding.<LayoutListBinding>inflateInternal(inflater, R.layout.layout_list, null, false, component);
    }
    public static LayoutListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast assumes the view is the root of an inflated layout_list.
        return (LayoutListBinding)bind(component, view, R.layout.layout_list);
    }
}
