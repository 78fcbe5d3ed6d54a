/*
 * Factories for HnEditInputBinding that inflate the hn_edit_input layout or bind to a view built
 * from it. Every overload without a component looks up DataBindingUtil's default one and delegates
 * to its deprecated counterpart. That counterpart hands R.layout.hn_edit_input to
 * ViewDataBinding.inflateInternal or bind, and the library returns the concrete subclass.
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

/** Shaped like the generated binding of R.layout.hn_edit_input. */
public abstract class HnEditInputBinding extends ViewDataBinding {
  protected HnEditInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HnEditInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root may be null, and attachToRoot is passed on as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnEditInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HnEditInputBinding>inflateInternal(inflater, R.layout.hn_edit_input, root, attachToRoot, component);
  }

  @NonNull
  public static HnEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnEditInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root outside any ViewGroup.
    return ViewDataBinding.<HnEditInputBinding>inflateInternal(inflater, R.layout.hn_edit_input, null, false, component);
  }

  public static HnEditInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HnEditInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from hn_edit_input.
    return (HnEditInputBinding)bind(component, view, R.layout.hn_edit_input);
  }
}
