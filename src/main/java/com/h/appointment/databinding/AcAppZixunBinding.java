/*
 * Declares typed handles for the ac_app_zixun layout: two EditText fields, an XBanner and a
 * TextView, each public, final, set once by the protected constructor and marked non-null. The
 * static inflate overloads build a new tree from R.layout.ac_app_zixun, and the bind overloads
 * wrap a view that already exists. The non-deprecated forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take the component
 * explicitly.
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

/** Typed view handles for layout/ac_app_zixun.xml, as the data-binding compiler generates them. */
public abstract class AcAppZixunBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etUserIdCar;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final com.stx.xhb.xbanner.XBanner imgTitle;
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Subclasses pass views already cast from their mapped array; _localFieldCount tells the base
     * how many observable fields it tracks.
     */
    protected AcAppZixunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etUserIdCar
        , android.widget.EditText etUserName
        , com.stx.xhb.xbanner.XBanner imgTitle
        , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUserIdCar = etUserIdCar;
        this.etUserName = etUserName;
        this.imgTitle = imgTitle;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static AcAppZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps LayoutInflater's meaning: when true, the new tree is added to root as
        // well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAppZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding created for that
        // layout.
        return ViewDataBinding.<AcAppZixunBinding>inflateInternal(inflater, R.layout.ac_app_zixun, root, attachToRoot, component);
    }
    @NonNull
    public static AcAppZixunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAppZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root carries no layout params from a container.
        return ViewDataBinding.<AcAppZixunBinding>inflateInternal(inflater, R.layout.ac_app_zixun, null, false, component);
    }
    public static AcAppZixunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcAppZixunBinding bind(@NonNull View view, @Nullable Object component) {
        // The base method returns a ViewDataBinding for the given layout id, hence the cast to
        // this type.
        return (AcAppZixunBinding)bind(component, view, R.layout.ac_app_zixun);
    }
}
