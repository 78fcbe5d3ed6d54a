/*
 * Exposes the image view and two text views of ly_sale_huanjiaol as final fields and offers static
 * creation methods. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated ones. Those pass R.layout.ly_sale_huanjiaol to inflateInternal or
 * to the base bind. The subclass supplies all three views through the constructor.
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

/** Typed view handles for layout/ly_sale_huanjiaol.xml, as the data-binding compiler generates them. */
public abstract class LySaleHuanjiaolBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and then never reassigned.
     */
    @NonNull
    public final android.widget.ImageView imgSelect;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvuid;

    /**
     * The subclass passes 0 for _localFieldCount because the layout binds no observable data.
     */
    protected LySaleHuanjiaolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgSelect
        , android.widget.TextView tvName
        , android.widget.TextView tvuid
    ) {
        // Java requires the base call first; the three references are stored after it in parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSelect = imgSelect;
        this.tvName = tvName;
        this.tvuid = tvuid;
    }

    @NonNull
    public static LySaleHuanjiaolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LySaleHuanjiaolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and returns the binding made for it, typed as this class.
        return ViewDataBinding.<LySaleHuanjiaolBinding>inflateInternal(inflater, R.layout.ly_sale_huanjiaol, root, attachToRoot, component);
    }
    @NonNull
    public static LySaleHuanjiaolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LySaleHuanjiaolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach false, the root's XML layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<LySaleHuanjiaolBinding>inflateInternal(inflater, R.layout.ly_sale_huanjiaol, null, false, component);
    }
    public static LySaleHuanjiaolBinding bind(@NonNull View view) {
        // For a view that already has ly_sale_huanjiaol as its root, such as a recycled row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LySaleHuanjiaolBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for the view belongs to ly_sale_huanjiaol.
        return (LySaleHuanjiaolBinding)bind(component, view, R.layout.ly_sale_huanjiaol);
    }
}
