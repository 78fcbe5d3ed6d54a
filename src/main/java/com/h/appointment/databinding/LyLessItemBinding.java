/*
 * Declares the binding for ly_less_item: eight typed view fields plus one bindable
 * CoachLessBeanData. setData is left abstract so that the concrete subclass can record the change
 * and schedule a rebind, while getData just returns the stored bean. The inflate and bind
 * overloads resolve the default component and forward to the deprecated versions, which work on
 * R.layout.ly_less_item. A caller inflates or binds first and then calls setData, and the views
 * refresh on the following rebind.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h.appointment.R;

/** Typed view handles for layout/ly_less_item.xml, as the data-binding compiler generates them. */
public abstract class LyLessItemBinding extends ViewDataBinding {
    /**
     * The eight view fields are set once in the constructor and then never reassigned.
     */
    @NonNull
    public final android.widget.LinearLayout layout;
    /**
     * The two RecyclerView fields come without adapters or layout managers, so callers must supply
     * both before any rows appear.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTime1;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTime2;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvEdit;
    @NonNull
    public final android.widget.TextView tvTimeNameB;
    @NonNull
    public final android.widget.TextView tvTimeNameT;
    @NonNull
    public final android.widget.TextView tvYiquxiao;

    /**
     * Holds the bean whose fields feed the layout's text expressions. The subclass writes it in
     * setData, and it stays null until then.
     */
    @Bindable
    protected com.h.appointment.bean.CoachLessBeanData mData;

    /**
     * The view arguments arrive in alphabetical order, matching the field order, not the order of
     * layout slots.
     */
    protected LyLessItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layout
        , android.support.v7.widget.RecyclerView rvTime1
        , android.support.v7.widget.RecyclerView rvTime2
        , android.widget.TextView tvAdd
        , android.widget.TextView tvEdit
        , android.widget.TextView tvTimeNameB
        , android.widget.TextView tvTimeNameT
        , android.widget.TextView tvYiquxiao
    ) {
        // The base call must come first. The view references are then stored one by one.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.rvTime1 = rvTime1;
        this.rvTime2 = rvTime2;
        this.tvAdd = tvAdd;
        this.tvEdit = tvEdit;
        this.tvTimeNameB = tvTimeNameB;
        this.tvTimeNameT = tvTimeNameT;
        this.tvYiquxiao = tvYiquxiao;
    }

    /**
     * Implementations must store the bean and request a rebind, otherwise the views keep their old
     * text.
     */
    public abstract void setData(@Nullable com.h.appointment.bean.CoachLessBeanData data);

    @Nullable
    public com.h.appointment.bean.CoachLessBeanData getData() {
        // Returns the last value given to setData, which may be null; the views are not read back.
        return mData;
    }

    @NonNull
    public static LyLessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyLessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.ly_less_item and returns the binding created for it.
        return ViewDataBinding.<LyLessItemBinding>inflateInternal(inflater, R.layout.ly_less_item, root, attachToRoot, component);
    }
    @NonNull
    public static LyLessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyLessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach false, the root's XML layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<LyLessItemBinding>inflateInternal(inflater, R.layout.ly_less_item, null, false, component);
    }
    /**
     * Use on a view that already has this layout as its root, for example a recycled list row.
     */
    public static LyLessItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LyLessItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for the view belongs to ly_less_item.
        return (LyLessItemBinding)bind(component, view, R.layout.ly_less_item);
    }
}
