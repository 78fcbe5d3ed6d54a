/*
 * Binding for ac_user_detail whose only public member, layout, is the binding of an included list
 * layout rather than a plain view. inflate and bind come in the usual pairs, and the forms without
 * a component argument supply DataBindingUtil's default component. Callers reach the list's own
 * views through layout.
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

public abstract class AcUserDetailBinding extends ViewDataBinding {
    @NonNull
    public final LayoutListBinding layout;

    /**
     * The included binding arrives already built from the subclass; this constructor only stores
     * it.
     */
    protected AcUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutListBinding layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    @NonNull
    public static AcUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates ac_user_detail and returns its binding, attaching to root only
        // when attachToRoot is true.
        return (AcUserDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_user_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    Object bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout parameters.
        return (AcUserDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_user_detail, null, false,
                bindingComponent);
    }

    public static AcUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcUserDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds when view is the root of an ac_user_detail tree.
        return (AcUserDetailBinding)bind(bindingComponent, view, R.layout.ac_user_detail);
    }
}
