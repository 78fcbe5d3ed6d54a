/*
 * Abstract typed handle for the fg_set_all_plan layout, exposing one ImageView, one plain TextView
 * and nine BLTextViews as public final fields. A concrete subclass supplies the views through the
 * protected constructor. Every static factory either inflates fg_set_all_plan or attaches to a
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

/** Typed view handles for layout/fg_set_all_plan.xml, as the data-binding compiler generates them. */
public abstract class FgSetAllPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgSubmit;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * The nine fields from here on are BLTextView from the com.noober.background library rather
     * than plain TextView, so callers get that type without a cast.
     */
    @NonNull
    public final com.noober.background.view.BLTextView tvkeshi;
    @NonNull
    public final com.noober.background.view.BLTextView tvsFen;
    /**
     * The fields with a 1 suffix are distinct views from their unsuffixed partners and are passed
     * separately to the constructor.
     */
    @NonNull
    public final com.noober.background.view.BLTextView tvsFen1;
    @NonNull
    public final com.noober.background.view.BLTextView tvsShi;
    @NonNull
    public final com.noober.background.view.BLTextView tvsShi1;
    @NonNull
    public final com.noober.background.view.BLTextView tvxFen;
    @NonNull
    public final com.noober.background.view.BLTextView tvxFen1;
    @NonNull
    public final com.noober.background.view.BLTextView tvxShi;
    @NonNull
    public final com.noober.background.view.BLTextView tvxShi1;

    /**
     * The subclass must pass views in exactly this parameter order; each is stored in the field of
     * the same name.
     */
    protected FgSetAllPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgSubmit
        , android.widget.TextView tvName
        , com.noober.background.view.BLTextView tvkeshi
        , com.noober.background.view.BLTextView tvsFen
        , com.noober.background.view.BLTextView tvsFen1
        , com.noober.background.view.BLTextView tvsShi
        , com.noober.background.view.BLTextView tvsShi1
        , com.noober.background.view.BLTextView tvxFen
        , com.noober.background.view.BLTextView tvxFen1
        , com.noober.background.view.BLTextView tvxShi
        , com.noober.background.view.BLTextView tvxShi1
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSubmit = imgSubmit;
        this.tvName = tvName;
        this.tvkeshi = tvkeshi;
        this.tvsFen = tvsFen;
        this.tvsFen1 = tvsFen1;
        this.tvsShi = tvsShi;
        this.tvsShi1 = tvsShi1;
        this.tvxFen = tvxFen;
        this.tvxFen1 = tvxFen1;
        this.tvxShi = tvxShi;
        this.tvxShi1 = tvxShi1;
    }

    @NonNull
    public static FgSetAllPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params for the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgSetAllPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fg_set_all_plan and returns its binding typed as
        // FgSetAllPlanBinding.
        return ViewDataBinding.<FgSetAllPlanBinding>inflateInternal(inflater, R.layout.fg_set_all_plan, root, attachToRoot, component);
    }
    @NonNull
    public static FgSetAllPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FgSetAllPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<FgSetAllPlanBinding>inflateInternal(inflater, R.layout.fg_set_all_plan, null, false, component);
    }
    public static FgSetAllPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgSetAllPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated fg_set_all_plan layout for this cast
        // to hold.
        return (FgSetAllPlanBinding)bind(component, view, R.layout.fg_set_all_plan);
    }
}
