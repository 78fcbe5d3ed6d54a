/*
 * Declares the typed handle for the fg_student_scoure_list layout, with public final fields for a
 * search EditText, an ImageView, a BLTextView and an included LayoutListBinding. A concrete
 * subclass's constructor fills these fields once. The static bind and inflate methods are the
 * entry points. Each overload that takes no component fills in DataBindingUtil's default component
 * and delegates to an overload that does. Those overloads cast the ViewDataBinding the library
 * returns for R.layout.fg_student_scoure_list.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public abstract class FgStudentScoureListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSeachName;
    @NonNull
    public final ImageView imgSeach;
    @NonNull
    public final LayoutListBinding listlayout;
    @NonNull
    public final BLTextView tvSeachStatus;
    /**
     * _localFieldCount sizes the base class's table of observed fields. The views arrive already
     * looked up, so this constructor only stores them.
     */
    protected FgStudentScoureListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSeachName
        , ImageView imgSeach
        , LayoutListBinding listlayout
        , BLTextView tvSeachStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSeachName = etSeachName;
        this.imgSeach = imgSeach;
        this.listlayout = listlayout;
        this.tvSeachStatus = tvSeachStatus;
    }
    //static methods
    public static FgStudentScoureListBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgStudentScoureListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FgStudentScoureListBinding)bind(component, view, R.layout.fg_student_scoure_list);
    }
    @NonNull
    public static FgStudentScoureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgStudentScoureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FgStudentScoureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FgStudentScoureListBinding)inflateInternal(inflater, R.layout.fg_student_scoure_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FgStudentScoureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached to any view group.
        return (FgStudentScoureListBinding)inflateInternal(inflater, R.layout.fg_student_scoure_list, null, false, component);
    }
}
