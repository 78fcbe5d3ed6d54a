/*
 * Abstract binding type for the choose_baoming_player4 layout, with no view fields. It offers
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * Each plain factory fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes an explicit component, which calls the ViewDataBinding helpers with the
 * fixed layout id.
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

/** Shaped like the generated binding of R.layout.choose_baoming_player4. */
public abstract class ChooseBaomingPlayer4Binding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding, which keeps one observer slot per
   * field; the subclass passes 0.
   */
  protected ChooseBaomingPlayer4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChooseBaomingPlayer4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayer4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBaomingPlayer4Binding>inflateInternal(inflater, R.layout.choose_baoming_player4, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBaomingPlayer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayer4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot return the inflated root with no parent attached.
    return ViewDataBinding.<ChooseBaomingPlayer4Binding>inflateInternal(inflater, R.layout.choose_baoming_player4, null, false, component);
  }

  public static ChooseBaomingPlayer4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBaomingPlayer4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for choose_baoming_player4, so the view
    // should have been inflated from that layout.
    return (ChooseBaomingPlayer4Binding)bind(component, view, R.layout.choose_baoming_player4);
  }
}
