/*
 * Exposes the six views of dialog_zengke as public final fields assigned once in the protected
 * constructor: one EditText, one submit ImageView and four TextViews. The four inflate overloads
 * all reach inflateInternal with R.layout.dialog_zengke and differ only in whether a parent and a
 * component are supplied. The two bind overloads wrap an already inflated root of that layout. A
 * missing component is replaced by DataBindingUtil.getDefaultComponent().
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

/** Typed view handles for layout/dialog_zengke.xml, as the data-binding compiler generates them. */
public abstract class DialogZengkeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etKeshi;
    @NonNull
    public final android.widget.ImageView imgSubmit;
    @NonNull
    public final android.widget.TextView tvBianhao;
    @NonNull
    public final android.widget.TextView tvJiaolian;
    @NonNull
    public final android.widget.TextView tvKeshi;
    @NonNull
    public final android.widget.TextView tvXueyuan;

    /**
     * The parameters follow the alphabetical field order, and callers must pass views in exactly
     * this order; the four TextView parameters share a type, so a swap among them still compiles.
     */
    protected DialogZengkeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etKeshi
        , android.widget.ImageView imgSubmit
        , android.widget.TextView tvBianhao
        , android.widget.TextView tvJiaolian
        , android.widget.TextView tvKeshi
        , android.widget.TextView tvXueyuan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeshi = etKeshi;
        this.imgSubmit = imgSubmit;
        this.tvBianhao = tvBianhao;
        this.tvJiaolian = tvJiaolian;
        this.tvKeshi = tvKeshi;
        this.tvXueyuan = tvXueyuan;
    }

    @NonNull
    public static DialogZengkeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and leaves root and attachToRoot to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogZengkeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogZengkeBinding>inflateInternal(inflater, R.layout.dialog_zengke, root, attachToRoot, component);
    }
    @NonNull
    public static DialogZengkeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned root is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogZengkeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogZengkeBinding>inflateInternal(inflater, R.layout.dialog_zengke, null, false, component);
    }
    public static DialogZengkeBinding bind(@NonNull View view) {
        // The view must already hold an inflated dialog_zengke layout; the default component is
        // supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogZengkeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogZengkeBinding)bind(component, view, R.layout.dialog_zengke);
    }
}
