/*
 * Abstract typed handle for the fg_nextplan_next layout, whose only exposed member is the binding
 * of an included list layout. Every static factory either inflates that layout or attaches to a
 * view already inflated from it, and the default overloads fill in DataBindingUtil's default
 * component.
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

/** Typed view handles for layout/fg_nextplan_next.xml, as the data-binding compiler generates them. */
public abstract class FgNextplanNextBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a view; its own fields reach the list's views.
     */
    @NonNull
    public final LayoutListBinding list;

    protected FgNextplanNextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutListBinding list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static FgNextplanNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null and attachToRoot is false, root only supplies layout params and the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgNextplanNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FgNextplanNextBinding>inflateInternal(inflater, R.layout.fg_nextplan_next, root, attachToRoot, component);
    }
    @NonNull
    public static FgNextplanNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgNextplanNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container.
        return ViewDataBinding.<FgNextplanNextBinding>inflateInternal(inflater, R.layout.fg_nextplan_next, null, false, component);
    }
    public static FgNextplanNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgNextplanNextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated copy of fg_nextplan_next for this cast to hold.
        return (FgNextplanNextBinding)bind(component, view, R.layout.fg_nextplan_next);
    }
}
