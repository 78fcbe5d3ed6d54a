/*
 * Declares the public views (imgIsSelect, imgTou, tvInfo, tvName) and the CoachData variable for
 * the ly_yuyue_check_coachitem layout, plus factories that inflate that layout or bind to an
 * existing view. The short overloads supply DataBindingUtil's default component and defer to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.ly_yuyue_check_coachitem and cast to this type. The concrete subclass locates the views
 * and implements setData.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.h.appointment.R;

public abstract class LyYuyueCheckCoachitemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgIsSelect;
    @NonNull
    public final com.lornenex.baselib.widget.RoundImageView imgTou;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    protected com.h.appointment.bean.CoachData mData;

    /**
     * Views arrive already found and cast by the subclass; _localFieldCount is the number of
     * observable fields to watch.
     */
    protected LyYuyueCheckCoachitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgIsSelect
        , com.lornenex.baselib.widget.RoundImageView imgTou
        , android.widget.TextView tvInfo
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIsSelect = imgIsSelect;
        this.imgTou = imgTou;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }
    /**
     * Left to the subclass, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setData(@Nullable com.h.appointment.bean.CoachData Data);
    @Nullable
    public com.h.appointment.bean.CoachData getData() {
        return mData;
    }
    @NonNull
    public static LyYuyueCheckCoachitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null when the app has set none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LyYuyueCheckCoachitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LyYuyueCheckCoachitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the mapper creates this layout's binding for
        // R.layout.ly_yuyue_check_coachitem; root receives the view only if attachToRoot is true.
        return (LyYuyueCheckCoachitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_yuyue_check_coachitem, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LyYuyueCheckCoachitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root element's layout_ attributes stay unapplied until the view is
        // added to a container.
        return (LyYuyueCheckCoachitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_yuyue_check_coachitem, null, false, bindingComponent);
    }
    @NonNull
    public static LyYuyueCheckCoachitemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LyYuyueCheckCoachitemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must come from ly_yuyue_check_coachitem, because the layout ID decides which
        // binding class is created.
        return (LyYuyueCheckCoachitemBinding)bind(bindingComponent, view, R.layout.ly_yuyue_check_coachitem);
    }
}
