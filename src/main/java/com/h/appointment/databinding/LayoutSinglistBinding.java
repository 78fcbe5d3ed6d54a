/*
 * Exposes the RecyclerView in layout_singlist as a typed field, and provides static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in inflateInternal with R.layout.layout_singlist. Every bind overload ends in the inherited
 * bind with the same identifier. Overloads without a component argument pass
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

/** Typed view handles for layout/layout_singlist.xml, as the data-binding compiler generates them. */
public abstract class LayoutSinglistBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so it keeps pointing at the list view located
     * when the binding was built.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView listContent;

    protected LayoutSinglistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView listContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContent = listContent;
    }

    /**
     * With attachToRoot true, the new hierarchy is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutSinglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSinglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSinglistBinding>inflateInternal(inflater, R.layout.layout_singlist, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSinglistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root in a
     * view tree itself.
     */
    @NonNull
    @Deprecated
    public static LayoutSinglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSinglistBinding>inflateInternal(inflater, R.layout.layout_singlist, null, false, component);
    }
    /**
     * The view should be the root of a hierarchy inflated from layout_singlist, because the result
     * is cast to this type.
     */
    public static LayoutSinglistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSinglistBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSinglistBinding)bind(component, view, R.layout.layout_singlist);
    }
}
