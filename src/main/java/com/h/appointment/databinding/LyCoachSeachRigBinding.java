/*
 * Exposes the ImageView imgTouxiang and the TextViews tvInfo and tvName of ly_coach_seach_rig, and
 * offers static helpers that inflate the layout or bind an existing view. The three public fields
 * are set once in the protected constructor, in the order imgTouxiang, tvInfo, tvName, which any
 * subclass must follow. Inflate helpers call inflateInternal with R.layout.ly_coach_seach_rig.
 * Bind helpers call the inherited bind with that identifier, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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

/** Typed view handles for layout/ly_coach_seach_rig.xml, as the data-binding compiler generates them. */
public abstract class LyCoachSeachRigBinding extends ViewDataBinding {
    /**
     * Image view handle; final, so callers change its content, not the reference.
     */
    @NonNull
    public final android.widget.ImageView imgTouxiang;
    /**
     * Both text views are final and typed, so callers can set text without casting.
     */
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The two TextViews have the same type, so passing tvName where tvInfo belongs would compile
     * without error.
     */
    protected LyCoachSeachRigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgTouxiang
        , android.widget.TextView tvInfo
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTouxiang = imgTouxiang;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    /**
     * When attachToRoot is true the hierarchy is added to root; otherwise root only guides layout
     * parameters.
     */
    @NonNull
    public static LyCoachSeachRigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyCoachSeachRigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LyCoachSeachRigBinding>inflateInternal(inflater, R.layout.ly_coach_seach_rig, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent; the caller must attach the returned root.
     */
    @NonNull
    public static LyCoachSeachRigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyCoachSeachRigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LyCoachSeachRigBinding>inflateInternal(inflater, R.layout.ly_coach_seach_rig, null, false, component);
    }
    /**
     * The view must come from ly_coach_seach_rig, since the result is cast to this class.
     */
    public static LyCoachSeachRigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LyCoachSeachRigBinding bind(@NonNull View view, @Nullable Object component) {
        return (LyCoachSeachRigBinding)bind(component, view, R.layout.ly_coach_seach_rig);
    }
}
