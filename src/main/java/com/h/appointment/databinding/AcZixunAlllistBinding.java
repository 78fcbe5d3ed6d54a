/*
 * Declares the handle type for the ac_zixun_alllist layout. Its only public field is layout2, the
 * binding of an included layout_list, so callers reach that list's views through a nested binding.
 * The static inflate overloads build a new tree from R.layout.ac_zixun_alllist, and the bind
 * overloads wrap an existing view. The non-deprecated forms supply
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

/** Typed view handles for layout/ac_zixun_alllist.xml, as the data-binding compiler generates them. */
public abstract class AcZixunAlllistBinding extends ViewDataBinding {
    /**
     * A child binding, not a view: its own fields hold the included list's views.
     */
    @NonNull
    public final LayoutListBinding layout2;

    /**
     * _localFieldCount lets the subclass declare layout2 as an observed field.
     */
    protected AcZixunAlllistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutListBinding layout2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout2 = layout2;
    }

    @NonNull
    public static AcZixunAlllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the new tree to root, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcZixunAlllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcZixunAlllistBinding>inflateInternal(inflater, R.layout.ac_zixun_alllist, root, attachToRoot, component);
    }
    @NonNull
    public static AcZixunAlllistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcZixunAlllistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root gets no container layout params and is not attached.
        return ViewDataBinding.<AcZixunAlllistBinding>inflateInternal(inflater, R.layout.ac_zixun_alllist, null, false, component);
    }
    public static AcZixunAlllistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcZixunAlllistBinding bind(@NonNull View view, @Nullable Object component) {
        // The base returns a ViewDataBinding for this layout id; the cast narrows it.
        return (AcZixunAlllistBinding)bind(component, view, R.layout.ac_zixun_alllist);
    }
}
