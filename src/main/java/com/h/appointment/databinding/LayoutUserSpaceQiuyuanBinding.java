/*
 * Backs layout_user_space_qiuyuan with one bindable JianhuUser property instead of public view
 * handles. Callers supply the user through setData, which the subclass implements to store the
 * value and schedule a rebind. getData returns whatever was last stored, and null before any call.
 * The static inflate and bind helpers forward to inflateInternal or the inherited bind with
 * R.layout.layout_user_space_qiuyuan, adding DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h.appointment.R;

/** Typed view handles for layout/layout_user_space_qiuyuan.xml, as the data-binding compiler generates them. */
public abstract class LayoutUserSpaceQiuyuanBinding extends ViewDataBinding {

    /**
     * Written by setData in the subclass and read by getData; null until a user is set.
     */
    @Bindable
    protected com.h.appointment.bean.JianhuUser mData;

    /**
     * Takes no view arguments, because the layout's views are held in private fields of the
     * subclass.
     */
    protected LayoutUserSpaceQiuyuanBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores data, marks it dirty and requests a rebind; null is accepted and
     * clears both bound views on the next rebind.
     */
    public abstract void setData(@Nullable com.h.appointment.bean.JianhuUser data);

    @Nullable
    public com.h.appointment.bean.JianhuUser getData() {
        return mData;
    }

    /**
     * Inflates and, when attachToRoot is true, adds the result to root.
     */
    @NonNull
    public static LayoutUserSpaceQiuyuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserSpaceQiuyuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserSpaceQiuyuanBinding>inflateInternal(inflater, R.layout.layout_user_space_qiuyuan, root, attachToRoot, component);
    }
    /**
     * Returns an unattached hierarchy; call setData afterwards so the views show a user.
     */
    @NonNull
    public static LayoutUserSpaceQiuyuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserSpaceQiuyuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserSpaceQiuyuanBinding>inflateInternal(inflater, R.layout.layout_user_space_qiuyuan, null, false, component);
    }
    /**
     * Reattaches to a view from layout_user_space_qiuyuan; setData is still needed before the
     * views show a user.
     */
    public static LayoutUserSpaceQiuyuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutUserSpaceQiuyuanBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUserSpaceQiuyuanBinding)bind(component, view, R.layout.layout_user_space_qiuyuan);
    }
}
