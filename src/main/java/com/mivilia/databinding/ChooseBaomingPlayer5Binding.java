/*
 * Abstract binding type for the choose_baoming_player5 layout, exposing no child views, with
 * static factories that inflate the layout or attach to an existing view. Each plain overload
 * looks up DataBindingUtil's default component and delegates to its deprecated twin. The twin
 * passes the component and the fixed layout id to ViewDataBinding's inflateInternal or bind.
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

/** Shaped like the generated binding of R.layout.choose_baoming_player5. */
public abstract class ChooseBaomingPlayer5Binding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged to ViewDataBinding, which keeps one observer slot per
   * field; the subclass passes 0.
   */
  protected ChooseBaomingPlayer5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChooseBaomingPlayer5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayer5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBaomingPlayer5Binding>inflateInternal(inflater, R.layout.choose_baoming_player5, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBaomingPlayer5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayer5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached root to
    // place itself.
    return ViewDataBinding.<ChooseBaomingPlayer5Binding>inflateInternal(inflater, R.layout.choose_baoming_player5, null, false, component);
  }

  public static ChooseBaomingPlayer5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBaomingPlayer5Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for choose_baoming_player5 on this view, and the result
    // is cast to this type.
    return (ChooseBaomingPlayer5Binding)bind(component, view, R.layout.choose_baoming_player5);
  }
}
