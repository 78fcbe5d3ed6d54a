/*
 * Provides typed access to the fg_nextplan views, each stored once in a public final field: a
 * CommonTabLayout from com.flyco.tablayout, a ViewPager and three TextViews. The inflate overloads
 * reach inflateInternal with R.layout.fg_nextplan, and the bind overloads wrap an existing root of
 * that layout. DataBindingUtil.getDefaultComponent() is filled in when no component is passed.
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

/** Typed view handles for layout/fg_nextplan.xml, as the data-binding compiler generates them. */
public abstract class FgNextplanBinding extends ViewDataBinding {
    /**
     * This is the com.flyco.tablayout CommonTabLayout, not the design-library TabLayout used
     * elsewhere, so setup code must use its API.
     */
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tab;
    @NonNull
    public final android.widget.TextView tvFabu;
    @NonNull
    public final android.widget.TextView tvFuzhi;
    @NonNull
    public final android.widget.TextView tvShoucheng;
    /**
     * A plain support ViewPager; nothing in this class links it to tab.
     */
    @NonNull
    public final android.support.v4.view.ViewPager vp;

    protected FgNextplanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.CommonTabLayout tab
        , android.widget.TextView tvFabu
        , android.widget.TextView tvFuzhi
        , android.widget.TextView tvShoucheng
        , android.support.v4.view.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.tvFabu = tvFabu;
        this.tvFuzhi = tvFuzhi;
        this.tvShoucheng = tvShoucheng;
        this.vp = vp;
    }

    @NonNull
    public static FgNextplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgNextplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same flow as the other inflate forms, with a caller-chosen parent and attach flag.
        return ViewDataBinding.<FgNextplanBinding>inflateInternal(inflater, R.layout.fg_nextplan, root, attachToRoot, component);
    }
    @NonNull
    public static FgNextplanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgNextplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FgNextplanBinding>inflateInternal(inflater, R.layout.fg_nextplan, null, false, component);
    }
    public static FgNextplanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgNextplanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FgNextplanBinding)bind(component, view, R.layout.fg_nextplan);
    }
}
