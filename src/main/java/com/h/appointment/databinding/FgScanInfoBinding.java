/*
 * Abstract typed handle for the fg_scan_info layout, exposing two ImageViews and three TextViews
 * from it as public final fields. Each static factory either inflates that layout or attaches to a
 * view already inflated from it, and the overloads without a component use DataBindingUtil's
 * default one.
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

/** Typed view handles for layout/fg_scan_info.xml, as the data-binding compiler generates them. */
public abstract class FgScanInfoBinding extends ViewDataBinding {
    /**
     * All five view fields are set once in the constructor and are never null after construction.
     */
    @NonNull
    public final android.widget.ImageView ImgScan;
    @NonNull
    public final android.widget.ImageView imgTouxiang;
    @NonNull
    public final android.widget.TextView tvKeguaner;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvroule;

    /**
     * The subclass must pass views in this parameter order; each is stored in the field of the
     * same name.
     */
    protected FgScanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ImgScan
        , android.widget.ImageView imgTouxiang
        , android.widget.TextView tvKeguaner
        , android.widget.TextView tvName
        , android.widget.TextView tvroule
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ImgScan = ImgScan;
        this.imgTouxiang = imgTouxiang;
        this.tvKeguaner = tvKeguaner;
        this.tvName = tvName;
        this.tvroule = tvroule;
    }

    @NonNull
    public static FgScanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root only supplies layout params for the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgScanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FgScanInfoBinding>inflateInternal(inflater, R.layout.fg_scan_info, root, attachToRoot, component);
    }
    @NonNull
    public static FgScanInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgScanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<FgScanInfoBinding>inflateInternal(inflater, R.layout.fg_scan_info, null, false, component);
    }
    public static FgScanInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgScanInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast assumes the view is the root of an inflated fg_scan_info layout.
        return (FgScanInfoBinding)bind(component, view, R.layout.fg_scan_info);
    }
}
