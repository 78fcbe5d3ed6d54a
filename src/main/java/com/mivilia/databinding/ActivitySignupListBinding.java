/*
 * Binding base for activity_signup_list, whose layout has no views with ids and therefore no view
 * fields. Each inflate and bind overload passes the layout id to the ViewDataBinding helpers, and
 * the shorter overloads fill in DataBindingUtil's default component.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.activity_signup_list. */
public abstract class ActivitySignupListBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; _localFieldCount goes through unchanged.
   */
  protected ActivitySignupListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySignupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params to the inflated view.
    return ViewDataBinding.<ActivitySignupListBinding>inflateInternal(inflater, R.layout.activity_signup_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so it takes no layout params from one.
    return ViewDataBinding.<ActivitySignupListBinding>inflateInternal(inflater, R.layout.activity_signup_list, null, false, component);
  }

  public static ActivitySignupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_signup_list for the cast to hold.
    return (ActivitySignupListBinding)bind(component, view, R.layout.activity_signup_list);
  }
}
