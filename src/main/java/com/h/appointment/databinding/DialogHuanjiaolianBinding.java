/*
 * Holds the views of dialog_huanjiaolian as public final fields. Among them is list, a
 * LayoutListBinding for an included layout rather than a plain view. The protected constructor
 * stores the five values once. The static inflate overloads create the layout via inflateInternal
 * and R.layout.dialog_huanjiaolian, and the bind overloads wrap an existing root view of that
 * layout. When no component is given, DataBindingUtil.getDefaultComponent() is used.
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

/** Typed view handles for layout/dialog_huanjiaolian.xml, as the data-binding compiler generates them. */
public abstract class DialogHuanjiaolianBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgSubmit;
    /**
     * A nested binding: the views inside the included layout are reached through list, not
     * directly on this class.
     */
    @NonNull
    public final LayoutListBinding list;
    @NonNull
    public final android.widget.TextView tvBianhao;
    @NonNull
    public final android.widget.TextView tvXueyuan;
    /**
     * Typed as EditText, so its text can be edited in place.
     */
    @NonNull
    public final android.widget.EditText tvYuanyin;

    protected DialogHuanjiaolianBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgSubmit
        , LayoutListBinding list
        , android.widget.TextView tvBianhao
        , android.widget.TextView tvXueyuan
        , android.widget.EditText tvYuanyin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSubmit = imgSubmit;
        this.list = list;
        this.tvBianhao = tvBianhao;
        this.tvXueyuan = tvXueyuan;
        this.tvYuanyin = tvYuanyin;
    }

    @NonNull
    public static DialogHuanjiaolianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogHuanjiaolianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogHuanjiaolianBinding>inflateInternal(inflater, R.layout.dialog_huanjiaolian, root, attachToRoot, component);
    }
    @NonNull
    public static DialogHuanjiaolianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogHuanjiaolianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the returned root view itself.
        return ViewDataBinding.<DialogHuanjiaolianBinding>inflateInternal(inflater, R.layout.dialog_huanjiaolian, null, false, component);
    }
    public static DialogHuanjiaolianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHuanjiaolianBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogHuanjiaolianBinding)bind(component, view, R.layout.dialog_huanjiaolian);
    }
}
