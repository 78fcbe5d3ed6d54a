/*
 * Declares the public view handles (bg, tvNum, tvText, viewPont, viewPont2) and the User variable
 * for the ly_week_time_list layout. Its static factories either inflate that layout or bind a view
 * already inflated from it. The short overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones. Those go through ViewDataBinding.inflateInternal or bind with
 * R.layout.ly_week_time_list and cast the result to this type. The concrete subclass finds the
 * views and implements setData.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.h.appointment.R;

public abstract class LyWeekTimeListBinding extends ViewDataBinding {
    @NonNull
    public final com.noober.background.view.BLView bg;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final com.noober.background.view.BLView viewPont;
    @NonNull
    public final com.noober.background.view.BLView viewPont2;
    @Bindable
    protected com.h.appointment.bean.User mData;

    /**
     * The subclass locates and casts each view before calling here; _localFieldCount is how many
     * observable fields ViewDataBinding should watch.
     */
    protected LyWeekTimeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLView bg
        , android.widget.TextView tvNum
        , android.widget.TextView tvText
        , com.noober.background.view.BLView viewPont
        , com.noober.background.view.BLView viewPont2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.tvNum = tvNum;
        this.tvText = tvText;
        this.viewPont = viewPont;
        this.viewPont2 = viewPont2;
    }
    /**
     * Each subclass chooses whether storing a new User also schedules a rebind.
     */
    public abstract void setData(@Nullable com.h.appointment.bean.User Data);
    @Nullable
    public com.h.appointment.bean.User getData() {
        return mData;
    }
    @NonNull
    public static LyWeekTimeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LyWeekTimeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LyWeekTimeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the inflated view to root only when attachToRoot is true. The cast assumes the
        // mapper builds this layout's binding for R.layout.ly_week_time_list.
        return (LyWeekTimeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_week_time_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LyWeekTimeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root element's layout_ attributes are not applied until the
        // caller places the view in a container.
        return (LyWeekTimeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_week_time_list, null, false, bindingComponent);
    }
    @NonNull
    public static LyWeekTimeListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LyWeekTimeListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Works only on a view inflated from ly_week_time_list, because the layout ID picks the
        // binding class.
        return (LyWeekTimeListBinding)bind(bindingComponent, view, R.layout.ly_week_time_list);
    }
}
