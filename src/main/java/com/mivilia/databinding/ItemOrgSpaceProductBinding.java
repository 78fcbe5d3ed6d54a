/*
 * Base type for the binding of item_org_space_product, with no view fields, matching the empty id
 * map of its implementation. Callers either inflate a fresh tree, with or without a parent, or
 * bind an existing one. The overloads without a component fetch DataBindingUtil's default and
 * delegate to the deprecated overloads that take one.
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

/** Shaped like the generated binding of R.layout.item_org_space_product. */
public abstract class ItemOrgSpaceProductBinding extends ViewDataBinding {
  protected ItemOrgSpaceProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrgSpaceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgSpaceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding is created; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemOrgSpaceProductBinding>inflateInternal(inflater, R.layout.item_org_space_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrgSpaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgSpaceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrgSpaceProductBinding>inflateInternal(inflater, R.layout.item_org_space_product, null, false, component);
  }

  public static ItemOrgSpaceProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrgSpaceProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The passed component is forwarded unchanged to the binding lookup.
    return (ItemOrgSpaceProductBinding)bind(component, view, R.layout.item_org_space_product);
  }
}
