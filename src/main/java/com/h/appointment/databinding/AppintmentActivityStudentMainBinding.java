/*
 * Exposes the image view, ViewPager and TabLayout of the student main layout as public final
 * fields, and offers static factories that create or attach such a binding. Each inflate overload
 * ends in inflateInternal with R.layout.appintment_activity_student_main, and each bind overload
 * ends in the base bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the fields once through the protected
 * constructor.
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

/** Typed view handles for layout/appintment_activity_student_main.xml, as the data-binding compiler generates them. */
public abstract class AppintmentActivityStudentMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgZixunguanli;
    @NonNull
    public final android.support.v4.view.ViewPager page;
    @NonNull
    public final android.support.design.widget.TabLayout tab;

    /**
     * The three views arrive already resolved; _localFieldCount goes straight to the base class,
     * which uses it for the number of observed local fields.
     */
    protected AppintmentActivityStudentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgZixunguanli
        , android.support.v4.view.ViewPager page
        , android.support.design.widget.TabLayout tab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgZixunguanli = imgZixunguanli;
        this.page = page;
        this.tab = tab;
    }

    @NonNull
    public static AppintmentActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with a null root or with
        // false, the new view is left detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppintmentActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppintmentActivityStudentMainBinding>inflateInternal(inflater, R.layout.appintment_activity_student_main, root, attachToRoot, component);
    }
    @NonNull
    public static AppintmentActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached and no parent supplies layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppintmentActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppintmentActivityStudentMainBinding>inflateInternal(inflater, R.layout.appintment_activity_student_main, null, false, component);
    }
    public static AppintmentActivityStudentMainBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated appintment_activity_student_main
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppintmentActivityStudentMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppintmentActivityStudentMainBinding)bind(component, view, R.layout.appintment_activity_student_main);
    }
}
