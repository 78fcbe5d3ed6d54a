/*
 * Abstract typed handle for the item_space_vip_img2 layout, exposing two ImageViews and a TextView
 * as public final fields. A concrete subclass passes the views in through the protected
 * constructor. The static factories either inflate that layout or attach to a view already
 * inflated from it, and the overloads without a component use DataBindingUtil's default one.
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

/** Typed view handles for layout/item_space_vip_img2.xml, as the data-binding compiler generates them. */
public abstract class ItemSpaceVipImg2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views must arrive in this parameter order; each goes to the field of the same name.
     */
    protected ItemSpaceVipImg2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , android.widget.ImageView ivLogo
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSpaceVipImg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params for the inflated
        // item.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpaceVipImg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpaceVipImg2Binding>inflateInternal(inflater, R.layout.item_space_vip_img2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSpaceVipImg2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpaceVipImg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<ItemSpaceVipImg2Binding>inflateInternal(inflater, R.layout.item_space_vip_img2, null, false, component);
    }
    public static ItemSpaceVipImg2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSpaceVipImg2Binding bind(@NonNull View view, @Nullable Object component) {
        // This cast assumes the view is the root of an inflated item_space_vip_img2 layout.
        return (ItemSpaceVipImg2Binding)bind(component, view, R.layout.item_space_vip_img2);
    }
}
