/*
 * Exposes the two text views of ly_statistics_detail_item, TvTime and Tvname, as final fields, and
 * provides static inflate and bind methods. The overloads without a component resolve
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.ly_statistics_detail_item to inflateInternal or to the base bind. The subclass fills
 * both fields through the constructor.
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

/** Typed view handles for layout/ly_statistics_detail_item.xml, as the data-binding compiler generates them. */
public abstract class LyStatisticsDetailItemBinding extends ViewDataBinding {
    /**
     * Both fields keep the capitalised names of their layout ids and are set once in the
     * constructor.
     */
    @NonNull
    public final android.widget.TextView TvTime;
    @NonNull
    public final android.widget.TextView Tvname;

    /**
     * The views arrive in field order, TvTime first, even though Tvname has the lower slot in the
     * subclass.
     */
    protected LyStatisticsDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView TvTime
        , android.widget.TextView Tvname
    ) {
        // The base call must come first; the two references are stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.TvTime = TvTime;
        this.Tvname = Tvname;
    }

    @NonNull
    public static LyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree joins root; when it is false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and returns the binding created for it.
        return ViewDataBinding.<LyStatisticsDetailItemBinding>inflateInternal(inflater, R.layout.ly_statistics_detail_item, root, attachToRoot, component);
    }
    @NonNull
    public static LyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's XML layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<LyStatisticsDetailItemBinding>inflateInternal(inflater, R.layout.ly_statistics_detail_item, null, false, component);
    }
    public static LyStatisticsDetailItemBinding bind(@NonNull View view) {
        // For a view that already carries this layout as its root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LyStatisticsDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding found for the view belongs to
        // ly_statistics_detail_item.
        return (LyStatisticsDetailItemBinding)bind(component, view, R.layout.ly_statistics_detail_item);
    }
}
