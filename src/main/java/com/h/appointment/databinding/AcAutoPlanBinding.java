/*
 * Declares typed handles for the ac_auto_plan layout: a RecyclerView, a CommonTabLayout, a
 * TextView and a ViewPager, all public and final and set once in the protected constructor. The
 * static inflate overloads build a new tree from R.layout.ac_auto_plan, and the bind overloads
 * wrap a view that already exists. Each non-deprecated overload forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which takes the component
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

/** Typed view handles for layout/ac_auto_plan.xml, as the data-binding compiler generates them. */
public abstract class AcAutoPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTimes;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tab;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.support.v4.view.ViewPager vp;

    /**
     * Views arrive already cast by the implementing subclass; _localFieldCount is the number of
     * observable fields the base tracks.
     */
    protected AcAutoPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvTimes
        , com.flyco.tablayout.CommonTabLayout tab
        , android.widget.TextView tvTime
        , android.support.v4.view.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTimes = rvTimes;
        this.tab = tab;
        this.tvTime = tvTime;
        this.vp = vp;
    }

    @NonNull
    public static AcAutoPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is also added to root, following LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAutoPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.ac_auto_plan and returns the binding registered for
        // that layout.
        return ViewDataBinding.<AcAutoPlanBinding>inflateInternal(inflater, R.layout.ac_auto_plan, root, attachToRoot, component);
    }
    @NonNull
    public static AcAutoPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAutoPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root gets no layout params from a container.
        return ViewDataBinding.<AcAutoPlanBinding>inflateInternal(inflater, R.layout.ac_auto_plan, null, false, component);
    }
    public static AcAutoPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcAutoPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The base returns a ViewDataBinding for the given layout id; the cast narrows it to this
        // type.
        return (AcAutoPlanBinding)bind(component, view, R.layout.ac_auto_plan);
    }
}
