/*
 * Declares typed handles for the five id'd views of the ac_course_detail layout, among them a
 * WebView and a FrameLayout, plus static inflate and bind entry points fixed to that layout id.
 * The protected constructor only stores the views a subclass hands in. The deprecated overloads
 * differ from the others only in taking an explicit binding component.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.h.appointment.R;

public abstract class AcCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.FrameLayout layout;
    @NonNull
    public final android.widget.TextView tvTobuy;
    @NonNull
    public final android.widget.TextView tvZizun;
    @NonNull
    public final android.webkit.WebView web;
    /**
     * Parameters follow alphabetical order of the ids, imgShare first and web last, and subclasses
     * must supply them by position in that order.
     */
    protected AcCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgShare
        , android.widget.FrameLayout layout
        , android.widget.TextView tvTobuy
        , android.widget.TextView tvZizun
        , android.webkit.WebView web
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShare = imgShare;
        this.layout = layout;
        this.tvTobuy = tvTobuy;
        this.tvZizun = tvZizun;
        this.web = web;
    }

    @NonNull
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcCourseDetailBinding>inflateInternal(inflater, R.layout.ac_course_detail, root, attachToRoot, component);
    }
    @NonNull
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root view to a
        // parent itself.
        return ViewDataBinding.<AcCourseDetailBinding>inflateInternal(inflater, R.layout.ac_course_detail, null, false, component);
    }
    public static AcCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding registered for ac_course_detail being of this type.
        return (AcCourseDetailBinding)bind(component, view, R.layout.ac_course_detail);
    }
}
