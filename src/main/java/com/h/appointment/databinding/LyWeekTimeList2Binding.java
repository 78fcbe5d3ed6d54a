/*
 * Declares the public view handles and the User variable for the ly_week_time_list2 layout, plus
 * static factories that inflate that layout or attach to an inflated copy. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.ly_week_time_list2 and cast the
 * result to this type. A concrete subclass supplies the views through the constructor and decides
 * what setData does.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.h.appointment.R;

public abstract class LyWeekTimeList2Binding extends ViewDataBinding {
    @NonNull
    public final com.noober.background.view.BLView bg1;
    @NonNull
    public final com.noober.background.view.BLView bg2;
    @NonNull
    public final com.noober.background.view.BLView bg3;
    @NonNull
    public final com.noober.background.view.BLView bg4;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvText;
    @Bindable
    protected com.h.appointment.bean.User mData;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
     * already located and cast by the subclass.
     */
    protected LyWeekTimeList2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLView bg1
        , com.noober.background.view.BLView bg2
        , com.noober.background.view.BLView bg3
        , com.noober.background.view.BLView bg4
        , android.widget.TextView tvNum
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.bg3 = bg3;
        this.bg4 = bg4;
        this.tvNum = tvNum;
        this.tvText = tvText;
    }
    /**
     * Abstract, so each layout's binding decides whether a new value schedules a rebind.
     */
    public abstract void setData(@Nullable com.h.appointment.bean.User Data);
    @Nullable
    public com.h.appointment.bean.User getData() {
        return mData;
    }
    @NonNull
    public static LyWeekTimeList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LyWeekTimeList2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LyWeekTimeList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding mapper returning this layout's binding for
        // R.layout.ly_week_time_list2. When attachToRoot is true, the inflated view is added to
        // root.
        return (LyWeekTimeList2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_week_time_list2, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LyWeekTimeList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes get no LayoutParams
        // until the caller adds the view to a container.
        return (LyWeekTimeList2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_week_time_list2, null, false, bindingComponent);
    }
    @NonNull
    public static LyWeekTimeList2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LyWeekTimeList2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from ly_week_time_list2, since that layout ID selects
        // which binding class is built for it.
        return (LyWeekTimeList2Binding)bind(bindingComponent, view, R.layout.ly_week_time_list2);
    }
}
