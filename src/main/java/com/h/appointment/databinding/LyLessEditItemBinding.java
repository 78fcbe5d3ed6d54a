/*
 * Exposes twelve views of ly_less_edit_item as final public fields and gives static ways to obtain
 * the binding. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to their deprecated counterparts. Those counterparts pass
 * R.layout.ly_less_edit_item to inflateInternal or to the base bind. A concrete subclass passes
 * the views into the constructor, so each field is assigned exactly once.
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

/** Typed view handles for layout/ly_less_edit_item.xml, as the data-binding compiler generates them. */
public abstract class LyLessEditItemBinding extends ViewDataBinding {
    /**
     * The NonNull marks on these fields only document that each one is filled from a mapped layout
     * slot; the annotation itself enforces nothing at run time.
     */
    @NonNull
    public final android.widget.TextView def1;
    @NonNull
    public final android.widget.TextView def2;
    @NonNull
    public final android.widget.TextView def3;
    @NonNull
    public final android.widget.TextView def4;
    @NonNull
    public final android.widget.TextView def5;
    @NonNull
    public final android.widget.TextView def6;
    @NonNull
    public final android.widget.ImageView imgAdd;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvShi1;
    @NonNull
    public final android.widget.TextView tvShi2;
    @NonNull
    public final android.widget.TextView tvfen1;
    @NonNull
    public final android.widget.TextView tvfen2;

    /**
     * _localFieldCount is the number of observable fields the base class watches. The subclass
     * shown passes 0 because this layout binds no data.
     */
    protected LyLessEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView def1
        , android.widget.TextView def2
        , android.widget.TextView def3
        , android.widget.TextView def4
        , android.widget.TextView def5
        , android.widget.TextView def6
        , android.widget.ImageView imgAdd
        , android.widget.TextView tvName
        , android.widget.TextView tvShi1
        , android.widget.TextView tvShi2
        , android.widget.TextView tvfen1
        , android.widget.TextView tvfen2
    ) {
        // Java requires the base call before any field assignment. After it, each view reference
        // is copied in, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.def1 = def1;
        this.def2 = def2;
        this.def3 = def3;
        this.def4 = def4;
        this.def5 = def5;
        this.def6 = def6;
        this.imgAdd = imgAdd;
        this.tvName = tvName;
        this.tvShi1 = tvShi1;
        this.tvShi2 = tvShi2;
        this.tvfen1 = tvfen1;
        this.tvfen2 = tvfen2;
    }

    /**
     * Follows LayoutInflater's rules: with attachToRoot true the inflated tree is added to root,
     * and with false root only supplies layout parameters.
     */
    @NonNull
    public static LyLessEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyLessEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding made for it. The type
        // argument types the result as this class.
        return ViewDataBinding.<LyLessEditItemBinding>inflateInternal(inflater, R.layout.ly_less_edit_item, root, attachToRoot, component);
    }
    @NonNull
    public static LyLessEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the binding with no parent, going through the deprecated overload with the
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyLessEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the root's XML layout parameters are not resolved
        // against any container.
        return ViewDataBinding.<LyLessEditItemBinding>inflateInternal(inflater, R.layout.ly_less_edit_item, null, false, component);
    }
    /**
     * Intended for a view that already holds this layout as its root, such as a recycled item
     * view.
     */
    public static LyLessEditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LyLessEditItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding found for the view belongs to ly_less_edit_item.
        return (LyLessEditItemBinding)bind(component, view, R.layout.ly_less_edit_item);
    }
}
