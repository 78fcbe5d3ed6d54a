/*
 * Gives typed access to the four views of dialog_addzixun: an EditText, a submit ImageView and two
 * TextViews. Each is held in a public final field set once in the protected constructor. The
 * static inflate overloads build the layout through inflateInternal with R.layout.dialog_addzixun,
 * optionally into a parent, while the bind overloads wrap a view that already holds that layout.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent(); those
 * taking one are marked deprecated.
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

/** Typed view handles for layout/dialog_addzixun.xml, as the data-binding compiler generates them. */
public abstract class DialogAddzixunBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etKeshi;
    @NonNull
    public final android.widget.ImageView imgSubmit;
    @NonNull
    public final android.widget.TextView tvQuxiao;
    @NonNull
    public final android.widget.TextView tvstatus;

    protected DialogAddzixunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etKeshi
        , android.widget.ImageView imgSubmit
        , android.widget.TextView tvQuxiao
        , android.widget.TextView tvstatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeshi = etKeshi;
        this.imgSubmit = imgSubmit;
        this.tvQuxiao = tvQuxiao;
        this.tvstatus = tvstatus;
    }

    @NonNull
    public static DialogAddzixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddzixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only has an effect with a non-null root; with a null root the new view
        // stays detached.
        return ViewDataBinding.<DialogAddzixunBinding>inflateInternal(inflater, R.layout.dialog_addzixun, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAddzixunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddzixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogAddzixunBinding>inflateInternal(inflater, R.layout.dialog_addzixun, null, false, component);
    }
    public static DialogAddzixunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddzixunBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result to this type; the view passed in is expected to be the root of a
        // dialog_addzixun layout.
        return (DialogAddzixunBinding)bind(component, view, R.layout.dialog_addzixun);
    }
}
