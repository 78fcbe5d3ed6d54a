/*
 * Gives typed access to the single text view in the ly_select_grid layout and supplies static
 * factories that either inflate that layout or attach a binding to a view already inflated from
 * it. Each overload without a component argument forwards to the deprecated overload, passing
 * DataBindingUtil.getDefaultComponent(). The concrete instance comes back from
 * ViewDataBinding.inflateInternal or bind, cast to this type.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.R;

public abstract class LySelectGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  protected LySelectGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is supplied by the subclass constructor after the layout has been mapped, so it is
    // fixed for the life of the binding.
    this.tvText = tvText;
  }

  @NonNull
  public static LySelectGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LySelectGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id names the layout to inflate; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return (LySelectGridBinding)ViewDataBinding.<LySelectGridBinding>inflateInternal(inflater, R.layout.ly_select_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LySelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LySelectGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false gives a detached view tree that the caller must
    // add to a parent.
    return (LySelectGridBinding)ViewDataBinding.<LySelectGridBinding>inflateInternal(inflater, R.layout.ly_select_grid, null, false, component);
  }

  public static LySelectGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LySelectGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ly_select_grid, since the layout id given here is used to resolve
    // the binding that gets cast.
    return (LySelectGridBinding)bind(component, view, R.layout.ly_select_grid);
  }
}
