/*
 * Gives typed access to the views of the ac_less_editoradd layout through the Android data binding
 * library. The static inflate overloads create the view tree and its binding in one step, and bind
 * wraps a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to the fuller form. The four view fields are final and set
 * once in the constructor, so callers reach the name label, the time container and the two image
 * views without findViewById.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.appointment.R;

public abstract class AcLessEditoraddBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tvSubmit;
    @NonNull
    public final LinearLayout layoutTimes;
    @NonNull
    public final ImageView tvDel;
    @NonNull
    public final TextView tvName;

    /**
     * A subclass must pass the views in this parameter order, which differs from the field order;
     * tvDel and tvSubmit are both ImageView, so swapping them would still compile but tie each
     * field to the other view.
     */
    protected AcLessEditoraddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutTimes, ImageView tvDel, TextView tvName, ImageView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTimes = layoutTimes;
        this.tvDel = tvDel;
        this.tvName = tvName;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static AcLessEditoraddBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcLessEditoraddBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout id and returns its binding; when attachToRoot is
        // false, root only supplies layout parameters.
        return (AcLessEditoraddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_less_editoradd, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcLessEditoraddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcLessEditoraddBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    Object bindingComponent) {
        // A null root with attach false gives a detached tree with no parent-derived layout
        // parameters until it is added somewhere.
        return (AcLessEditoraddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_less_editoradd, null,
                false, bindingComponent);
    }

    public static AcLessEditoraddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcLessEditoraddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a tree inflated from ac_less_editoradd.
        return (AcLessEditoraddBinding)bind(bindingComponent, view, R.layout.ac_less_editoradd);
    }
}
