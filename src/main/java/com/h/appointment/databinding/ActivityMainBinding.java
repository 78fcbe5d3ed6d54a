/*
 * Declares typed handles for the activity_main layout: sixteen public final fields, fifteen
 * TextViews and one EditText (etUid), each set once by the protected constructor and marked
 * non-null. The static inflate overloads create the tree from R.layout.activity_main, and the bind
 * overloads wrap an existing view. Both pairs route their non-deprecated form through
 * DataBindingUtil.getDefaultComponent(). No include or nested binding appears among the fields, so
 * every handle is a plain view.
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

/** Typed view handles for layout/activity_main.xml, as the data-binding compiler generates them. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The fields are declared alphabetically, and the constructor's parameters follow the same
     * order.
     */
    @NonNull
    public final android.widget.TextView btJiaollian;
    @NonNull
    public final android.widget.TextView btKecheng;
    @NonNull
    public final android.widget.TextView btSave;
    @NonNull
    public final android.widget.TextView btXiangqing;
    @NonNull
    public final android.widget.TextView btXiaoshou;
    @NonNull
    public final android.widget.TextView btXiashouZixun;
    @NonNull
    public final android.widget.TextView btYuyue;
    /**
     * The only editable field; all the other handles are TextViews.
     */
    @NonNull
    public final android.widget.EditText etUid;
    @NonNull
    public final android.widget.TextView tvJianhuren;
    @NonNull
    public final android.widget.TextView tvJiaolian;
    @NonNull
    public final android.widget.TextView tvTobigansai;
    @NonNull
    public final android.widget.TextView tvTobigansaiTuanti;
    @NonNull
    public final android.widget.TextView tvToqingshaonian;
    @NonNull
    public final android.widget.TextView tvToyeyusex;
    @NonNull
    public final android.widget.TextView tvXiaoshou;
    @NonNull
    public final android.widget.TextView tvXueyuan;

    /**
     * The parameter order must match the field order above, because a subclass passes its views by
     * position. Swapping two TextView arguments would still compile but would attach the wrong
     * views.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btJiaollian
        , android.widget.TextView btKecheng
        , android.widget.TextView btSave
        , android.widget.TextView btXiangqing
        , android.widget.TextView btXiaoshou
        , android.widget.TextView btXiashouZixun
        , android.widget.TextView btYuyue
        , android.widget.EditText etUid
        , android.widget.TextView tvJianhuren
        , android.widget.TextView tvJiaolian
        , android.widget.TextView tvTobigansai
        , android.widget.TextView tvTobigansaiTuanti
        , android.widget.TextView tvToqingshaonian
        , android.widget.TextView tvToyeyusex
        , android.widget.TextView tvXiaoshou
        , android.widget.TextView tvXueyuan
    ) {
        // The base receives the root and the observed-field count before any handle is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btJiaollian = btJiaollian;
        this.btKecheng = btKecheng;
        this.btSave = btSave;
        this.btXiangqing = btXiangqing;
        this.btXiaoshou = btXiaoshou;
        this.btXiashouZixun = btXiashouZixun;
        this.btYuyue = btYuyue;
        this.etUid = etUid;
        this.tvJianhuren = tvJianhuren;
        this.tvJiaolian = tvJiaolian;
        this.tvTobigansai = tvTobigansai;
        this.tvTobigansaiTuanti = tvTobigansaiTuanti;
        this.tvToqingshaonian = tvToqingshaonian;
        this.tvToyeyusex = tvToyeyusex;
        this.tvXiaoshou = tvXiaoshou;
        this.tvXueyuan = tvXueyuan;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the inflated tree to root, following LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main and returns the binding created for that
        // layout.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false means the root is returned detached, without container
        // layout params.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        // Wraps a view that was inflated from activity_main elsewhere, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The base returns a ViewDataBinding for the layout id, and the cast narrows it to this
        // type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
