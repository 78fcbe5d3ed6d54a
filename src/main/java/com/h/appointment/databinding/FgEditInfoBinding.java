/*
 * Wraps fg_edit_info, whose only exposed view is a WebView held in the public final field web. The
 * inflate overloads create the layout through inflateInternal with R.layout.fg_edit_info, and the
 * bind overloads attach to an existing root of it. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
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

/** Typed view handles for layout/fg_edit_info.xml, as the data-binding compiler generates them. */
public abstract class FgEditInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView web;

    /**
     * _localFieldCount is passed straight to the base class, and web is stored once and never
     * reassigned.
     */
    protected FgEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView web
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.web = web;
    }

    @NonNull
    public static FgEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FgEditInfoBinding>inflateInternal(inflater, R.layout.fg_edit_info, root, attachToRoot, component);
    }
    @NonNull
    public static FgEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component form with no parent, so the layout holding the WebView starts
        // out detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FgEditInfoBinding>inflateInternal(inflater, R.layout.fg_edit_info, null, false, component);
    }
    public static FgEditInfoBinding bind(@NonNull View view) {
        // The view is expected to be the root of an fg_edit_info layout; the default component is
        // supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FgEditInfoBinding)bind(component, view, R.layout.fg_edit_info);
    }
}
