/*
 * Gives typed access to three views of the ac_textinfo layout: one TextView and two BLTextView
 * widgets. inflate builds the tree and its binding together, and bind wraps an existing tree. The
 * overloads without a component argument fill in DataBindingUtil's default component. The fields
 * are final and set only in the constructor.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public abstract class AcTextinfoBinding extends ViewDataBinding {
    @NonNull
    public final BLTextView tongyi;
    @NonNull
    public final TextView tvInfo;
    /**
     * imgGuanbi is a BLTextView despite its prefix, so it offers TextView methods, not ImageView
     * ones.
     */
    @NonNull
    public final BLTextView imgGuanbi;

    /**
     * The parameter order is imgGuanbi, tongyi, tvInfo; both BLTextView arguments share a type, so
     * passing them swapped would still compile.
     */
    protected AcTextinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLTextView imgGuanbi, BLTextView tongyi, TextView tvInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGuanbi = imgGuanbi;
        this.tongyi = tongyi;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static AcTextinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcTextinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the new tree is added to root, and the returned binding still
        // wraps the layout's own root.
        return (AcTextinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_textinfo, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static AcTextinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcTextinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    Object bindingComponent) {
        // No parent is passed, so the inflated root carries no parent-derived layout parameters.
        return (AcTextinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_textinfo, null, false,
                bindingComponent);
    }

    public static AcTextinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcTextinfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of a tree inflated from ac_textinfo for the cast to hold.
        return (AcTextinfoBinding)bind(bindingComponent, view, R.layout.ac_textinfo);
    }
}
