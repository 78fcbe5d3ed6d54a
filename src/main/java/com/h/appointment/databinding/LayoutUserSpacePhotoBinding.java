/*
 * Exposes the ImageView named img in layout_user_space_photo, and offers static inflate and bind
 * helpers that create or reattach the binding. The deprecated overloads take an explicit
 * component; the others supply DataBindingUtil.getDefaultComponent() and forward to them.
 * Inflation goes through inflateInternal with R.layout.layout_user_space_photo, and binding
 * through the inherited bind with the same identifier.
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

/** Typed view handles for layout/layout_user_space_photo.xml, as the data-binding compiler generates them. */
public abstract class LayoutUserSpacePhotoBinding extends ViewDataBinding {
    /**
     * The only public view handle; final, so it is fixed once the subclass constructor has run.
     */
    @NonNull
    public final android.widget.ImageView img;

    /**
     * _localFieldCount is forwarded untouched to the parent.
     */
    protected LayoutUserSpacePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }

    /**
     * With attachToRoot false, root only informs layout parameters and the returned view stays
     * detached.
     */
    @NonNull
    public static LayoutUserSpacePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserSpacePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserSpacePhotoBinding>inflateInternal(inflater, R.layout.layout_user_space_photo, root, attachToRoot, component);
    }
    /**
     * Passes a null parent, so any layout parameters declared on the root element are not applied
     * until the caller adds the view.
     */
    @NonNull
    public static LayoutUserSpacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserSpacePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserSpacePhotoBinding>inflateInternal(inflater, R.layout.layout_user_space_photo, null, false, component);
    }
    /**
     * For a view inflated from layout_user_space_photo; other views give a binding that the cast
     * may reject.
     */
    public static LayoutUserSpacePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutUserSpacePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUserSpacePhotoBinding)bind(component, view, R.layout.layout_user_space_photo);
    }
}
