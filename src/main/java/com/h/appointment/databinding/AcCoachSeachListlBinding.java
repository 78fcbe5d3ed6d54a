/*
 * Declares typed handles for the id'd views of the ac_coach_seach_listl layout, plus static entry
 * points that create them. The inflate overloads inflate that layout, and the bind overloads
 * attach to a view that is already inflated; all of them end in ViewDataBinding helpers with the
 * layout id fixed. A subclass passes in the views it has located, and the constructor only stores
 * them.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.h.appointment.R;

public abstract class AcCoachSeachListlBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSeachName;
    /**
     * layout2 is the binding of an included layout rather than a plain view, so callers reach that
     * layout's views through it.
     */
    @NonNull
    public final LayoutListBinding layout2;
    @NonNull
    public final android.support.v7.widget.RecyclerView listLef;
    @NonNull
    public final android.widget.TextView tvTitle;
    protected AcCoachSeachListlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSeachName
        , LayoutListBinding layout2
        , android.support.v7.widget.RecyclerView listLef
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSeachName = etSeachName;
        this.layout2 = layout2;
        this.listLef = listLef;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AcCoachSeachListlBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCoachSeachListlBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcCoachSeachListlBinding>inflateInternal(inflater, R.layout.ac_coach_seach_listl, root, attachToRoot, component);
    }
    @NonNull
    public static AcCoachSeachListlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply and the
        // caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCoachSeachListlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcCoachSeachListlBinding>inflateInternal(inflater, R.layout.ac_coach_seach_listl, null, false, component);
    }
    public static AcCoachSeachListlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCoachSeachListlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding registered for this layout id being of this type.
        return (AcCoachSeachListlBinding)bind(component, view, R.layout.ac_coach_seach_listl);
    }
}
