/*
 * Declares the typed handle for the fg_student_yuyue layout: twenty public final view references
 * plus one bindable JIanhuren variable. A concrete subclass supplies the views through the
 * constructor and implements setJianhuren. getJianhuren reads back the stored field. The static
 * bind and inflate overloads either use DataBindingUtil's default component or take one
 * explicitly. They cast the library's result for R.layout.fg_student_yuyue to this type.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.appointment.R;
import com.h.appointment.bean.JIanhuren;
import com.noober.background.view.BLTextView;

/**
 * Field types follow the widgets in the layout, so some names do not match their types: tvSubmit
 * is an ImageView and tvCheck is a LinearLayout.
 */
public abstract class FgStudentYuyueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDef;
    @NonNull
    public final ImageView imgDef1;
    @NonNull
    public final ImageView imgDef2;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final LinearLayout layoutCourses;
    @NonNull
    public final ConstraintLayout layoutNotShowParent;
    @NonNull
    public final ConstraintLayout layoutShowParent;
    @NonNull
    public final View lineDef;
    @NonNull
    public final RecyclerView rvList1;
    @NonNull
    public final RecyclerView rvList2;
    @NonNull
    public final BLTextView tvAddIteml;
    @NonNull
    public final TextView tvBianhao;
    @NonNull
    public final TextView tvBianhao2;
    @NonNull
    public final LinearLayout tvCheck;
    @NonNull
    public final TextView tvClick;
    @NonNull
    public final TextView tvDef1;
    @NonNull
    public final TextView tvDef2;
    @NonNull
    public final TextView tvDef3;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView tvSubmit;
    /**
     * Written only by the subclass's setJianhuren. It stays null until a value is set.
     */
    @Bindable
    protected JIanhuren mJianhuren;
    /**
     * The parameter order here fixes the order in which the subclass must pass its cast views.
     * Reordering either side would put views into the wrong fields or throw at the cast.
     */
    protected FgStudentYuyueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgDef
        , ImageView imgDef1
        , ImageView imgDef2
        , ImageView imgSelect
        , LinearLayout layoutCourses
        , ConstraintLayout layoutNotShowParent
        , ConstraintLayout layoutShowParent
        , View lineDef
        , RecyclerView rvList1
        , RecyclerView rvList2
        , BLTextView tvAddIteml
        , TextView tvBianhao
        , TextView tvBianhao2
        , LinearLayout tvCheck
        , TextView tvClick
        , TextView tvDef1
        , TextView tvDef2
        , TextView tvDef3
        , TextView tvName
        , ImageView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDef = imgDef;
        this.imgDef1 = imgDef1;
        this.imgDef2 = imgDef2;
        this.imgSelect = imgSelect;
        this.layoutCourses = layoutCourses;
        this.layoutNotShowParent = layoutNotShowParent;
        this.layoutShowParent = layoutShowParent;
        this.lineDef = lineDef;
        this.rvList1 = rvList1;
        this.rvList2 = rvList2;
        this.tvAddIteml = tvAddIteml;
        this.tvBianhao = tvBianhao;
        this.tvBianhao2 = tvBianhao2;
        this.tvCheck = tvCheck;
        this.tvClick = tvClick;
        this.tvDef1 = tvDef1;
        this.tvDef2 = tvDef2;
        this.tvDef3 = tvDef3;
        this.tvName = tvName;
        this.tvSubmit = tvSubmit;
    }
    /**
     * A subclass implementation is expected to store the value in mJianhuren and schedule a
     * rebind, so that views bound to it update.
     */
    public abstract void setJianhuren(@Nullable JIanhuren jianhuren);
    @Nullable
    public JIanhuren getJianhuren() {
        return mJianhuren;
    }
    //static methods
    public static FgStudentYuyueBinding bind(@NonNull View view) {
        // Uses the default component; the view must already be inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgStudentYuyueBinding bind(@NonNull View view, @Nullable Object component) {
        return (FgStudentYuyueBinding)bind(component, view, R.layout.fg_student_yuyue);
    }
    @NonNull
    public static FgStudentYuyueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgStudentYuyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FgStudentYuyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FgStudentYuyueBinding)inflateInternal(inflater, R.layout.fg_student_yuyue, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FgStudentYuyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return (FgStudentYuyueBinding)inflateInternal(inflater, R.layout.fg_student_yuyue, null, false, component);
    }
}
