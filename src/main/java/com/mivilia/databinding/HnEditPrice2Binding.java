/*
 * Static factories that inflate the hn_edit_price_2 layout into an HnEditPrice2Binding, or bind to
 * a view already made from it. Overloads lacking a component fill in DataBindingUtil's default and
 * forward to their deprecated versions. Those versions pass R.layout.hn_edit_price_2 to
 * ViewDataBinding.inflateInternal or bind, and the library builds the concrete subclass.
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

/** Shaped like the generated binding of R.layout.hn_edit_price_2. */
public abstract class HnEditPrice2Binding extends ViewDataBinding {
  /**
   * Only subclasses construct this; the local field count goes to ViewDataBinding unchanged.
   */
  protected HnEditPrice2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HnEditPrice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnEditPrice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HnEditPrice2Binding>inflateInternal(inflater, R.layout.hn_edit_price_2, root, attachToRoot, component);
  }

  @NonNull
  public static HnEditPrice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnEditPrice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no ViewGroup.
    return ViewDataBinding.<HnEditPrice2Binding>inflateInternal(inflater, R.layout.hn_edit_price_2, null, false, component);
  }

  public static HnEditPrice2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HnEditPrice2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from hn_edit_price_2.
    return (HnEditPrice2Binding)bind(component, view, R.layout.hn_edit_price_2);
  }
}
