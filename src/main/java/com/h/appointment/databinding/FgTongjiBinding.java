/*
 * Declares the typed handle for the fg_tongji layout, which exposes just a CommonTabLayout and a
 * ViewPager as public final fields. The static bind and inflate overloads either use
 * DataBindingUtil's default component or take one explicitly. They cast the library's result for
 * R.layout.fg_tongji to this type, and a concrete subclass supplies the two views through the
 * constructor.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.h.appointment.R;

public abstract class FgTongjiBinding extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tab;
    @NonNull
    public final ViewPager vp;
    /**
     * Only stores the views, which arrive already looked up. _localFieldCount sizes the base
     * class's observed-field table.
     */
    protected FgTongjiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTabLayout tab
        , ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
    }
    //static methods
    public static FgTongjiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgTongjiBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from fg_tongji.
        return (FgTongjiBinding)bind(component, view, R.layout.fg_tongji);
    }
    @NonNull
    public static FgTongjiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgTongjiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FgTongjiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned view.
        return (FgTongjiBinding)inflateInternal(inflater, R.layout.fg_tongji, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FgTongjiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FgTongjiBinding)inflateInternal(inflater, R.layout.fg_tongji, null, false, component);
    }
}
