/*
 * Declares the handle type for the ac_zixun_info layout: layout, the binding of an included
 * layout_list, and the TextView tvAdd, both public and final and set once in the protected
 * constructor. The inflate overloads create a new tree from R.layout.ac_zixun_info, and the bind
 * overloads wrap an existing view. The non-deprecated forms forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

/** Typed view handles for layout/ac_zixun_info.xml, as the data-binding compiler generates them. */
public abstract class AcZixunInfoBinding extends ViewDataBinding {
    /**
     * Nested binding for the included list; its own fields give access to that list's views.
     */
    @NonNull
    public final LayoutListBinding layout;
    @NonNull
    public final android.widget.TextView tvAdd;

    /**
     * Arguments follow the field order: the list include first, then tvAdd.
     */
    protected AcZixunInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutListBinding layout
        , android.widget.TextView tvAdd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvAdd = tvAdd;
    }

    @NonNull
    public static AcZixunInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true also adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcZixunInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcZixunInfoBinding>inflateInternal(inflater, R.layout.ac_zixun_info, root, attachToRoot, component);
    }
    @NonNull
    public static AcZixunInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcZixunInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so no container layout params are applied.
        return ViewDataBinding.<AcZixunInfoBinding>inflateInternal(inflater, R.layout.ac_zixun_info, null, false, component);
    }
    public static AcZixunInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcZixunInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base returns a ViewDataBinding for this layout id, narrowed by the cast.
        return (AcZixunInfoBinding)bind(component, view, R.layout.ac_zixun_info);
    }
}
