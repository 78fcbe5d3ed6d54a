/*
 * Declares typed handles for every id'd view of the ac_course_buy layout, nineteen in all, plus
 * static inflate and bind entry points tied to that layout id. A subclass locates the views and
 * passes them to the protected constructor in that constructor's parameter order. The constructor
 * stores each view unchanged in a public final field. Callers read these fields instead of
 * searching the view tree, and each field keeps the same view for the life of the binding.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.h.appointment.R;

public abstract class AcCourseBuyBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters follow case-sensitive alphabetical order of their ids, so
     * ImgTouXiang comes first. This order says nothing about where a view sits in the layout, so
     * subclasses must match the parameters by position.
     */
    @NonNull
    public final android.widget.ImageView ImgTouXiang;
    @NonNull
    public final com.noober.background.view.BLEditText etGanShu;
    /**
     * etKeshi, etQiuling and etSCoach are declared as BLTextView, not BLEditText, despite the et
     * prefix, so code reading them must not assume an EditText.
     */
    @NonNull
    public final com.noober.background.view.BLTextView etKeshi;
    @NonNull
    public final com.noober.background.view.BLEditText etMoney;
    @NonNull
    public final com.noober.background.view.BLEditText etPName;
    @NonNull
    public final com.noober.background.view.BLEditText etPPhone;
    @NonNull
    public final com.noober.background.view.BLTextView etQiuling;
    @NonNull
    public final com.noober.background.view.BLTextView etSCoach;
    @NonNull
    public final com.noober.background.view.BLEditText etUserIdCar;
    @NonNull
    public final com.noober.background.view.BLEditText etUserName;
    @NonNull
    public final com.noober.background.view.BLEditText etUserPhone;
    @NonNull
    public final android.widget.ImageView imgSelect;
    /**
     * layout is a ScrollView, so anything placed in it is added to the scrolling container.
     */
    @NonNull
    public final android.widget.ScrollView layout;
    @NonNull
    public final android.widget.LinearLayout llJianhuren;
    /**
     * tvCheck is declared as a LinearLayout despite its tv prefix; check the declared type before
     * casting or calling TextView methods on it.
     */
    @NonNull
    public final android.widget.LinearLayout tvCheck;
    @NonNull
    public final android.widget.TextView tvClick;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final com.noober.background.view.BLLinearLayout tvSubmitLayout;
    @NonNull
    public final com.noober.background.view.BLTextView tvXiaoshou;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field slots
     * from it.
     */
    protected AcCourseBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ImgTouXiang
        , com.noober.background.view.BLEditText etGanShu
        , com.noober.background.view.BLTextView etKeshi
        , com.noober.background.view.BLEditText etMoney
        , com.noober.background.view.BLEditText etPName
        , com.noober.background.view.BLEditText etPPhone
        , com.noober.background.view.BLTextView etQiuling
        , com.noober.background.view.BLTextView etSCoach
        , com.noober.background.view.BLEditText etUserIdCar
        , com.noober.background.view.BLEditText etUserName
        , com.noober.background.view.BLEditText etUserPhone
        , android.widget.ImageView imgSelect
        , android.widget.ScrollView layout
        , android.widget.LinearLayout llJianhuren
        , android.widget.LinearLayout tvCheck
        , android.widget.TextView tvClick
        , android.widget.TextView tvSubmit
        , com.noober.background.view.BLLinearLayout tvSubmitLayout
        , com.noober.background.view.BLTextView tvXiaoshou
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ImgTouXiang = ImgTouXiang;
        this.etGanShu = etGanShu;
        this.etKeshi = etKeshi;
        this.etMoney = etMoney;
        this.etPName = etPName;
        this.etPPhone = etPPhone;
        this.etQiuling = etQiuling;
        this.etSCoach = etSCoach;
        this.etUserIdCar = etUserIdCar;
        this.etUserName = etUserName;
        this.etUserPhone = etUserPhone;
        this.imgSelect = imgSelect;
        this.layout = layout;
        this.llJianhuren = llJianhuren;
        this.tvCheck = tvCheck;
        this.tvClick = tvClick;
        this.tvSubmit = tvSubmit;
        this.tvSubmitLayout = tvSubmitLayout;
        this.tvXiaoshou = tvXiaoshou;
    }

    @NonNull
    public static AcCourseBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCourseBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcCourseBuyBinding>inflateInternal(inflater, R.layout.ac_course_buy, root, attachToRoot, component);
    }
    @NonNull
    public static AcCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCourseBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root view must be added to a parent by
        // the caller.
        return ViewDataBinding.<AcCourseBuyBinding>inflateInternal(inflater, R.layout.ac_course_buy, null, false, component);
    }
    public static AcCourseBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCourseBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding registered for ac_course_buy being of this type.
        return (AcCourseBuyBinding)bind(component, view, R.layout.ac_course_buy);
    }
}
