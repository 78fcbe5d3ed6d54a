/*
 * Holds the ImageView img from layout_user_space_video and supplies static helpers to obtain the
 * binding. The inflate helpers reach inflateInternal with R.layout.layout_user_space_video. The
 * bind helpers reach the inherited bind with that same identifier, and forms without a component
 * pass DataBindingUtil.getDefaultComponent(). The subclass passes the located ImageView into the
 * protected constructor.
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

/** Typed view handles for layout/layout_user_space_video.xml, as the data-binding compiler generates them. */
public abstract class LayoutUserSpaceVideoBinding extends ViewDataBinding {
    /**
     * Final handle assigned once from the subclass's slot array.
     */
    @NonNull
    public final android.widget.ImageView img;

    /**
     * The subclass passes the located img; the other arguments go straight to ViewDataBinding.
     */
    protected LayoutUserSpaceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }

    /**
     * Delegates to the deprecated overload with the default component; attachToRoot decides
     * whether root receives the view.
     */
    @NonNull
    public static LayoutUserSpaceVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserSpaceVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserSpaceVideoBinding>inflateInternal(inflater, R.layout.layout_user_space_video, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the caller owns placing the returned root view.
     */
    @NonNull
    public static LayoutUserSpaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUserSpaceVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserSpaceVideoBinding>inflateInternal(inflater, R.layout.layout_user_space_video, null, false, component);
    }
    /**
     * Needs a view inflated from layout_user_space_video, since the result is cast to this class.
     */
    public static LayoutUserSpaceVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutUserSpaceVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUserSpaceVideoBinding)bind(component, view, R.layout.layout_user_space_video);
    }
}
