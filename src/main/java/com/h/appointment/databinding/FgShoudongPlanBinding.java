/*
 * Abstract binding for the fg_shoudong_plan layout that exposes its layoutTimes container and
 * tvSubmit image as public, non-null fields. The inflate overloads without a component fetch the
 * default component and forward to the component-taking overloads, which inflate through
 * inflateInternal with the fixed layout id. bind attaches to a view that was already built from
 * this layout.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.h.appointment.R;

public abstract class FgShoudongPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTimes;

  @NonNull
  public final ImageView tvSubmit;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The two
   * view references are set once here and never reassigned.
   */
  protected FgShoudongPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTimes, ImageView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTimes = layoutTimes;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FgShoudongPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgShoudongPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FgShoudongPlanBinding>inflateInternal(inflater, R.layout.fg_shoudong_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FgShoudongPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgShoudongPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attaching is false, so the inflated root gets no layout params from
    // any parent.
    return ViewDataBinding.<FgShoudongPlanBinding>inflateInternal(inflater, R.layout.fg_shoudong_plan, null, false, component);
  }

  public static FgShoudongPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgShoudongPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fg_shoudong_plan, because that layout id
    // decides which binding the base bind builds.
    return (FgShoudongPlanBinding)bind(component, view, R.layout.fg_shoudong_plan);
  }
}
