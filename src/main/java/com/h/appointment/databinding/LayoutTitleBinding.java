/*
 * Gives typed access to the TitleBar in layout_title and provides the static ways to get such a
 * binding. The three-argument and one-argument inflate forms forward to their component-taking
 * forms with DataBindingUtil.getDefaultComponent(), and these call inflateInternal with
 * R.layout.layout_title. Both bind forms finish in the inherited bind, which checks the view
 * against the same layout identifier.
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

/** Typed view handles for layout/layout_title.xml, as the data-binding compiler generates them. */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    /**
     * Holds the TitleBar from the layout; it cannot be reassigned after construction.
     */
    @NonNull
    public final com.lornenex.baselib.widget.bar.TitleBar titleBar;

    protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lornenex.baselib.widget.bar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    /**
     * Choose this form to place the title layout inside an existing parent; root may be null when
     * attachToRoot is false.
     */
    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
    }
    /**
     * Leaves the result unattached; the caller adds binding.getRoot() to its own hierarchy.
     */
    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
    }
    /**
     * Use on a view that is already inflated from layout_title; the cast assumes the returned
     * binding is of this type.
     */
    public static LayoutTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
    }
}
