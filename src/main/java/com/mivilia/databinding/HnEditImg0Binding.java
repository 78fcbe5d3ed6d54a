/*
 * Builds an HnEditImg0Binding by inflating the hn_edit_img0 layout, or wraps a view already made
 * from it. Overloads that take no component fetch DataBindingUtil's default and delegate to the
 * deprecated ones. Those pass R.layout.hn_edit_img0 to ViewDataBinding.inflateInternal or bind,
 * leaving the library to pick the concrete subclass.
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

/** Shaped like the generated binding of R.layout.hn_edit_img0. */
public abstract class HnEditImg0Binding extends ViewDataBinding {
  protected HnEditImg0Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HnEditImg0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through untouched; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnEditImg0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HnEditImg0Binding>inflateInternal(inflater, R.layout.hn_edit_img0, root, attachToRoot, component);
  }

  @NonNull
  public static HnEditImg0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnEditImg0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is not attached to any
    // hierarchy yet.
    return ViewDataBinding.<HnEditImg0Binding>inflateInternal(inflater, R.layout.hn_edit_img0, null, false, component);
  }

  public static HnEditImg0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HnEditImg0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hn_edit_img0.
    return (HnEditImg0Binding)bind(component, view, R.layout.hn_edit_img0);
  }
}
